/*
 * Callbacks through which AccountListPresenter reports the outcome of its three requests, with one
 * success method and one failure method for each.
 */
package ph.com.talribex.mybusiness.account;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;

public interface AccountListView extends MvpView {
    void onSuccessVerifyAccount(VerifyAccountResponse response);
    void onFailVerifyAccount(Throwable throwable);

    void onSuccessOtp(SendOtpResponse response);
    void onFailOtp();

    void onSuccessDeleteDevice();
    void onFailedDeleteDevice(Throwable throwable);
}
