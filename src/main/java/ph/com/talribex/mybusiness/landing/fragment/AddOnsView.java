/*
 * Callbacks the add-ons presenter uses to hand over the promo list and subscribe outcomes.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.landing.temp.AddOns;

public interface AddOnsView extends MvpView {
    void displayAddOns(AddOns[] addonsList);

    void onSuccessSubscribeAddOn(AddOns addOn);

    void onFailSubscribeAddOn();
}
