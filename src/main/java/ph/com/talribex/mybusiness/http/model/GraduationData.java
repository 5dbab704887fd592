/*
 * Pairs the graduation survey record with the promo's valid dates. Given a null record, the
 * constructor creates a new record named GRAD_SURVEY_NAME that is not joined. Every construction
 * writes the record's joined state to LoginStatePrefs for the current user. isStillValid reports
 * whether now falls between the promo's start and end.
 */
package ph.com.talribex.mybusiness.http.model;

import java.util.List;

import org.threeten.bp.Instant;

import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.PromoValidDate;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.FeaturedPromoUtils;

public class GraduationData {

    public static final String GRAD_SURVEY_NAME = "GRADUATION_2019";

    private SurveyData surveyData;
    private PromoValidDate promoValidDate;

    public boolean isJoined() {
        return surveyData.isJoined();
    }

    /**
     * Changes only the in-memory record; unlike the constructor, it does not write
     * LoginStatePrefs.
     */
    public void setJoined(boolean joined) {
        surveyData.setJoined(joined);
    }

    public GraduationData(SurveyData surveyData, PromoValidDate promoValidDate) {
        if (surveyData == null) {
            SurveyData surveyData1 = new SurveyData();
            surveyData1.setName(GRAD_SURVEY_NAME);
            surveyData1.setJoined(false);
            this.surveyData = surveyData1;
        } else {
            this.surveyData = surveyData;
        }
        this.promoValidDate = promoValidDate;
        LoginStatePrefs.setGraduationJoined(LoginStatePrefs.getCurrentUserId(), this.surveyData.isJoined());

    }

    public boolean isStillValid() {
        // Reads the clock separately for each check and needs a non-null promoValidDate.
        boolean started = FeaturedPromoUtils.hasFeaturedPromoStarted(Instant.now(), promoValidDate.getStartDateInstant());

        boolean notYetEnded = FeaturedPromoUtils.hasFeaturedNotYetEnded(Instant.now(), promoValidDate.getEndDateInstant());

        return started && notYetEnded;
    }

    public static class Util {
        /**
         * Returns the first entry named GRAD_SURVEY_NAME, or null, which the constructor replaces
         * with a default record; every entry must have a non-null name.
         */
        public static SurveyData findSurveyData(List<SurveyData> surveyDataList) {
            for (SurveyData surveyData:surveyDataList) {
                if (surveyData.getName().equals(GRAD_SURVEY_NAME)) {
                    return surveyData;
                }
            }
            return null;
        }
    }
}
