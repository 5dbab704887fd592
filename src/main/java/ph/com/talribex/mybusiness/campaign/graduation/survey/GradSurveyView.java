/*
 * Declares the single view callback, enableContinue, that GradSurveyActivity implements.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface GradSurveyView extends MvpView {
    void enableContinue(boolean isOthersVisible);
}
