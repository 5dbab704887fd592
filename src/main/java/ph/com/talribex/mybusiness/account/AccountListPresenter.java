/*
 * Sends the account screen's network requests and reports each result to the attached
 * AccountListView. Each subscription is added to compositeDisposable, which detachView clears to
 * cancel whatever is still running. verifyAccount passes the response or error on unchanged;
 * sendOtp first stores the returned token under the given number, then signals success.
 * deleteDevice unregisters this device for an account on a computation thread, delivers results on
 * the main thread, and resets several per-account flags after reporting success. attachView has to
 * run before any result arrives, since the callbacks use view without a check.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.API.RegisterDeviceApiService;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.RegisterDeviceResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.UnregisterDeviceRequest;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

public class AccountListPresenter implements MvpPresenter<AccountListView> {
    private AccountListView view;
    /**
     * Used to get the device id and passed to unregisterDevice; the activity supplies itself here.
     */
    private Context context;
    /**
     * Created once in the constructor and reused across attach and detach.
     */
    private CompositeDisposable compositeDisposable;

    public AccountListPresenter(Context context){
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(AccountListView view) {
        this.view = view;
    }

    /**
     * Clearing cancels in-flight requests but keeps the container usable, so requests made after
     * a later attach still report back. The view reference is kept.
     */
    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Success and error both go straight to the view, which chooses the screen or dialog that
     * follows.
     */
    public void verifyAccount(String accntNum) {
        compositeDisposable.add(
                VerifyApiService.createVerifyApiServiceInstance()
                        .verifyAccount(accntNum)
                        .subscribe(new Consumer<VerifyAccountResponse>() {
                            @Override
                            public void accept(VerifyAccountResponse response) throws Exception {
                                view.onSuccessVerifyAccount(response);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onFailVerifyAccount(throwable);
                            }
                        })
        );
    }

    /**
     * The parameter order differs from the service call: the service receives forceOtp before
     * useSms, then deviceId and a fixed false.
     */
    public void sendOtp(final String accntNumLandlineNum, boolean useSms, boolean forceOtp, String deviceId) {
        compositeDisposable.add(
                VerifyApiService.createVerifyApiServiceInstance()
                        .sendOtp(
                                accntNumLandlineNum,
                                forceOtp,
                                useSms,
                                deviceId,
                                false)
                        .subscribe(new Consumer<SendOtpResponse>() {
                            @Override
                            public void accept(SendOtpResponse response) throws Exception {
                                // The token is stored under this number before the view is told,
                                // and the view receives null instead of the response.
                                LoginStatePrefs.setTempToken(accntNumLandlineNum, response.getResults().getToken());
                                view.onSuccessOtp(null);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                               view.onFailOtp();
                            }
                        })
        );
    }

    public void deleteDevice(final String accountNumLandlineNum) {
        // The request pairs the account or landline number with this device's id from AppUtils.
        UnregisterDeviceRequest request = new UnregisterDeviceRequest();
        request.setAccountNum(accountNumLandlineNum);
        request.setDeviceId(AppUtils.getDeviceID(context));
        compositeDisposable.add(
                RegisterDeviceApiService.createRegisterDeviceApiServiceInstance()
                        .unregisterDevice(context, request, accountNumLandlineNum)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RegisterDeviceResponse>() {
                            @Override
                            public void accept(RegisterDeviceResponse registerDeviceResponse) throws Exception {
                                // The view is told first, so its local cleanup runs before the
                                // flags below are reset. The captured number, not the view's
                                // field, keys those resets.
                                view.onSuccessDeleteDevice();
                                UserPrefs.setDoneRegisterDevice(accountNumLandlineNum, false);

                                LoginStatePrefs.setGraduationTakeoverDismissed(accountNumLandlineNum, false);
                                LoginStatePrefs.setGraduationCarouselDismissed(accountNumLandlineNum, false);
                                LoginStatePrefs.setGraduationJoined(accountNumLandlineNum, false);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onFailedDeleteDevice(throwable);
                            }
                        }));
    }
}
