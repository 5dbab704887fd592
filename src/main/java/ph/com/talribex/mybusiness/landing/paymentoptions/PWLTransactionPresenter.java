/*
 * Presenter that provisions a prepaid promo through the account API using the promo's opt-in
 * keyword. The request runs on the computation scheduler and reports on the main thread. On
 * success it queues the keyword as a pending request, notifies the view and sets the landing
 * refresh flag. On failure it only notifies the view. The subscription goes into a
 * CompositeDisposable that detachView clears, cancelling any request still in flight.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.content.Context;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.PendingProcessDao;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;

public class PWLTransactionPresenter implements MvpPresenter<PWLTransactionView> {

    private Context mContext;
    private PWLTransactionView view;
    private CompositeDisposable compositeDisposable;

    /**
     * Only the context is taken; the view arrives later through attachView.
     */
    public PWLTransactionPresenter(@NonNull Context context) {
        mContext = context;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(PWLTransactionView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Pending requests are cancelled; later calls on this presenter still deliver results.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * promoData must not be null. Its opt-in keyword is read once to build the request and again
     * on success to queue the pending entry.
     */
    public void subcribeToPrepaidPromo(String accountNum, final PromoData promoData) {
        compositeDisposable.add(AccountApiService.createAccountApiServiceInstance().
                provision(mContext, accountNum, promoData.getOptinKeyword())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ProvisionResponse>() {
                            @Override
                            public void accept(ProvisionResponse provisionResponse) throws Exception {
                                // The pending entry is recorded before the view reacts.
                                PendingProcessDao.createPendingProcessDaoInstance().queuePendingRequest(promoData.getOptinKeyword());
                                view.onSuccessLoadActivation();
                                // Sets the landing refresh flag to true, the opposite of what the
                                // success screen's home button does.
                                LandingFragment.setNeedsRefresh(true);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Errors are passed to the view unchanged.
                                view.onFailedLoadActivation(e);

                            }
                        }));
    }
}
