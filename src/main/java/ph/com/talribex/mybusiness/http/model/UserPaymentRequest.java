package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST v2/user-payment/{token_payment_id}; keys follow AdyenRequest.
 */
public class UserPaymentRequest {

    @SerializedName("amount")
    private float amount;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("service_id")
    private String service_id;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }
}
