/*
 * Mosby presenter for the promo-success screen. Its view contract declares no methods, so the
 * screen only attaches and detaches it.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class MultipleAccountsRequestPromoSuccessPresenter extends BasePresenter<MultipleAccountsRequestPromoSuccessPresenter.View> {
    public interface View extends MvpView {
    }

    void saveData(){

    }
}
