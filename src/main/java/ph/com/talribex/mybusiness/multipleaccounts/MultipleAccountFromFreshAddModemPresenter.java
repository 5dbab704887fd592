/*
 * Presenter for the fresh add-modem screen. Its init tells the view to build its UI, and dettach
 * disposes its CompositeDisposable. The View contract declares goToActivity and instantiateUI.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class MultipleAccountFromFreshAddModemPresenter extends BasePresenter<MultipleAccountFromFreshAddModemPresenter.View> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();



    public MultipleAccountFromFreshAddModemPresenter() {

    }

    /**
     * Works only after attachView, since it calls getView().
     */
    public void init(){
        getView().instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }



    interface View extends MvpView {
        void goToActivity();

        void instantiateUI();
    }
}
