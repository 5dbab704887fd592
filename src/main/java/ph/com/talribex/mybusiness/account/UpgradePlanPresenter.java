/*
 * Sends a plan upgrade request for an account and reports the outcome to an attached
 * UpgradePlanView. upgradePlan builds the request, runs the call off the main thread, and delivers
 * the result on the main thread. Success, pending (error code 508) and failure each go to a
 * different view callback. The request is held in a CompositeDisposable that detachView clears.
 * attachView must run before a response arrives, because the callbacks use the view field
 * directly.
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

import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.UpgradePlanRequest;
import ph.com.talribex.mybusiness.http.model.UpgradePlanResponse;

import retrofit2.HttpException;

public class UpgradePlanPresenter implements MvpPresenter<UpgradePlanView> {
    private final Context context;
    private UpgradePlanView view;
    /**
     * Holds the subscription of each upgrade request so detachView can dispose of all of them at
     * once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public UpgradePlanPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(UpgradePlanView view) {
        this.view = view;
    }

    /**
     * Disposing cancels a request still in flight, so no callback reaches a detached view. The
     * CompositeDisposable is only cleared, so requests added after a reattach still run.
     */
    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * The response picks the callback: results present go to success; no results with error code
     * 508 go to pending; anything else goes to failure with null.
     */
    public void upgradePlan(String accNum, String packName, String email) {
        UpgradePlanRequest request = createUpgradePlanRequest(accNum, packName, email);
        compositeDisposable.add(AccountApiService.createAccountApiServiceInstance()
                .upgradePlan(context, request)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpgradePlanResponse>() {
                            @Override
                            public void accept(UpgradePlanResponse response) throws Exception {
                                if (response.getResults() != null) {
                                    view.onSuccessUpgradePlan(response);
                                } else {
                                    if (response.getError() != null && response.getError().getCode() == 508) {
                                        view.onPendingUpgrade();
                                    } else {
                                        view.onFailUpgradePlan(null);
                                    }
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                try {
                                    // A non-HTTP error, such as an UnknownHostException, fails
                                    // this cast and lands in the catch block. The same happens if
                                    // the body is missing or cannot be parsed. Each of these ends
                                    // in onFailUpgradePlan(error).
                                    HttpException httpException = (HttpException) error;
                                    String responseString = httpException.response().errorBody().string();
                                    Gson gson = new Gson();
                                    BaseResponse responseError = gson.fromJson(responseString, BaseResponse.class);
                                    // An HTTP error whose JSON body carries code 508 is treated as
                                    // pending, the same as a 508 in a successful response.
                                    if (responseError.getError().getCode() == 508) {
                                        view.onPendingUpgrade();
                                    } else {
                                        view.onFailUpgradePlan(error);
                                    }
                                } catch (Exception e) {
                                    view.onFailUpgradePlan(error);
                                }
                            }
                        }));

    }


    /**
     * The account number becomes the customer identifier, and the package name is sent as mpid.
     */
    private UpgradePlanRequest createUpgradePlanRequest(String accNum, String packName, String email) {
        UpgradePlanRequest request = new UpgradePlanRequest();
        request.setCustomerIdentifier(accNum);
        request.setMpid(packName);
        request.setEmailAddress(email);
        return request;
    }

    /**
     * Only these three exception types count, tested on the throwable itself and not on its
     * causes; null gives false.
     */
    public boolean isNetworkError(Throwable error) {
        if (error == null) return false;
        return error instanceof SocketTimeoutException
                || error instanceof SSLHandshakeException
                || error instanceof UnknownHostException;
    }
}
