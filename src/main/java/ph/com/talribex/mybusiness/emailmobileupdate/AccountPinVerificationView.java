/*
 * Callbacks through which AccountPinVerificationPresenter reports OTP send and OTP update results:
 * one success method per request, outcomes chosen from specific server error codes, and one
 * generic failure method per request that receives the original throwable.
 */
package ph.com.talribex.mybusiness.emailmobileupdate;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;

public interface AccountPinVerificationView extends MvpView {

    void goToExhaustVerification();

    void goToExhaustVerificationAll();

    void onAccountAlreadyVerified();

    void onMaxDailyTriesReached();

    void onSuccessUpdateAccountWithOtp(AccountUpdateResponse response);

    void onFailUpdateAccountWithOtp(Throwable throwable);

    void onInvalidUpdateAccountWithOtp();

    void onSuccessOtp(AccountSendOtpResponse response);

    void onFailOtp(Throwable throwable);

    void onExpiredOtp();

}
