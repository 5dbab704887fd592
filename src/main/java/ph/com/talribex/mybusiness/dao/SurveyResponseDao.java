/*
 * Stores, loads and removes one survey response per user under "survey_response_" followed by the
 * user id. All three methods build that same key, so they must be given the same id.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import ph.com.talribex.mybusiness.http.model.SurveyResponse;

public class SurveyResponseDao extends AbstractDao<SurveyResponse>{

    private static final String KEY_SURVEY_RESPONSE = "survey_response";

    private static SurveyResponseDao surveyResponseDao;

    /**
     * Creates the single shared instance on first use and returns it on every later call.
     */
    public static SurveyResponseDao createSurveyResponseDaoInstance() {
        if(surveyResponseDao == null){
            surveyResponseDao = new SurveyResponseDao();
        }
        return surveyResponseDao;
    }

    public void saveSurveyResponse(String userId, SurveyResponse surveyResponse) {
        save(surveyResponse, new TypeToken<SurveyResponse>(){}.getType(), KEY_SURVEY_RESPONSE + "_" + userId);
    }

    public SurveyResponse getSurveyResponse(String userId) {
        return getPrefDataByKey(KEY_SURVEY_RESPONSE + "_" + userId, new TypeToken<SurveyResponse>(){}.getType());
    }

    public void clear(String userId) {
        clearData(KEY_SURVEY_RESPONSE + "_" + userId);
    }
}
