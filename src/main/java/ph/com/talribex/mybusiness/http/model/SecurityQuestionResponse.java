/*
 * Wraps the SecurityQuestionData under the JSON "results" key; getResults returns null if the
 * reply has no such key.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class SecurityQuestionResponse {

    @SerializedName("results")
    private SecurityQuestionData results;

    public SecurityQuestionData getResults() {
        return results;
    }

    public void setResults(SecurityQuestionData results) {
        this.results = results;
    }

}
