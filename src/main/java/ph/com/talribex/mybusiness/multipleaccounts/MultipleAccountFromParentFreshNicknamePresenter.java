/*
 * Sends the invite for the nickname screen and reports the outcome to its view.
 * inviteBranchManagers loads the logged-in user's Account and builds the request with the target
 * number. It runs the request off the main thread and observes on the main thread, so view calls
 * happen on the UI thread. The subscription is held in compositeDisposable, and dettach disposes
 * it so that a callback arriving after the screen is gone is dropped.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.MultipleAccountsService;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class MultipleAccountFromParentFreshNicknamePresenter extends BasePresenter<MultipleAccountFromParentFreshNicknamePresenter.View> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    interface View extends MvpView {
        void instantiateUI();
        void goToActivity(int code);
        void showInvalidNumberDialog(String mobileNumber);
        void showHideLoading(boolean show);
    }

    public void init(){
        getView().instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        if (compositeDisposable!=null){
            compositeDisposable.dispose();
        }
    }

    public void inviteBranchManagers(Context c, String msisdin){
        // Looked up on every call by the current user id from LoginStatePrefs.
        Account a = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        compositeDisposable.add(
                MultipleAccountsService.createRegisterDeviceApiServiceInstance()
                        .inviteBranchManagers(c, MultipleAccountsService.inviteChildSingle(a, msisdin))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(response -> {
                        })
                        .subscribe(o -> {
                            Log.e("multiple accounts", "  "+o.getResults().getMessage());
                        }, e -> {
                            Log.e("multiple accounts error", "  "+e.toString());
                            getView().showHideLoading(false);
                            // The error path reads the target number back from prefs for the
                            // dialog text rather than using the msisdin argument.
                            getView().showInvalidNumberDialog(MultipleAccountsPrefs.getTargetMSISDIN());

                        }, () -> {
                            getView().showHideLoading(false);
                            // 2301 equals the activity's GO_TO_REQUEST_SENT, so completion opens
                            // the request-sent screen.
                            getView().goToActivity(2301);

                        })
        );

    }

}
