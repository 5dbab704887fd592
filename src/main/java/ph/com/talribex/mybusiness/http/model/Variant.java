/*
 * Describes one promo variant parsed by Gson: an id, an image, reward lines, a description, a
 * voucher count and label, and a list of VoucherDetail entries. The String getters turn null into
 * an empty string. The list setters turn a null argument into an empty ArrayList, so code that
 * goes through the accessors meets fewer nulls.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Variant {

    /**
     * Gson leaves primitives at their default, so this stays 0 when promo_details_id is missing
     * from the JSON.
     */
    @SerializedName("promo_details_id")
    private int promoDetailsId;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("rewards_details")
    private List<String> rewardsDetails;

    @SerializedName("description")
    private String description;

    @SerializedName("voucher_count")
    private int voucherCount;

    @SerializedName("voucher_label")
    private String voucherLabel;

    @SerializedName("details")
    private List<VoucherDetail> voucherDetails;

    public int getPromoDetailsId() {
        return promoDetailsId;
    }

    public void setPromoDetailsId(int promoDetailsId) {
        this.promoDetailsId = promoDetailsId;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Gson fills fields directly rather than through setters, so this returns null when
     * rewards_details is missing; only setRewardsDetails guarantees a non-null list.
     */
    public List<String> getRewardsDetails() {
        return rewardsDetails;
    }

    public void setRewardsDetails(List<String> rewardsDetails) {
        this.rewardsDetails = rewardsDetails == null ? new ArrayList<>() : rewardsDetails;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    public String getVoucherLabel() {
        return voucherLabel == null ? "" : voucherLabel;
    }

    public void setVoucherLabel(String voucherLabel) {
        this.voucherLabel = voucherLabel;
    }

    /**
     * Like getRewardsDetails, this can return null for JSON without details, because the
     * empty-list default lives only in the setter.
     */
    public List<VoucherDetail> getVoucherDetails() {
        return voucherDetails;
    }

    public void setVoucherDetails(List<VoucherDetail> voucherDetails) {
        this.voucherDetails = voucherDetails == null ? new ArrayList<>() : voucherDetails;
    }
}
