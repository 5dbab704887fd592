/*
 * Wraps the "results" list of an announcements reply parsed by Gson, and the class is marked
 * Serializable.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultipleAccountsAnnouncementsResponse implements Serializable {

    @SerializedName("results")
    private List<MultipleAccountsAnnouncementsDetailsResponse> results;

    /**
     * A null list, from an absent or null key, yields a fresh empty ArrayList on each call, so
     * items added to it are lost; otherwise the stored list itself is returned and changes to it
     * are kept.
     */
    public List<MultipleAccountsAnnouncementsDetailsResponse> getResults() {
        if (results == null) {
            return new ArrayList<>();
        }

        return results;
    }

    public void setResults(List<MultipleAccountsAnnouncementsDetailsResponse> results) {
        this.results = results;
    }
}
