/*
 * Callbacks through which UpgradePlanPresenter reports an upgrade as succeeded, failed or pending
 * (error code 508).
 */
package ph.com.talribex.mybusiness.account;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.UpgradePlanResponse;

public interface UpgradePlanView extends MvpView{
    void onFailUpgradePlan(Throwable error);

    void onSuccessUpgradePlan(UpgradePlanResponse response);

    void onPendingUpgrade();
}
