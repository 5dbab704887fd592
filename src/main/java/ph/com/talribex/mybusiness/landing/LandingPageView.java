/*
 * Defines the callbacks LandingPagePresenter uses to report results to the landing screen, mostly
 * as success and failure pairs for verification, OTP, volume boost and redeem.
 */
package ph.com.talribex.mybusiness.landing;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;

public interface LandingPageView extends MvpView {

    void onSuccessVerifyAccount(VerifyAccountResponse response, Account account);
    void onFailVerifyAccount(Throwable throwable);

    /**
     * The presenter passes null here, having already stored the OTP token itself.
     */
    void onSuccessOtp(SendOtpResponse response);
    void onFailOtp();

    void onFailVolumeBoost(Throwable throwable);
    void onSuccessVolumeBoost(VolumeBoostData volumeBoostData);

    void onSuccessRedeem (RedeemResponse response);
    /**
     * Also receives notification inbox errors from the presenter.
     */
    void onFailRedeem (Throwable throwable);

    void showHideProgress(boolean isShow);

    void onShowMultipleAccountsNotificationInboxPage();

    void onShowSingleAccountNotificationInboxPage();

    void onChatSettings(boolean isChatWithGie);

}
