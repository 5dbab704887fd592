/*
 * Presenter for the request-sent screen: init asks the attached view to fill its UI, and dettach
 * also disposes the held CompositeDisposable.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class MultipleAccountFromParentFreshRequestSentPresenter extends BasePresenter<MultipleAccountFromParentFreshRequestSentPresenter.View> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    interface View extends MvpView {
        void instantiateUI();
        void goToActivity(int code);
    }

    /**
     * Needs attachView first, since it calls through getView().
     */
    public void init(){
        getView().instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        if (compositeDisposable!=null){
            compositeDisposable.dispose();
        }
    }

}
