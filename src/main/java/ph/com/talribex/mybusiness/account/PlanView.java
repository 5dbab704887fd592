/*
 * Callbacks a presenter uses to report the plan list, a failure, or that the account already
 * upgraded.
 */
package ph.com.talribex.mybusiness.account;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.PlanResponse;

public interface PlanView extends MvpView {
    void onSuccessGetPlans(PlanResponse planResponse);
    void onFailGetPlans(Throwable e);
    void onHasAlreadyUpgraded();
}
