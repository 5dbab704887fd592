/*
 * Presenter for the access-settings screen. init simply asks the attached view to build its UI.
 * dettach runs the base detach and then disposes the presenter's CompositeDisposable; once it is
 * disposed, RxJava disposes anything added to it afterwards.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class MultipleAccountFromParentFreshAccessSettingsPresenter
        extends BasePresenter<MultipleAccountFromParentFreshAccessSettingsPresenter.View> {

    private CompositeDisposable compositedisposable = new CompositeDisposable();

    public MultipleAccountFromParentFreshAccessSettingsPresenter() {

    }

    public void init() {

        getView().instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();

        if (compositedisposable != null)
            compositedisposable.dispose();
    }

    interface View extends MvpView {

        void instantiateUI();

        void goToActivity(int activity);
    }

}
