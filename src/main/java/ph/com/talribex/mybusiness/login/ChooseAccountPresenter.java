/*
 * Runs the network steps for the choose-account screen and reports the results to the attached
 * ChooseAccountView. attachView must come before any other call, since every method writes to
 * view. Each request is a subscription held in one CompositeDisposable, so detachView can drop
 * them all together. A successful OTP request also saves the returned token in LoginStatePrefs
 * before the view is told.
 */
package ph.com.talribex.mybusiness.login;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class ChooseAccountPresenter implements MvpPresenter<ChooseAccountView> {

    private ChooseAccountView view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The context argument is not kept; the view arrives through attachView instead.
     */
    public ChooseAccountPresenter(Context applicationContext) {
    }

    @Override
    public void attachView(ChooseAccountView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {

        // Clearing drops pending verify and OTP callbacks so they never reach a detached view. The
        // cleared CompositeDisposable stays usable for requests made after the view attaches again.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }


    }

    public void displayUnverifiedUsers() {
        // Synchronous: reads the postpaid accounts with the false flag and hands them to the view
        // at once.
        view.displayUnverifiedUsers(AccountDao.getAllPostpaidUsers(false));
    }

    public void verifyAccount(String value) {
        // Adding the subscription to compositeDisposable lets detachView cancel it; the success
        // and error consumers map onto the view's two verify callbacks.
        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance().verifyAccount(
                value).subscribe(new Consumer<VerifyAccountResponse>() {
            @Override
            public void accept(VerifyAccountResponse verifyAccountResponse) throws Exception {
                view.onSuccessVerifyAccount(verifyAccountResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                view.onFailVerifyAccount(throwable);


            }
        }));
    }

    public void sendOtp(String accntNumLandlineNum,
                        boolean isRetry, final boolean otpTypeCall,
                        String deviceId) {

        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance().sendOtp(
                accntNumLandlineNum,
                isRetry,
                otpTypeCall,
                deviceId,
                false).subscribe(new Consumer<SendOtpResponse>() {
            @Override
            public void accept(SendOtpResponse sendOtpResponse) throws Exception {

                // The token is keyed by the same number the OTP was sent to, so later steps can
                // look it up by that number.
                LoginStatePrefs.setTempToken(
                        accntNumLandlineNum,
                        sendOtpResponse.getResults().getToken());
                view.onSuccessOtp(null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onFailOtp();
            }
        }));
    }
}
