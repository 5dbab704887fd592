package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Token issued by GET v2/accesstoken; expiresIn is in seconds.
 */
public class AccessTokenData {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
