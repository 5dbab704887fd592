/*
 * Presenter for the help screen. init asks the attached view to build its UI, and dettach also
 * disposes the CompositeDisposable.
 */
package ph.com.talribex.mybusiness.helpsupport;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class HelpAndSupportPresenter extends BasePresenter<HelpAndSupportPresenter.View> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * init needs an attached view, because it calls getView directly.
     */
    public void init() {
        getView().initUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    interface View extends MvpView {
        void initUI();

        void showHideProgressDialog(boolean show);

        void goTo(int i);
    }
}
