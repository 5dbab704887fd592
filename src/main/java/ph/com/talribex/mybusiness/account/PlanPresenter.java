/*
 * Loads the upgrade plan list for a given number and reports the outcome to an attached PlanView.
 * getPlans runs the AccountApiService request on the computation scheduler and delivers on the
 * main thread. A response goes to onSuccessGetPlans; an error goes to onHasAlreadyUpgraded or
 * onFailGetPlans. Subscriptions go into one CompositeDisposable that detachView clears. attachView
 * must come before getPlans, since the callbacks call the view field directly.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Context;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.PlanResponse;

import retrofit2.HttpException;

public class PlanPresenter implements MvpPresenter<PlanView> {

    private PlanView view;
    private Context context;
    private CompositeDisposable compositeDisposable;
    private boolean isNoNetworkDialogVisible;
    /**
     * Error code in the server's JSON error body that means the account has already upgraded,
     * rather than a general failure.
     */
    private final int HAS_UPGRADED_ERROR_CODE = 508;

    public PlanPresenter(Context context) {
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    public void getPlans(String passedMsisdn) {
        if(isNoNetworkDialogVisible){
            isNoNetworkDialogVisible = false;
        }
        GoogleAnalyticsForFirebase googleAnalyticsForFirebase = new GoogleAnalyticsForFirebase(context);

        compositeDisposable.add(AccountApiService.createAccountApiServiceInstance()
                .getPlans(context, passedMsisdn)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlanResponse>() {
                               @Override
                               public void accept(PlanResponse response) throws Exception {
                                    // A null response is reported as a failure with no throwable.
                                    if (response != null) {
                                        view.onSuccessGetPlans(response);
                                    } else {
                                        view.onFailGetPlans(null);
                                    }
                               }
                           },new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only an HttpException with a readable JSON body holding an
                                   // error code reaches the check. Any other throwable fails the
                                   // cast, and a missing body, bad JSON or missing error object
                                   // also throw. All of these land in the catch and are reported
                                   // as a plain failure with the original throwable.
                                   try {
                                       String responseBody = ((HttpException) throwable).response().errorBody().string();
                                       BaseResponse errorResponse;
                                       errorResponse = new Gson().fromJson(responseBody,BaseResponse.class);
                                       if(errorResponse.getError().getCode() == HAS_UPGRADED_ERROR_CODE) {
                                           view.onHasAlreadyUpgraded();
                                       } else {
                                           view.onFailGetPlans(throwable);
                                       }
                                   } catch (Exception e) {
                                       view.onFailGetPlans(throwable);
                                   }
                               }
                           }

                ));
    }

    /**
     * True only for a timeout, a failed TLS handshake or an unresolved host, so a caller can tell
     * connection problems from HTTP errors; null gives false.
     */
    public boolean isNetworkError(Throwable e)
    {
        return  e != null &&
                (e instanceof SocketTimeoutException || e instanceof SSLHandshakeException
                        || e instanceof UnknownHostException);
    }


    @Override
    public void attachView(PlanView view) {
        // detachView does not reset this field, so the view stays set until the next attachView
        // replaces it.
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if(compositeDisposable != null) {
            // Cancels pending requests. Clearing keeps the composite usable, so getPlans after a
            // later attach still delivers.
            compositeDisposable.clear();
        }
    }
}
