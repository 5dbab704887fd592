/*
 * Callbacks the postpaid summary presenter calls on the main thread: OTP sent or failed, survey
 * posted or failed, and two exhaustion screens chosen by the server's error code.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;

public interface GradPostpaidVerifSummaryView extends MvpView {
    void onSuccessOtp(AccountSendOtpResponse response);
    void onFailOtp(Throwable throwable);

    void onSuccessPostSurvey();
    void onFailPostSurvey(Throwable throwable);
    void goToExhaustVerification();
    void goToExhaustVerificationAll();
}
