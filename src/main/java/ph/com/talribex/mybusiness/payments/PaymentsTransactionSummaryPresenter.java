/*
 * Keeps the route the transaction summary will follow next and drives its view. init asks the
 * attached view to build its UI, which may change the route. dettach disposes any held
 * subscriptions. A view must be attached before init because getView() is used directly.
 */
package ph.com.talribex.mybusiness.payments;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class PaymentsTransactionSummaryPresenter extends BasePresenter<PaymentsTransactionSummaryPresenter.View> {
    interface View extends MvpView {

        void goToActivity(int route);

        void instantiateUI();

        void showHideLoading(boolean flag);
    }

    /**
     * Stays GO_TO_NEXT unless the view sets GCash.
     */
    private int staticRoute = PaymentsTransactionSummaryActivity.GO_TO_NEXT; //initialize route
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void init() {
        getView().instantiateUI();
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public int getStaticRoute() {
        return staticRoute;
    }

    public void setStaticRoute(int staticRoute) {
        this.staticRoute = staticRoute;
    }

    @Override
    public void dettach() {
        super.dettach();
        // Null check needed because the setter can replace the composite with null.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
