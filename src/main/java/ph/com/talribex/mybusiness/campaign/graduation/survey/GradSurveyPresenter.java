/*
 * Holds the survey step's view data and the prefs used to save answers for it. The activity reads
 * the view data to build its screen and calls saveAnswers when Continue is pressed.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

import ph.com.talribex.mybusiness.campaign.graduation.survey.model.SurveyAnswer;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.SurveyViewData;

public class GradSurveyPresenter implements MvpPresenter<GradSurveyView> {
    SurveyPrefs prefs;
    GradSurveyView gradSurveyView;
    private SurveyViewData viewData;

    public GradSurveyPresenter(SurveyPrefs surveyPrefs, SurveyViewData viewData) {
        this.prefs = surveyPrefs;
        this.viewData = viewData;
    }

    @Override
    public void attachView(GradSurveyView mvpView) {
        gradSurveyView = mvpView;
    }

    @Override
    public void detachView(boolean retainInstance) {

    }

    public void saveAnswers(List<SurveyAnswer> selectedAnswers, String othersAnswer){
        // Both writes use the view data id as the key, so saving the same step again replaces its
        // earlier answers. A null others text is stored as an empty string.
        prefs.setQuestionAnswer(getViewData().getId(),selectedAnswers);
        prefs.setOtherAnswer(getViewData().getId(), othersAnswer == null ? "" : othersAnswer);
    }

    public SurveyViewData getViewData() {
        return viewData;
    }
}
