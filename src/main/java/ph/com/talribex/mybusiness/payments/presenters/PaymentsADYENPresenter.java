/*
 * Presenter for a view that can move to the next screen, show a success or failure result and
 * toggle a progress dialog; it stores a Context and a CompositeDisposable but calls neither of
 * them nor its view.
 */
package ph.com.talribex.mybusiness.payments.presenters;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class PaymentsADYENPresenter extends BasePresenter<PaymentsADYENPresenter.View> {
    private final Context context;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PaymentsADYENPresenter(Context context) {
        this.context = context;
    }


    public interface View extends MvpView {
        void goToNextActivity();

        void goToSuccessOrFail(boolean success);

        void showHideProgressDialog(boolean show);

    }

}
