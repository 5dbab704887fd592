/*
 * Wraps the PromoData object carried under the JSON "results" key of a response; getResults yields
 * null if that key was missing.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import ph.com.talribex.mybusiness.dao.model.PromoData;

public class PromoDataResponse {

    @SerializedName("results")
    private PromoData results;

    public PromoData getResults() {
        return results;
    }

    public void setResults(PromoData results) {
        this.results = results;
    }
}
