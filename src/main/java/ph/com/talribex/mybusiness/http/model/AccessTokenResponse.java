/*
 * Gson model for an access token reply. getResults never returns null; it gives an empty
 * AccessTokenData when "results" is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {

    @SerializedName("results")
    private AccessTokenData results;

    public AccessTokenData getResults() {
        return results == null ? new AccessTokenData() : results;
    }

    public void setResults(AccessTokenData results) {
        this.results = results;
    }
}
