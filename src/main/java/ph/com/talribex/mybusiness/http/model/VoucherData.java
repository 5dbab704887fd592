/*
 * A voucher's details parsed from JSON, all kept as strings: code, category, subcategory, claim,
 * expiry and use times, and an opt-in keyword. Every getter turns null into an empty string, so
 * callers can display or compare values without null checks.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field is a String,
 * which is serializable itself.
 */
public class VoucherData implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("category")
    private String category;

    @SerializedName("subcategory")
    private String subCategory;

    /**
     * Timestamps stay as raw strings; no date parsing happens here, so their format is whatever
     * the server sends.
     */
    @SerializedName("claimed_at")
    private String claimedAt;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("used_at")
    private String usedAt;

    @SerializedName("optin_keyword")
    private String optinKeyword;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory == null ? "" : subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getClaimedAt() {
        return claimedAt == null ? "" : claimedAt;
    }

    public void setClaimedAt(String claimedAt) {
        this.claimedAt = claimedAt;
    }

    public String getExpirationDate() {
        return expirationDate == null ? "" : expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * An empty result means used_at was either absent or null in the JSON, and the getter cannot
     * tell these apart.
     */
    public String getUsedAt() {
        return usedAt == null ? "" : usedAt;
    }

    public void setUsedAt(String usedAt) {
        this.usedAt = usedAt;
    }

    public String getOptinKeyword() {
        return optinKeyword == null ? "" : optinKeyword;
    }

    public void setOptinKeyword(String optinKeyword) {
        this.optinKeyword = optinKeyword;
    }
}
