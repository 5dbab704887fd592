/*
 * Wraps the RegisterData found under the JSON "results" key; getResults returns null if the key is
 * absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("results")
    private RegisterData results;

    public RegisterData getResults() {
        return results;
    }

    public void setResults(RegisterData results) {
        this.results = results;
    }

}
