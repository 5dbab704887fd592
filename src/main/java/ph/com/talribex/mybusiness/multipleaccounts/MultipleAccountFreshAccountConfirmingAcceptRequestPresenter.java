/*
 * Drives the access-settings screen: init asks the attached view to build its UI, and dettach runs
 * the base detach and then disposes the subscription container.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class MultipleAccountFreshAccountConfirmingAcceptRequestPresenter extends BasePresenter<MultipleAccountFreshAccountConfirmingAcceptRequestPresenter.View> {

    private CompositeDisposable compositeDisposable;

    public MultipleAccountFreshAccountConfirmingAcceptRequestPresenter() {
        compositeDisposable = new CompositeDisposable();
    }

    public void init() {
        // Delegates straight to the view; the activity calls attachView just before init.
        getView().instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }


    /**
     * Contract that the access-settings activity implements, so the presenter can build its UI,
     * navigate and toggle loading.
     */
    interface View extends MvpView {
        void instantiateUI();

        void goToActivity(int nextActivity);

        void showHideLoading(boolean show);
    }
}
