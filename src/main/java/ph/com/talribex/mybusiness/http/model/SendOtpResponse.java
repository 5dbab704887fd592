/*
 * Wraps the SendOtpData under the JSON "results" key; getResults returns null when that key is
 * absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class SendOtpResponse {

    @SerializedName("results")
    private SendOtpData results;

    public SendOtpData getResults() {
        return results;
    }

    public void setResults(SendOtpData results) {
        this.results = results;
    }
}
