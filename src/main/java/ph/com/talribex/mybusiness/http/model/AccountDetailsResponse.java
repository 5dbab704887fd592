/*
 * Gson wrapper whose "results" key holds the account details; unlike AccessTokenResponse,
 * getResults can return null.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class AccountDetailsResponse {

    @SerializedName("results")
    private AccountDetailsData results;

    public AccountDetailsData getResults() {
        return results;
    }

    public void setResults(AccountDetailsData results) {
        this.results = results;
    }
}
