/*
 * Callbacks the prepaid presenter delivers on the main thread: OTP sent, OTP failed, or account
 * nomination failed before any OTP request.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;

public interface GradPrepaidVerifyView  extends MvpView {
    void onSuccessOtp(AccountSendOtpResponse response);
    void onFailOtp(Throwable throwable);
    void onFailNominate(Throwable throwable);
}
