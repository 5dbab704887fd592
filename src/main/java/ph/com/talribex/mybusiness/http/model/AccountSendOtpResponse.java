/*
 * Gson wrapper around the OTP send result under "results"; getResults returns null when that key
 * is missing.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class AccountSendOtpResponse {

    @SerializedName("results")
    private AccountSendOtpData results;

    public AccountSendOtpData getResults() {
        return results;
    }

    public void setResults(AccountSendOtpData results) {
        this.results = results;
    }
}
