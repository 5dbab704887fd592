package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST v2/account/provision.
 */
public class ProvisionRequest {

    @SerializedName("customer_identifier")
    private String customerId;

    @SerializedName("promo_name")
    private String promoName;

    @SerializedName("device_id")
    private String deviceID;

    @SerializedName("origin")
    private String origin;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
