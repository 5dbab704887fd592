package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST v3/login/{customer_identifier}. hash stays unset, and is left out, when the caller has none.
 */
public class VerifyOtpRequest {

    @SerializedName("customer_identifier")
    private String customerIdentifier;

    @SerializedName("token")
    private String token;

    @SerializedName("code")
    private String code;

    @SerializedName("type")
    private String type;

    @SerializedName("device_id")
    private String deviceID;

    @SerializedName("hash")
    private String hash;

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
