/*
 * Presenter for the accept-nickname screen. init asks the view to build its UI, and
 * acceptRequestWithSettings sends the acceptance for the logged-in user and reports the outcome
 * back. The request's Disposable is held in compositeDisposable, which dettach disposes so
 * callbacks stop after the activity is destroyed. The view hears about the result through
 * showHideLoading, then goToActivity on completion or showInvalidNumberDialog on error.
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
import ph.com.talribex.mybusiness.http.model.MultipleAccountsGeneralResponse;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class MultipleAccountFromAcceptNicknamePresenter extends BasePresenter<MultipleAccountFromAcceptNicknamePresenter.View> {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later right away, so requests
     * made after dettach never deliver callbacks.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();



    public MultipleAccountFromAcceptNicknamePresenter() {

    }

    /**
     * Requires attachView to have run, since it calls getView().
     */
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
     * Looks up the current account by the id stored in LoginStatePrefs, and builds the request
     * body from that account with AcceptDenyRequestForParent.
     */
    public void acceptRequestWithSettings(Context context) {

        Account currentUser = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        compositeDisposable.add(MultipleAccountsService.createRegisterDeviceApiServiceInstance().AcceptRequest(
                context,
                MultipleAccountsService.AcceptDenyRequestForParent(
                    currentUser
                )
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Consumer<MultipleAccountsGeneralResponse>() {
                @Override
                public void accept(@NonNull MultipleAccountsGeneralResponse registerDeviceResponse) throws Exception {
                }
            })
            .subscribe(new Consumer<MultipleAccountsGeneralResponse>() {
                // Each response only logs its message; navigation waits for completion.
                @Override
                public void accept(@NonNull MultipleAccountsGeneralResponse registerDeviceResponse) {
                    Log.e("multiple accounts", "  " + registerDeviceResponse.getResults().getMessage());

                }

            }, throwable -> {

                // Any error hides the loading dialog and then shows the error dialog, whose button
                // leads to the inbox.
                Log.e("multiple accounts error", "  " + throwable.toString());
                getView().showHideLoading(false);
                getView().showInvalidNumberDialog(
                        ""
                );

            }, () -> {
                // Completion hides the loading dialog and then moves on to the success screen.
                getView().showHideLoading(false);

                getView().goToActivity(MultipleAccountFromAcceptNicknameActivity.GO_TO_REQUEST_SENT);

            }));

    }



    /**
     * Callbacks the activity implements. The presenter reaches them only through getView().
     */
    interface View extends MvpView {
        void goToActivity(int requestCode);

        void instantiateUI();

        void showInvalidNumberDialog(String msisdn);
        void showHideLoading(boolean showHide);
    }
}
