/*
 * Wraps a single ProductData found under the JSON "results" key; getResults returns null when that
 * key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class ProductsResponse {

    @SerializedName("results")
    private ProductData results;

    public ProductData getResults() {
        return results;
    }

    public void setResults(ProductData results) {
        this.results = results;
    }
}
