/*
 * Callbacks through which SecurityQuestionPresenter reports success, failure, mismatch or
 * exhaustion.
 */
package ph.com.talribex.mybusiness.login.verify;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SecurityQuestionView extends MvpView {

    void onSuccessSubmitSecurityQuestion();

    void onFailSubmitSecurityQuestion(Throwable e);

    void onMismatchedAnswers();

    void goToExhaustPostpaid();

    void goToExhauseAllPostpaid();
}
