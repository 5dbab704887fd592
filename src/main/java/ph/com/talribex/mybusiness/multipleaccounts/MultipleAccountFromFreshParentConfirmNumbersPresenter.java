/*
 * Presenter for the confirm-numbers screen. invite sends an invitation from the logged-in account
 * to the given number and reports the result back to the view. The request's Disposable is held in
 * compositeDisposable, which dettach disposes so callbacks stop after the activity is destroyed.
 * Completion leads to goToActivity(GO_TO_REQUEST_SENT), and an error leads to
 * showInvalidNumberDialog. Both paths hide the loading dialog first.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.MultipleAccountsService;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsInviteBusinessOwnerResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class MultipleAccountFromFreshParentConfirmNumbersPresenter extends BasePresenter<MultipleAccountFromFreshParentConfirmNumbersPresenter.View> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();



    public MultipleAccountFromFreshParentConfirmNumbersPresenter() {

    }

    public void init(){
        getView().instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }



    /**
     * The account is looked up by the id in LoginStatePrefs. The body is built by inviteParent
     * from that account and the target number the activity read from prefs.
     */
    public void invite(Context context, String targetMSISDINFromPrefs) {

        Account currentUser = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        compositeDisposable.add(MultipleAccountsService.createRegisterDeviceApiServiceInstance().inviteBusinessOwner(
                context,
                MultipleAccountsService.inviteParent(
                    currentUser,
                    targetMSISDINFromPrefs
                )
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Consumer<MultipleAccountsInviteBusinessOwnerResponse>() {
                @Override
                public void accept(@NonNull MultipleAccountsInviteBusinessOwnerResponse registerDeviceResponse) throws Exception {
                }
            })
            .subscribe(new Consumer<MultipleAccountsInviteBusinessOwnerResponse>() {
                // Each response is only logged; navigation happens on completion.
                @Override
                public void accept(@NonNull MultipleAccountsInviteBusinessOwnerResponse registerDeviceResponse) {
                    Log.e("multiple accounts", "  " + registerDeviceResponse.getResults().getMessage());

                }

            }, throwable -> {

                // The error dialog gets the number by reading prefs again rather than from the
                // argument. Both are the same value unless prefs changed in between.
                Log.e("multiple accounts error", "  " + throwable.toString());
                getView().showHideLoading(false);
                getView().showInvalidNumberDialog(MultipleAccountsPrefs.getTargetMSISDIN());

            }, () -> {
                // Completion hides the loading dialog and then opens the request-sent screen.
                getView().showHideLoading(false);

                getView().goToActivity(MultipleAccountFromFreshParentConfirmNumbersActivity.GO_TO_REQUEST_SENT);


            }));

    }



    /**
     * Callbacks the confirm-numbers activity implements.
     */
    interface View extends MvpView {
        void goToActivity(int requestCode);

        void instantiateUI();

        void showInvalidNumberDialog(String msisdn);
        void showHideLoading(boolean showHide);
    }
}
