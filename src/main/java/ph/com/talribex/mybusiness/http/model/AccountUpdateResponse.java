/*
 * Gson wrapper whose "results" key carries an AccountUpdateData; getResults returns the field as
 * is, which is null when the key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class AccountUpdateResponse {

    @SerializedName("results")
    private AccountUpdateData results;

    public AccountUpdateData getResults() {
        return results;
    }

    public void setResults(AccountUpdateData results) {
        this.results = results;
    }
}
