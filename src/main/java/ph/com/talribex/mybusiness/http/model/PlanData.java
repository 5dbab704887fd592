package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One upgradable plan, keyed as in Plan plus the bandwidth unit. Getters return null for missing keys.
 */
public class PlanData implements Serializable {

    @SerializedName("mpid")
    private String mpid;

    @SerializedName("plan_name")
    private String planName;

    @SerializedName("plan_description")
    private String planDesc;

    @SerializedName("plan_type")
    private String planType;

    @SerializedName("price")
    private String price;

    @SerializedName("bandwidth")
    private String bandwidth;

    @SerializedName("uom")
    private String uom;

    @SerializedName("allowance")
    private String allowance;

    public String getMpid() {
        return mpid;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPrice() {
        return price;
    }

    public String getBandwidth() {
        return bandwidth;
    }

    public String getUom() {
        return uom;
    }

    public String getAllowance() {
        return allowance;
    }
}
