/*
 * Holds one reward record as Gson reads it from JSON, mapping snake_case keys such as reward_type
 * onto fields through @SerializedName and exposing each field through a plain getter and setter.
 * Dates, validity and value stay as the raw strings the JSON carries, each paired with a separate
 * unit string, and nothing here parses or checks them. The two boolean flags stay false when their
 * keys are absent from the JSON.
 */
package ph.com.talribex.mybusiness.dao.model;

import com.google.gson.annotations.SerializedName;

public class GalaxyData {
    @SerializedName("reward_type")
    private String rewardType;
    @SerializedName("reward_status")
    private String rewardStatus;

    /**
     * Kept as text with no date format imposed here, so any caller that compares or shows it must
     * parse it itself.
     */
    @SerializedName("redemption_date")
    private String redemptionDate;
    @SerializedName("valid_until")
    private String validUntil;

    @SerializedName("show_maybe_later")
    private boolean showMaybeLater;
    @SerializedName("valid_from")
    private String validFrom;

    /**
     * Validity is a String here and its unit travels separately in validityUom, so a value such as
     * "30" means nothing without reading both fields.
     */
    @SerializedName("validity")
    private String validity;
    @SerializedName("validity_uom")
    private String validityUom;

    /**
     * Unit for value, read alongside it the same way validityUom pairs with validity.
     */
    @SerializedName("value_uom")
    private String valueUom;
    @SerializedName("value")
    private String value;

    @SerializedName("show_on_carousel")
    private boolean showOnCarousel;


    @SerializedName("voucher_code")
    private String voucherCode;

    private String claimUntil;

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public String getRedemptionDate() {
        return redemptionDate;
    }

    public void setRedemptionDate(String redemptionDate) {
        this.redemptionDate = redemptionDate;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public boolean isShowMaybeLater() {
        return showMaybeLater;
    }

    public void setShowMaybeLater(boolean showMaybeLater) {
        this.showMaybeLater = showMaybeLater;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getValidityUom() {
        return validityUom;
    }

    public void setValidityUom(String validityUom) {
        this.validityUom = validityUom;
    }

    public String getValueUom() {
        return valueUom;
    }

    public void setValueUom(String valueUom) {
        this.valueUom = valueUom;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isShowOnCarousel() {
        return showOnCarousel;
    }

    public void setShowOnCarousel(boolean showOnCarousel) {
        this.showOnCarousel = showOnCarousel;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * Unlike the other getters this never returns null: an unset or null claimUntil comes back as
     * an empty string, so callers can test isEmpty() without a null check.
     */
    public String getClaimUntil() {
        return null == claimUntil ? "" : claimUntil;
    }

    public void setClaimUntil(String claimUntil) {
        this.claimUntil = claimUntil;
    }
}
