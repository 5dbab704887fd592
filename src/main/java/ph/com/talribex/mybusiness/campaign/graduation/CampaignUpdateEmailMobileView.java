/*
 * Callbacks the update presenter calls on the main thread: one for success, one for a generic
 * failure, and four for server error codes 550 to 553.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;

public interface CampaignUpdateEmailMobileView extends MvpView {
   void onSuccessNominate(AccountUpdateResponse accountUpdateResponse);
   void onFailNominate(Throwable throwable);
   void onAccountAlreadyVerified();
   void goToExhaustVerification();
   void goToExhaustVerificationAll();
   void onMaxDailyTriesReached();
}
