/*
 * Callbacks the presenter uses to report whether the OTP request succeeded or failed.
 */
package ph.com.talribex.mybusiness.login.verify.fragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.SendOtpResponse;

public interface VerifyAccountView extends MvpView {
    void onSuccessSendOtp(SendOtpResponse response);

    void onFailSendOtp();
}
