/*
 * Gson target for the data-usage reply, holding one DataUsageResult under "results";
 * DataUsageResponseDeserializer fills it field by field instead.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class DataUsageResponse {

    @SerializedName("results")
    private DataUsageResult results;

    public DataUsageResult getResults() {
        return results;
    }

    public void setResults(DataUsageResult results) {
        this.results = results;
    }
}
