/*
 * Drives the headquarters-details screen. init passes the usage and subscription data straight to
 * the view. inviteBranchManagers builds a single-child invite from the stored account of the
 * current user and a target number, then sends it on RxJava's computation scheduler, with
 * callbacks on the main thread. On error the loading indicator is hidden and an invalid-number
 * dialog appears. On completion the loading indicator is hidden and the view goes to the
 * request-sent screen. dettach disposes the composite that holds the request's subscription.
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
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.MultipleAccountsService;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsInviteBranchManagersResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class MultipleAccountFromParentOnlyHeadquartersDetailsPresenter extends BasePresenter<MultipleAccountFromParentOnlyHeadquartersDetailsPresenter.View> {
    /**
     * The contract the activity implements. showInvalidNumberDialog is used only by the invite
     * error path.
     */
    interface View extends MvpView {
        void instantiateUI(DataUsageResult dataUsageResult, SubscriptionsResponse subscriptionsResponse);

        void showHideLoading(boolean isShow);

        void goToActivity(int state);

        void showInvalidNumberDialog(String number);
    }


    /**
     * Holds the invite subscription. After dettach disposes it, any subscription added later is
     * disposed immediately.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void init(DataUsageResult dataUsageResult, SubscriptionsResponse subscriptionsResponse){
        // Forwards both objects unchanged; the presenter keeps neither one.
        getView().instantiateUI(dataUsageResult, subscriptionsResponse);
    }

    public void dettach() {
        super.dettach();
        // Cancels an invite still in flight, so its callbacks stay away from a destroyed view.
        if (compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }

    public void inviteBranchManagers(Context context, String mNumber) {
        // The account is read from local storage by the current user id and becomes part of the
        // invite body, together with mNumber.
        Account user = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        compositeDisposable.add(
                MultipleAccountsService.createRegisterDeviceApiServiceInstance().inviteBranchManagers(context, MultipleAccountsService.inviteChildSingle(user, mNumber))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<MultipleAccountsInviteBranchManagersResponse>() {
                            @Override
                            public void accept(MultipleAccountsInviteBranchManagersResponse response) throws Exception {

                            }
                        })
                        .subscribe(new Consumer<MultipleAccountsInviteBranchManagersResponse>() {
                            @Override
                            public void accept(MultipleAccountsInviteBranchManagersResponse response) throws Exception {
                                // The response message is only logged. Navigation waits for the
                                // completion handler.
                                Log.e("multiple accounts", "  "+ response.getResults().getMessage());
                            }
                        }, throwable -> {
                            Log.e("multiple accounts error", "  "+ throwable.toString());
                            getView().showHideLoading(false);
                            // The dialog shows the number stored in MultipleAccountsPrefs, not
                            // mNumber. The two match only if that preference already holds the
                            // number that was just sent.
                            getView().showInvalidNumberDialog(MultipleAccountsPrefs.getTargetMSISDIN());
                        }, () -> {
                            getView().showHideLoading(false);
                            // The activity maps GO_TO_REQUEST_SENT to the fresh-request-sent
                            // screen.
                            getView().goToActivity(MultipleAccountFromParentOnlyHeadquartersDetailsActivity.GO_TO_REQUEST_SENT);
                        }));

    }
}
