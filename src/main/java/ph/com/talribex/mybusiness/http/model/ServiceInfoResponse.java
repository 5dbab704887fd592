/*
 * Wraps the ServiceInfoData under the JSON "results" key; getResults returns null when that key is
 * not in the reply.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class ServiceInfoResponse {

    @SerializedName("results")
    private ServiceInfoData results;

    public ServiceInfoData getResults() {
        return results;
    }

    public void setResults(ServiceInfoData results) {
        this.results = results;
    }

}
