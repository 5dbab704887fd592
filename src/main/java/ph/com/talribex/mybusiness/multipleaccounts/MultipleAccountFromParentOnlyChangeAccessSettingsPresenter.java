/*
 * Drives the change-access-settings screen. init hands the chosen branch-manager record straight
 * to the view, and changeAccessSettings sends the updated access flags to the multiple-accounts
 * service. The request runs on RxJava's computation scheduler and its callbacks run on the Android
 * main thread. Its subscription goes into a composite disposable, which dettach disposes. On error
 * the loading indicator is hidden. On completion it is hidden and the view is asked to navigate
 * with 2300.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.http.API.MultipleAccountsService;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsGeneralResponse;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class MultipleAccountFromParentOnlyChangeAccessSettingsPresenter extends BasePresenter<MultipleAccountFromParentOnlyChangeAccessSettingsPresenter.View> {

    /**
     * The contract the activity implements. The presenter reaches the screen only through these
     * three calls.
     */
    interface View extends MvpView {
        void instantiateUI(MultipleAccountsBranchManagerListResponse.Results results);

        void showHideLoading(boolean isShow);

        void goToActivity(int state);
    }


    /**
     * One container holds every request subscription. Once it has been disposed, RxJava disposes
     * any subscription added later straight away, so a request started after dettach is cancelled
     * at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void init(MultipleAccountsBranchManagerListResponse.Results results){
        // The record is passed on unchanged; the presenter keeps no copy of it.
        getView().instantiateUI(results);
    }

    public void dettach() {
        super.dettach();
        // Disposing after super.dettach cancels requests in flight, so their callbacks do not
        // reach the detached view.
        if (compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }

    /**
     * The request is built from the target number and the three access flags given.
     */
    public void changeAccessSettings(Context context, String mNumber, boolean buyLoad, boolean savePayment, boolean promo) {
        AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        // The three flags reach createAccessSettingsRequest in the same order as this method's
        // parameters: buyLoad, savePayment, then promo. Callers must keep that order, because the
        // booleans cannot be told apart by type.
        compositeDisposable.add(
                MultipleAccountsService.createRegisterDeviceApiServiceInstance().updateAccessSettings(context, MultipleAccountsService.
                        createAccessSettingsRequest(mNumber, buyLoad, savePayment, promo))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<MultipleAccountsGeneralResponse>() {
                            @Override
                            public void accept(MultipleAccountsGeneralResponse response) throws Exception {

                            }
                        })
                        .subscribe(new Consumer<MultipleAccountsGeneralResponse>() {
                            @Override
                            public void accept(MultipleAccountsGeneralResponse response) throws Exception {
                                // A response is only logged. The screen changes only in the error
                                // and completion handlers below.
                                Log.e("multiple accounts", "  "+ response.getResults().getMessage());
                            }
                        }, throwable -> {
                            Log.e("change access", "  "+ throwable.toString());
                            // On failure the loading indicator is hidden and the screen stays put;
                            // no navigation happens.
                            getView().showHideLoading(false);
                        }, () -> {
                            getView().showHideLoading(false);
                            // Navigation waits for completion, not for the response. The value
                            // 2300 is passed to the view's goToActivity as it is.
                            getView().goToActivity(2300);
                        }));

    }
}
