/*
 * Callbacks that CampaignVerifyEmailPresenter uses to report OTP sending, OTP-based account
 * updates and survey posting. Each recognised server error code has its own method, and generic
 * failure methods cover every other failure.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;

public interface CampaignVerifyEmailView extends MvpView {
    void onSuccessOtp(AccountSendOtpResponse response);
    void onFailOtp(Throwable error);
    void onInvalidUpdateAccountWithOtp();
    void onAccountAlreadyVerified();
    void onMaxDailyTriesReached();
    void onExpiredOtp();
    void onSuccessUpdateAccountWithOtp(AccountUpdateResponse response);
    void onFailUpdateAccountWithOtp(Throwable error);
    void onSuccessPostSurvey();
    void onFailPostSurvey(Throwable error);
    void goToExhaustVerificationAll();
    void goToExhaustVerification();
}
