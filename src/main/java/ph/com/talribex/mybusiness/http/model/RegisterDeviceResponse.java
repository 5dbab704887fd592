/*
 * Wraps the RegisterDeviceData under the JSON "results" key; getResults returns null when that key
 * is missing from the response.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceResponse {

    @SerializedName("results")
    private RegisterDeviceData results;

    public RegisterDeviceData getResults() {
        return results;
    }

    public void setResults(RegisterDeviceData results) {
        this.results = results;
    }
}
