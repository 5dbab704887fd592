/*
 * Parsed OTP verification result, made of a client id, a developer id and a verified flag read
 * from snake_case JSON keys.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpData {

    @SerializedName("client_id")
    private String clientID;

    @SerializedName("developer_id")
    private String developerID;

    /**
     * Defaults to false when is_verified is missing, so an absent flag reads as not verified.
     */
    @SerializedName("is_verified")
    private boolean isVerified;

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getDeveloperID() {
        return developerID;
    }

    public void setDeveloperID(String developerID) {
        this.developerID = developerID;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
