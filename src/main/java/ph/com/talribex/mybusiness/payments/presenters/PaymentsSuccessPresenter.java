/*
 * Presenter for a view that can go to the next screen and show or hide loading; it keeps a Context
 * and a CompositeDisposable but calls neither of them nor the view.
 */
package ph.com.talribex.mybusiness.payments.presenters;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class PaymentsSuccessPresenter extends BasePresenter<PaymentsSuccessPresenter.View> {
    private final Context context;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PaymentsSuccessPresenter(Context context) {
        this.context = context;
    }


    public interface View extends MvpView {
        void goToNextActivity();

        void showHideLoading(boolean show);
    }


}
