/*
 * Holds the client key and secret returned by a registration call, bound by Gson to client_key and
 * client_secret.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class RegisterData {

    @SerializedName("client_key")
    private String clientKey;
    @SerializedName("client_secret")
    private String clientSecret;

    /**
     * Both getters return an empty string instead of null, so a caller can test for a missing
     * value with isEmpty.
     */
    public String getClientKey() {
        if (clientKey == null) {
            return "";
        }
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getClientSecret() {
        if (clientSecret == null) {
            return "";
        }
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
