/*
 * Gson wrapper for an array of promo date results; getResults returns the array itself, or null
 * when "results" is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class CmsablePromoDateResponse {

    @SerializedName("results")
    private CmsablePromoDateResult[] results;

    public CmsablePromoDateResult[] getResults() {
        return results;
    }

    public void setResults(CmsablePromoDateResult[] results) {
        this.results = results;
    }

}
