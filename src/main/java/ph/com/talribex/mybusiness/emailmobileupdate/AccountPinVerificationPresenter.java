/*
 * Drives the account PIN verification screen by asking AccountPinVerificationService either to
 * send an OTP or to update the account with an entered OTP, and reporting each outcome to the
 * attached AccountPinVerificationView. Successful responses go straight to the view. A failure is
 * read as an HTTP error body and parsed into a BaseResponse, and its error code picks a specific
 * view callback. Unknown codes, and anything that cannot be parsed, go to a generic failure
 * callback. Each subscription is added to a CompositeDisposable that detachView disposes and
 * attachView replaces, so requests belong between attachView and detachView.
 */
package ph.com.talribex.mybusiness.emailmobileupdate;

import android.content.Context;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ph.com.talribex.mybusiness.http.API.AccountPinVerificationService;
import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;
import ph.com.talribex.mybusiness.http.model.BaseResponse;

import retrofit2.HttpException;

public class AccountPinVerificationPresenter implements MvpPresenter<AccountPinVerificationView> {

    /**
     * Set by attachView and used by every request callback, so no request should be started before
     * a view is attached.
     */
    private AccountPinVerificationView view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Passed through to the service on every request.
     */
    private final Context context;
    private Gson gson = new Gson();

    public AccountPinVerificationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(AccountPinVerificationView view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Once disposed, a CompositeDisposable also disposes anything added later, so attachView
        // makes a new one.
        if(compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Requests an OTP for the given type and nominated value on the account, with isResend passed
     * to the service unchanged. On success the AccountSendOtpResponse goes to onSuccessOtp; on
     * error the server's error code picks the callback.
     */
    public void accountSendOtp(String type, String nominatedValue, String accountNumber, boolean isResend) {
        compositeDisposable.add(AccountPinVerificationService.createAccountPinVerificationServiceInstance().accountSendOtp(context, type, nominatedValue, accountNumber, isResend)
                .doOnNext(new Consumer<AccountSendOtpResponse>() {
                    @Override
                    public void accept(AccountSendOtpResponse accountSendOtpresponse) throws Exception {

                    }
                })
                .subscribe(new Consumer<AccountSendOtpResponse>() {
                    @Override
                    public void accept(AccountSendOtpResponse accountSendOtpresponse) throws Exception {
                        view.onSuccessOtp(accountSendOtpresponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A failure that is not an HttpException throws inside this block, as does
                        // one with no readable error body or a body lacking an error object, and
                        // the catch turns each of these into onFailOtp. For example, an
                        // IOException from a dropped connection fails the cast and ends there.
                        try {
                            HttpException exception = ((HttpException) throwable);
                            String body = exception.response().errorBody().string();
                            Gson gson = new Gson();
                            BaseResponse baseResponse = gson.fromJson(body, BaseResponse.class);
                            // map the server error code to the matching view callback
                            switch (baseResponse.getError().getCode()) {
                                case 405:
                                    view.onExpiredOtp();
                                    break;
                                case 552:
                                    view.onAccountAlreadyVerified();
                                    break;
                                case 550:
                                    view.goToExhaustVerification();
                                    break;
                                case 551:
                                    view.goToExhaustVerificationAll();
                                    break;
                                default:
                                    view.onFailOtp(throwable);
                                    break;
                            }
                        }
                        catch (Exception e)
                        {
                            // The request's own throwable is reported, not the parsing exception,
                            // so the view sees why the request failed.
                            view.onFailOtp(throwable);
                        }

                    }
                }));
    }

    /**
     * Sends the entered OTP to the service's update call, together with the type, the nominated
     * value and billingSystem. On success the AccountUpdateResponse goes to
     * onSuccessUpdateAccountWithOtp.
     */
    public void updateAccountWithOtp(String type, String nominatedValue, String billingSystem, String Otp) {
        compositeDisposable.add(AccountPinVerificationService.createAccountPinVerificationServiceInstance().updateAccountWithOtp(context, type, nominatedValue, billingSystem, Otp)
                .doOnNext(new Consumer<AccountUpdateResponse>() {
                    @Override
                    public void accept(AccountUpdateResponse accountUpdateResponse) throws Exception {

                    }
                })
                .subscribe(new Consumer<AccountUpdateResponse>() {
                    @Override
                    public void accept(AccountUpdateResponse accountUpdateResponse) throws Exception {
                        view.onSuccessUpdateAccountWithOtp(accountUpdateResponse);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Parses the error the same way as accountSendOtp. This switch also maps
                        // 403 to onInvalidUpdateAccountWithOtp and 553 to onMaxDailyTriesReached,
                        // and its fallback is onFailUpdateAccountWithOtp.
                        try {
                            HttpException exception = ((HttpException) throwable);
                            String body = exception.response().errorBody().string();
                            Gson gson = new Gson();
                            BaseResponse baseResponse = gson.fromJson(body, BaseResponse.class);

                            // map the server error code to the matching view callback
                            switch (baseResponse.getError().getCode()) {
                                case 405:
                                    view.onExpiredOtp();
                                    break;

                                case 403:
                                    view.onInvalidUpdateAccountWithOtp();
                                    break;

                                case 552:
                                    view.onAccountAlreadyVerified();
                                    break;

                                case 553:
                                    view.onMaxDailyTriesReached();
                                    break;

                                case 550:
                                    view.goToExhaustVerification();
                                    break;

                                case 551:
                                    view.goToExhaustVerificationAll();
                                    break;

                                default:
                                    view.onFailUpdateAccountWithOtp(throwable);
                                    break;
                            }

                        }
                        catch (Exception e)
                        {
                            // As with sending, a parse failure of any kind reports the request's
                            // original throwable.
                            view.onFailUpdateAccountWithOtp(throwable);
                        }

                    }
                }));
    }

}
