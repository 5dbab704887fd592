/*
 * Callbacks the presenter invokes after an account update: one for success, one for a generic
 * failure, and four for specific server error codes.
 */
package ph.com.talribex.mybusiness.login.verify;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;

public interface SupplyMissingDetailsView extends MvpView {
  void onSuccessUpdateAccount(AccountUpdateResponse result);
  void onFailUpdateAccount(Throwable e);
  void goToExhaustVerification();
  void goToExhaustVerificationAll();
  void onAccountAlreadyVerified();
  void onMaxDailyTriesReached();
}
