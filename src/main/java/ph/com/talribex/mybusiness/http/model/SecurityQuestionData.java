/*
 * Holds the two identifiers in a security question reply, which Gson reads from client_id and
 * developer_id. Both getters return null when a key is missing.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class SecurityQuestionData {

    @SerializedName("client_id")
    private String clientID;
    @SerializedName("developer_id")
    private String developerID;

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getDeveloperID() {
        return developerID;
    }

    public void setDeveloperID(String developerID) {
        this.developerID = developerID;
    }
}
