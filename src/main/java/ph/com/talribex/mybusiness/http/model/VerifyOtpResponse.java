/*
 * Wraps the OTP result; the field has no @SerializedName, so Gson matches it by its field name.
 */
package ph.com.talribex.mybusiness.http.model;

public class VerifyOtpResponse {

    private VerifyOtpData results;

    public VerifyOtpData getResults() {
        return results;
    }

    public void setResults(VerifyOtpData results) {
        this.results = results;
    }
}
