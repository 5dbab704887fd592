/*
 * Callbacks through which ChooseAccountPresenter hands the postpaid account list, the verify
 * result or error, and the OTP outcome back to the screen.
 */
package ph.com.talribex.mybusiness.login;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;

public interface ChooseAccountView extends MvpView {

    void displayUnverifiedUsers(List<Account> accounts);

    void onSuccessVerifyAccount(VerifyAccountResponse verifyAccountResponse);

    void onFailVerifyAccount(Throwable throwable);

    void onSuccessOtp(SendOtpResponse sendOtpResponse);

    void onFailOtp();

    void onInvalidAccount();
}
