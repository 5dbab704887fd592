package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST v2/register/send-otp; sms and email choose the channels.
 */
public class SendOtpRequest {

    @SerializedName("customer_identifier")
    private String customerIdentifier;

    @SerializedName("sms")
    private boolean sms;

    @SerializedName("email")
    private boolean email;

    @SerializedName("device_id")
    private String deviceID;

    @SerializedName("silent")
    private boolean silent;

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }
}
