/*
 * Wraps the results object of the verification reply; getResults is null when the JSON carries no
 * results key.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VerifyAccountResponse {

    @SerializedName("results")
    private VerifyAccountData results;

    public VerifyAccountData getResults() {
        return results;
    }

    public void setResults(VerifyAccountData results) {
        this.results = results;
    }
}
