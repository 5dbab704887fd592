/*
 * Backs the branch detail screen. init pulls the data-usage promos and total out of the branch
 * result into a DataUsageResult and hands both to the view. unlink sends an unlink request for the
 * current user and a target number, then drives the view's loading, error and done callbacks. The
 * request's subscription goes into a CompositeDisposable that dettach disposes, so a request still
 * running after dettach delivers no callbacks.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.MultipleAccountsService;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsGeneralResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class MultipleAccountFromParentFreshChildViewPresenter
        extends BasePresenter<MultipleAccountFromParentFreshChildViewPresenter.View> {

    /**
     * Holds the unlink subscription. After dettach disposes it, RxJava disposes anything newly
     * added, so an unlink started after dettach never calls back.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MultipleAccountFromParentFreshChildViewPresenter() {

    }

    public void init(MultipleAccountsBranchManagerListResponse.Results results) {

        // Stays empty when results or its data usage is missing; the activity then skips the duck
        // view's usage because getTotal is null.
        DataUsageResult dataUsageResults = new DataUsageResult();

        if (results != null) {

            // Copies both fields when either one is present, so one of them may be null. For
            // example, promos set with a null total yields promos only, and the activity still
            // skips setDataUsageResults.
            if ((
                    (results.getData_information() != null && results.getData_information().getDataUsage() != null && results.getData_information().getDataUsage().getBody().getResults() != null && results.getData_information().getDataUsage().getBody().getResults().getPromos() != null)
                            ||
                            (results.getData_information() != null && results.getData_information().getDataUsage() != null && results.getData_information().getDataUsage().getBody().getResults() != null && results.getData_information().getDataUsage().getBody().getResults().getTotal() != null)
            )) {

                dataUsageResults.setPromos(results.getData_information().getDataUsage().getBody().getResults().getPromos());
                dataUsageResults.setTotal(results.getData_information().getDataUsage().getBody().getResults().getTotal());

            }
        }

        // Called synchronously, so the view is filled before init returns.
        getView().instantiateUI(results, dataUsageResults);
    }

    @Override
    public void dettach() {
        super.dettach();

        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void unlink(Context context, String targetMSISIDN) {

        // The signed-in user's stored account goes into the request along with the target number.
        Account userInfo = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        // The work is subscribed on the computation scheduler, and every callback below runs on
        // the main thread, so the callbacks can touch views.
        compositeDisposable.add(MultipleAccountsService.createRegisterDeviceApiServiceInstance().unlinkBranchManager(context, MultipleAccountsService.unlinkRequest(userInfo, targetMSISIDN))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<MultipleAccountsGeneralResponse>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull MultipleAccountsGeneralResponse responseBody) throws Exception {

                    }
                })
                .subscribe(new Consumer<MultipleAccountsGeneralResponse>() {
                               @Override
                               public void accept(@io.reactivex.annotations.NonNull MultipleAccountsGeneralResponse multipleAccountsGeneralResponse) throws Exception {

                                   // Each emitted response is only logged; the screen reacts only
                                   // to error or completion.
                                   Log.e("multiple accounts", "  " + multipleAccountsGeneralResponse.getResults().getMessage());
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                                Log.e("unlink error", "  " + throwable.toString());
                                // On failure the loading dialog is hidden, and the invalid-number
                                // dialog shows the number from MultipleAccountsPrefs that the
                                // activity saved in instantiateUI.
                                getView().showHideLoading(false);
                                getView().showInvalidNumberDialog(MultipleAccountsPrefs.getTargetMSISDIN());
                            }
                        }

                        , new Action() {
                            @Override
                            public void run() throws Exception {

                                // Completion, not onNext, closes this branch's screen.
                                getView().showHideLoading(false);
                                getView().done();
                            }
                        }

                ));
    }

    interface View extends MvpView {

        void instantiateUI(MultipleAccountsBranchManagerListResponse.Results results, DataUsageResult dataUsageResults);

        void done();

        void goToActivity(int activity);

        void showInvalidNumberDialog(String targetMSISDN);

        void showConfirmDialog();

        void showHideLoading(boolean show);
    }

}
