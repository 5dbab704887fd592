/*
 * Response wrapper that adds a results object, parsed as UpgradePlanData, to the fields
 * BaseResponse declares.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class UpgradePlanResponse extends BaseResponse {

    /**
     * Null when the reply has no results key.
     */
    @SerializedName("results")
    private UpgradePlanData results;

    public UpgradePlanData getResults() {
        return results;
    }

    public void setResults(UpgradePlanData results) {
        this.results = results;
    }
}
