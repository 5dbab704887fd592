package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the accept, decline, unlink and update-settings routes. Only the message is read;
 * getResults() is null when "results" is missing.
 */
public class MultipleAccountsGeneralResponse {

    @SerializedName("results")
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
