/*
 * Declares the callbacks the presenter invokes on the main thread: a success and a failure
 * callback each for reward redemption and volume boost, plus one that carries the built
 * premium-subscription cards.
 */
package ph.com.talribex.mybusiness.dashboard;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import ph.com.talribex.mybusiness.custom.view.PremiumSubscriptionsItem;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;

public interface DashboardView extends MvpView {
    void onSuccessRedeem(RedeemResponse redeemResponse);
    void onFailRedeem(Throwable throwable);
    void onSuccessVolumeBoost(VolumeBoostData volumeBoostData);
    void onFailVolumeBoost(Throwable throwable);
    void onUpdatePremiumSubscriptionsView(List<PremiumSubscriptionsItem> premiumSubscriptionsItemList);
}
