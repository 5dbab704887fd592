/*
 * Wraps the ReconnectionData object under the JSON "results" key; getResults returns null when
 * that key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class ReconnectionResponse {

    @SerializedName("results")
    private ReconnectionData results;

    public ReconnectionData getResults() {
        return results;
    }

    public void setResults(ReconnectionData results) {
        this.results = results;
    }

}
