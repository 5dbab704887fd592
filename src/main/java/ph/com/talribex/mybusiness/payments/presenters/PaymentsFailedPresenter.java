/*
 * Presenter for a view that declares no methods; both its constructor and its package-private
 * saveData have empty bodies.
 */
package ph.com.talribex.mybusiness.payments.presenters;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class PaymentsFailedPresenter extends BasePresenter<PaymentsFailedPresenter.View> {

    public PaymentsFailedPresenter() {
    }


    void saveData(){

    }


    public interface View extends MvpView{

    }

}
