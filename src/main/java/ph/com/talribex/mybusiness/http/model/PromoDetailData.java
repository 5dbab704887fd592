/*
 * Carries the details of one promo plan as Gson reads it from JSON, with every field bound to an
 * explicit snake_case key. Bandwidth, price and both dates stay raw strings, so any parsing or
 * formatting is left to the caller. Some getters turn null into an empty string while others
 * return null. Callers must therefore check the bandwidth and both renewal dates before using
 * them.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class PromoDetailData {

    /**
     * Fields have package-private access, so code in this package can read them directly and
     * bypass the null-to-empty defaults of the getters.
     */
    @SerializedName("prod_short_desc")
    String shortDescription;
    @SerializedName("plan_description")
    String planDescription;
    @SerializedName("bandwidth")
    String bandwidth;
    @SerializedName("price")
    String price;
    @SerializedName("is_unli")
    boolean isUnli;
    @SerializedName("next_renewal_date")
    String nextRenewalDate;
    @SerializedName("last_renewal_date")
    String lastRenewalDate;
    /**
     * Defaults to false when the key is absent, as does isUnli.
     */
    @SerializedName("has_volume_boost")
    boolean hasVolumeBoost;
    @SerializedName("plan_type")
    String planType;

    public String getShortDescription() {
        if (shortDescription == null) {
            return "";
        }
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getPlanDescription() {
        if (planDescription == null) {
            return "";
        }
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    /**
     * Unlike the description, price and plan type getters, this returns null when the key was
     * absent.
     */
    public String getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(String bandwidth) {
        this.bandwidth = bandwidth;
    }

    public String getPrice() {
        if (price == null) {
            return "";
        }
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isUnli() {
        return isUnli;
    }

    public void setUnli(boolean unli) {
        isUnli = unli;
    }

    /**
     * Both renewal dates are returned as stored and may be null.
     */
    public String getNextRenewalDate() {
        return nextRenewalDate;
    }

    public void setNextRenewalDate(String nextRenewalDate) {
        this.nextRenewalDate = nextRenewalDate;
    }

    public String getLastRenewalDate() {
        return lastRenewalDate;
    }

    public void setLastRenewalDate(String lastRenewalDate) {
        this.lastRenewalDate = lastRenewalDate;
    }

    public boolean isHasVolumeBoost() {
        return hasVolumeBoost;
    }

    public void setHasVolumeBoost(boolean hasVolumeBoost) {
        this.hasVolumeBoost = hasVolumeBoost;
    }

    public String getPlanType() {
        if (planType == null) {
            return "";
        }
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }
}
