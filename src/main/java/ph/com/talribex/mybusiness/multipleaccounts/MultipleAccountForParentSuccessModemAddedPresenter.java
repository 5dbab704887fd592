/*
 * Presenter for the modem-added confirmation screen. init asks the attached view to fill its
 * texts, and dettach runs the base detach and then disposes the presenter's composite of
 * subscriptions.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class MultipleAccountForParentSuccessModemAddedPresenter extends BasePresenter<MultipleAccountForParentSuccessModemAddedPresenter.View> {

    private CompositeDisposable cd = new CompositeDisposable();

    @Override
    public void dettach() {
        super.dettach();
        // After disposal the composite disposes anything added later right away, so a detached
        // presenter is not meant for new work.
        if (cd != null) cd.dispose();
    }

    public void init() {
        // Calls back into the view, so the activity attaches itself before calling init.
        getView().instantiateUI();
    }

    /**
     * The activity implements this interface, which gives the presenter only navigation and UI
     * setup calls.
     */
    interface View extends MvpView {
        void goToActivity(int destination);
        void instantiateUI();
    }
}
