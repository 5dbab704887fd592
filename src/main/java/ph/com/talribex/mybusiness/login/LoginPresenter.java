/*
 * Runs the forced-login request for LoginActivity. The request subscribes on the computation
 * scheduler and delivers results on the main thread. Success tells the view to go on, and failure
 * shows a network-error or request-error dialog chosen by ResponseUtil. Subscriptions live in a
 * CompositeDisposable that is cleared on detach.
 */
package ph.com.talribex.mybusiness.login;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginPresenter.View> {
    public interface View extends MvpView {
        void showHideLoading(boolean show);
        void goToNextActivity();
    }

    private final Context context;
    /**
     * clear() disposes current requests but keeps the container usable, so forcedLogin still works
     * after a later attach.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LoginPresenter(Context context) {
        this.context = context;
    }

    /**
     * activity must be a FragmentActivity, since the error path casts it to get its fragment
     * manager.
     */
    public void forcedLogin(Activity activity) {
        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance().forcedLogin(
                activity.getApplicationContext()).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(accessTokenResponse -> {

        }).subscribe(accessTokenResponse -> {
            getView().goToNextActivity();
        }, throwable -> {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (ResponseUtil.isNetworkError(throwable)) {
                DialogUtils.showNetworkError(activity, fm);
            } else {
                DialogUtils.showRequestError(activity, fm);
            }
        }));
    }

    @Override
    public void dettach() {
        super.dettach();
        // Disposing pending requests keeps either callback from running after detach.
        compositeDisposable.clear();
    }
}
