/*
 * Presenter for the announcement screen. init asks the attached view to build its UI, and dettach
 * also disposes the presenter's composite of subscriptions after the base detach.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class HTMLAnnouncementPresenter extends BasePresenter<HTMLAnnouncementPresenter.View> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void init() {
        // Calls back into the view, so init belongs after a view has been attached.
        getView().instantiateUI();
    }

    interface View extends MvpView {
        void instantiateUI();
        void goToActivity(int destination);
        void showHideLoading(boolean isShow);
    }

    @Override
    public void dettach() {
        super.dettach();
        // Once disposed, a CompositeDisposable disposes anything added to it later right away, so
        // this presenter cannot be reused for new subscriptions.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
