/*
 * Wraps one VolumeBoostData under results; getResults is null when the reply has no results key.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VolumeBoostResponse {

    @SerializedName("results")
    private VolumeBoostData results;

    public VolumeBoostData getResults() {
        return results;
    }

    public void setResults(VolumeBoostData results) {
        this.results = results;
    }
}
