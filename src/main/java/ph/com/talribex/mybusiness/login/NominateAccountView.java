/*
 * Callbacks through which the nomination presenter reports verification and OTP results;
 * onFailVerifyAccount can receive null when every verification medium is exhausted.
 */
package ph.com.talribex.mybusiness.login;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;

public interface NominateAccountView extends MvpView {

    void onSuccessVerifyAccount(VerifyAccountResponse response);

    void onFailVerifyAccount(Throwable e);

    void onInvalidAccount();

    void onSuccessOtp(SendOtpResponse response);

    void onFailOtp(Throwable e);
}
