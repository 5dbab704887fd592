/*
 * Top-level reply whose results array is parsed into a list of VoucherCategory; getResults is null
 * when results is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherResponse {

    @SerializedName("results")
    private List<VoucherCategory> results;

    public List<VoucherCategory> getResults() {
        return results;
    }

    public void setResults(List<VoucherCategory> results) {
        this.results = results;
    }
}
