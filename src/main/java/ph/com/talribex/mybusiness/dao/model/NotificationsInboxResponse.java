/*
 * Wraps the inbox results array that Gson reads from the "results" key, and always hands callers
 * an array rather than null.
 */
package ph.com.talribex.mybusiness.dao.model;

import com.google.gson.annotations.SerializedName;

public class NotificationsInboxResponse {
    @SerializedName("results")
    private NotificationsInboxResult[] results;

    /**
     * Replaces a missing array with an empty one and stores it, so later calls return that same
     * array.
     */
    public NotificationsInboxResult[] getResults() {
        if (null == results) {
            results = new NotificationsInboxResult[0];
        }
        return results;
    }

    public void setResults(NotificationsInboxResult[] results) {
        this.results = results;
    }
}
