package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST v2/register/send-otp: the OTP token, its transaction id and its lifetime.
 */
public class SendOtpData {

    @SerializedName("token")
    private String token;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("expires_in")
    private long expiresIn;

    public String getToken() {
        return token;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
