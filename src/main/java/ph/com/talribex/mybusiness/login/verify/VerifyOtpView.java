/*
 * Callbacks the presenter uses to report how sending a code, checking it, silent login and running
 * out of attempts turned out. Some paths report the same outcome through one of two callbacks,
 * such as a network error or a failed check.
 */
package ph.com.talribex.mybusiness.login.verify;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.SendOtpResponse;

public interface VerifyOtpView extends MvpView {

    public void onSuccessOtp(SendOtpResponse sendOtpResponse);
    public void onFailOtp();
    public void goToExhaustPostpaid();
    public void goToExhauseAllPostpaid();
    public void goToExhaustPrepaid();
    public void onSuccessVerifyOtp();

    public void onFailVerifyOtp(Throwable throwable);

    void showNetworkError(boolean retryConnection);

    public void onInvalidVerifyOtp();
    public void onSuccessSilentLogin();
    public void onFailSilentLogin(Throwable throwable);
    public void onSuccessVerifyPrepaid(boolean isFreeTrial10gb);
}
