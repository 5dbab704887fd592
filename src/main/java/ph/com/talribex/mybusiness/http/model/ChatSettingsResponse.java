/*
 * Gson model for chat settings, where "results" holds a single flag, "chat_with_g", read through
 * isChat_with_g.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class ChatSettingsResponse {

    @SerializedName("results")
    private SettingsData results;

    public SettingsData getResults() {
        return results;
    }

    public void setResults(SettingsData results) {
        this.results = results;
    }

    public class SettingsData {

        /**
         * A missing key leaves the flag false, and a missing "results" makes getResults return
         * null.
         */
        @SerializedName("chat_with_g")
        private boolean chat_with_g;

        public boolean isChat_with_g() {
            return chat_with_g;
        }

        public void setChat_with_g(boolean chat_with_g) {
            this.chat_with_g = chat_with_g;
        }
    }
}
