/*
 * Presenter for the rewards congratulations screen; it only declares the View callbacks the
 * activity implements and adds nothing beyond BasePresenter.
 */
package ph.com.talribex.mybusiness.kyc;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class KYCRewardsCongratsPresenter extends BasePresenter<KYCRewardsCongratsPresenter.View> {

    interface View extends MvpView {
        void showHideLoading(boolean show);
        void goToNextActivity();
    }
}
