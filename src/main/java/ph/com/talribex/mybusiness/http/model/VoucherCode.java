/*
 * One voucher parsed from JSON, made of a code, an expiry, a name and a promo details id.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VoucherCode {

    @SerializedName("code")
    private String code;

    @SerializedName("expiry")
    private String expiry;

    /**
     * The JSON key name fills a field called key, so getKey returns the name value.
     */
    @SerializedName("name")
    private String key;

    @SerializedName("promo_details_id")
    private int promoDetailsId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPromoDetailsId() {
        return promoDetailsId;
    }

    public void setPromoDetailsId(int promoDetailsId) {
        this.promoDetailsId = promoDetailsId;
    }

    /**
     * Code and expiry return an empty string for null; getKey has no such guard and can return
     * null.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExpiry() {
        return expiry == null ? "" : expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
