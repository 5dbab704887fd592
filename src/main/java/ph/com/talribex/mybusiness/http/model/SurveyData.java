package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * One survey and whether the user has joined it.
 */
public class SurveyData {

    @SerializedName("name")
    private String name;

    @SerializedName("is_joined")
    private boolean isJoined;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }
}
