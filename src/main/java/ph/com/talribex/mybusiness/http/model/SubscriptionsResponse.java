/*
 * Wraps the list of SubscriptionsResult under the JSON "results" key and implements Serializable.
 * The list stays null, not empty, when the key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionsResponse implements Serializable {

    @SerializedName("results")
    private List<SubscriptionsResult> results;

    public List<SubscriptionsResult> getResults() {
        return results;
    }

    public void setResults(List<SubscriptionsResult> results) {
        this.results = results;
    }

}
