/*
 * Presenter callbacks: open the subscriptions web page, or report a failed freebie activation.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PremiumSubscriptionsMvpView extends MvpView {
    void onShowPremiumSubscriptionsWebPage();
    void onFreebieActivationFailed(Throwable throwable);
}
