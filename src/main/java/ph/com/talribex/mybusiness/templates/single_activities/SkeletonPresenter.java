/*
 * Presenter for SkeletonActivity: init asks the attached view to set up its UI, and dettach also
 * disposes the presenter's CompositeDisposable.
 */
package ph.com.talribex.mybusiness.templates.single_activities;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class SkeletonPresenter extends BasePresenter<SkeletonPresenter.View> {

    private CompositeDisposable compositeDisposable;

    public SkeletonPresenter() {
        compositeDisposable = new CompositeDisposable();
    }

    public void init() {
        getView().instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        // Once disposed, the CompositeDisposable disposes anything added to it later at once.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    interface View extends MvpView {
        void instantiateUI();
        void showHideLoading(boolean isShow);
        void goToActivity(int to);
    }

}
