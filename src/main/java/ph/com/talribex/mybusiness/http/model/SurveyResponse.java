package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET v2/promotion/survey, cached per user by SurveyResponseDao. The getter is named
 * getResult although the key is "results"; it is null when the key is missing.
 */
public class SurveyResponse {

    @SerializedName("results")
    private List<SurveyData> results;

    public List<SurveyData> getResult() {
        return results;
    }
}
