/*
 * Runs the one-time-code step of login: it asks for a code, checks a code the user typed, or does
 * both silently, and counts failed attempts for each verification channel. Each network call is an
 * RxJava chain from VerifyApiService or AccountApiService. Every subscription, nested ones
 * included, goes into one CompositeDisposable, so detachView cancels them all together. Results
 * reach the VerifyOtpView set in attachView, so a view must be attached before any request starts.
 * A successful check marks the stored intermediary data as verified and keeps encrypted developer
 * and client IDs in UserPrefs per customer. Failed attempts are kept as VerificationRetry JSON in
 * VerifPrefs, and ExhaustionUtil decides when the view moves to an exhausted screen.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.threeten.bp.Instant;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyOtpData;
import ph.com.talribex.mybusiness.http.model.VerifyOtpResponse;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.login.model.VerificationRetry;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.login.util.VerificationMedium;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.prefs.VerifPrefs;
import ph.com.talribex.mybusiness.utils.AndroidCipherUtils;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.SubscriptionUtils;

import retrofit2.HttpException;

public class VerifyOtpPresenter implements MvpPresenter<VerifyOtpView> {

    public static final String TAG = VerifyOtpPresenter.class.getSimpleName();

    private final Context context;
    private VerifyOtpView view;

    /**
     * Fetched once, when the presenter is created. The retry methods read the account number and
     * type from this instance, while sendOtp and saveAccount each fetch their own copy when they
     * run.
     */
    private IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();


    /**
     * clear() in detachView disposes every subscription held here but leaves the container usable,
     * so the presenter can still accept new requests after a later attachView.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public VerifyOtpPresenter(Context context) {
        this.context = context;
    }

    /**
     * Shared serializer for the retry records. The error handlers create their own Gson to parse
     * error bodies.
     */
    private Gson gson = new Gson();

    @Override
    public void attachView(VerifyOtpView view) {
        // Every callback uses this reference directly, and it is not reset on detach.
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {

        if (compositeDisposable != null) {
            // After this, responses still in flight no longer reach the view.
            compositeDisposable.clear();
        }

    }

    /**
     * Requests a code for the given number. doOnNext runs before the subscriber, so the temporary
     * token is saved to intermediary data before the view hears of success. An exception in either
     * step, for example a response without results, goes to onFailOtp like any network error. The
     * last argument is false here, while sendSilentOtp passes true.
     */
    public void sendOtp(String accntNumLandlineNum, boolean isResend, boolean success, String nsi) {
        Log.e(TAG, "VOP1");
        compositeDisposable.add(
        VerifyApiService.createVerifyApiServiceInstance().sendOtp(accntNumLandlineNum, isResend, success, nsi,false)
                        .doOnNext(new Consumer<SendOtpResponse>() {
                            @Override
                            public void accept(SendOtpResponse sendOtpResponse) throws Exception {

                                // This local copy hides the field, so the token is written onto
                                // freshly loaded data and not onto the presenter's earlier copy.
                                IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
                                intermediaryData.setTempAccessToken(sendOtpResponse.getResults().getToken());
                                intermediaryData.setTempAccessTokenExpiresIn(sendOtpResponse.getResults().getExpiresIn());
                                // Records the local clock, in milliseconds, at the moment the code
                                // response arrived.
                                intermediaryData.setOtpTimestamp(System.currentTimeMillis());
                                IntermediaryDataUtil.saveIntermediaryData(intermediaryData);
                            }
                        })
                        .subscribe(new Consumer<SendOtpResponse>() {
                            @Override
                            public void accept(SendOtpResponse sendOtpResponse) throws Exception {
                                // The same token is also kept in LoginStatePrefs, keyed by the
                                // number it was sent to.
                                LoginStatePrefs.setTempToken(accntNumLandlineNum, sendOtpResponse.getResults().getToken());
                                view.onSuccessOtp(sendOtpResponse);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onFailOtp();
                            }
                        })
        );
    }

    /**
     * Checks a prepaid user's code, then makes sure the free offer is on. The view always gets
     * onSuccessVerifyPrepaid once the code is accepted. The argument is true only when
     * provisioning has just succeeded; it is false when the offer was already active or when the
     * subscription lookup or provisioning failed.
     */
    public void verifyPrepaidOtp(final String customerId, String tempToken, String otpCode, String isReg) {
        Log.e(TAG, "VOP2");
        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance().verifyOtp(customerId, tempToken, otpCode, isReg, AppUtils.getDeviceID(context))
                .doOnNext(response -> {
                    // Persisting here, before the subscriber runs, means a failure while
                    // encrypting or saving sends the flow to the error branch and not to the
                    // success branch.
                    saveAccount(true);

                    VerifyOtpData data = AndroidCipherUtils.encryptDeveloperIDandClientID(context, response.getResults().getDeveloperID(), response.getResults().getClientID());
                    UserPrefs.setDevIdByCustomerID(customerId, data.getDeveloperID());
                    UserPrefs.setClientIdByCustomerID(customerId, data.getClientID());
                })
                .subscribe(response -> {
                    // The nested calls are added to the same container, so detaching also cancels
                    // the subscription lookup and provisioning steps.
                    compositeDisposable.add(AccountApiService.createAccountApiServiceInstance().getSubscriptions(context, customerId)
                            .subscribe(subResponse -> {
                                // if free 10gb is activated, proceed
                                if (SubscriptionUtils.isFree10GbActivated(subResponse.getResults())) {
                                    view.onSuccessVerifyPrepaid(false);
                                    Log.e(TAG, "VOP3");
                                } else {
                                    // or else, provision free 10gb
                                    Log.e(TAG, "VOP4");
                                    // Provisions with the code from the free10gb_provision_code
                                    // string resource.
                                    compositeDisposable.add(AccountApiService.createAccountApiServiceInstance()
                                            .provision(context, customerId, context.getString(R.string.free10gb_provision_code))
                                            .subscribe(provisionResponse -> {
                                                Log.i(TAG, "FREE 30GB RESULT :: " + provisionResponse.getResults());
                                                // Subscriptions just changed, so the landing screen
                                                // is told to reload when it is shown next.
                                                LandingFragment.setNeedsRefresh(true);
                                                view.onSuccessVerifyPrepaid(true);
                                            }, error -> {
                                                // fail, but can still proceed
                                                view.onSuccessVerifyPrepaid(false);
                                            }));
                                }

                            }, error -> {
                                // fail, but can still proceed
                                Log.e(TAG, "VOP4A");
                                view.onSuccessVerifyPrepaid(false);
                            }));
                }, error -> {
                    try {
                        // The cast assumes an HttpException. Any other error, such as a failed
                        // connection, and any error body that is missing or not valid JSON, throws
                        // here and ends in the catch block, which reports onFailVerifyOtp.
                        String stringResponse = ((HttpException) error).response().errorBody().string();
                        BaseResponse errorResponse = new Gson().fromJson(stringResponse, BaseResponse.class);

                        Log.e(TAG, "VOP5");
                        // Messages are compared ignoring case and are checked before the codes. So
                        // a 405 response whose message is "Invalid Code" is treated as an invalid
                        // code and not as a lock.
                        if (errorResponse.getError().getMessage().equalsIgnoreCase("No user found")
                                ) {

                            view.onInvalidVerifyOtp();

                        } else if (errorResponse.getError().getMessage().equalsIgnoreCase("Invalid Code")) {
                            view.onInvalidVerifyOtp();

                        } else if (errorResponse.getError().getMessage().equalsIgnoreCase("Invalid login token. Token is expired.")) {
                            view.showNetworkError(false);

                        } else if (errorResponse.getError().getCode() == 405) {
                            // A 405 carries the end of the lock as an ISO-8601 instant. It is
                            // turned into epoch milliseconds, and handlePrepaidOTP then sets the
                            // SMS counter to its maximum. If the timestamp can't be parsed, the
                            // catch block reports onFailVerifyOtp.
                            handlePrepaidOTP(true,Instant.parse(errorResponse.getError().getOtpLockEnd()).toEpochMilli());
                        }else if (errorResponse.getError().getCode() == 504) {
                            view.showNetworkError(false);

                        } else {
                            view.onFailVerifyOtp(error);
                        }
                    } catch (Exception e) {
                        view.onFailVerifyOtp(error);
                    }
                }));
    }

    /**
     * Same request as verifyPrepaidOtp, but nothing is persisted: success is reported as a silent
     * login, and the error mapping only tells invalid codes apart from other failures.
     */
    public void verifyPrepaidOtpFromForgotPin(String customerId, String tempToken, String otpCode, String isReg) {
        Log.e(TAG, "VOP6");
        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance().verifyOtp(customerId, tempToken, otpCode, isReg, AppUtils.getDeviceID(context))
                .subscribe(new Consumer<VerifyOtpResponse>() {
                    @Override
                    public void accept(VerifyOtpResponse verifyOtpResponse) throws Exception {
                        view.onSuccessSilentLogin();
                        Log.e(TAG, "VOP7");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        try {
                            Log.e(TAG, "VOP8");
                            String stringResponse = ((HttpException) throwable).response().errorBody().string();
                            BaseResponse errorResponse = new Gson().fromJson(stringResponse, BaseResponse.class);


                            if (errorResponse.getError().getMessage().equalsIgnoreCase("No user found")) {
                                view.onInvalidVerifyOtp();

                            } else if (errorResponse.getError().getMessage().equalsIgnoreCase("Invalid Code")) {
                                view.onInvalidVerifyOtp();

                            } else {
                                view.onFailVerifyOtp(throwable);
                            }
                        } catch (Exception e) {
                            view.onFailVerifyOtp(throwable);
                        }
                    }
                }));
    }


    /**
     * Checks a code for a general login. Before onSuccessVerifyOtp it stores the verified flag and
     * the encrypted IDs, just as the prepaid path does, but it skips the subscription step. The
     * nsi value fills the same argument slot that isReg fills in the prepaid methods.
     */
    public void verifyOtp(final String customerID, final String tempToken, final String otpCode, final String nsi) {
        Log.e(TAG, "VOP9");
        compositeDisposable.add(
        VerifyApiService.createVerifyApiServiceInstance().verifyOtp(customerID, tempToken, otpCode, nsi, AppUtils.getDeviceID(context))
                        .doOnNext(new Consumer<VerifyOtpResponse>() {
                            @Override
                            public void accept(VerifyOtpResponse verifyOtpResponse) throws Exception {
                                saveAccount(true);
                                Log.e(TAG, "VOP10");
                                VerifyOtpData data = AndroidCipherUtils.encryptDeveloperIDandClientID(context, verifyOtpResponse.getResults().getDeveloperID(), verifyOtpResponse.getResults().getClientID());
                                UserPrefs.setDevIdByCustomerID(customerID, data.getDeveloperID());
                                UserPrefs.setClientIdByCustomerID(customerID, data.getClientID());
                            }
                        })
                        .subscribe(new Consumer<VerifyOtpResponse>() {
                            @Override
                            public void accept(VerifyOtpResponse verifyOtpResponse) throws Exception {
                                view.onSuccessVerifyOtp();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                try {
                                    Log.e(TAG, "VOP11");
                                    String stringResponse = ((HttpException) throwable).response().errorBody().string();
                                    BaseResponse errorResponse = new Gson().fromJson(stringResponse, BaseResponse.class);

                                    if (errorResponse.getError().getMessage().equalsIgnoreCase("No user found")) {
                                        view.onInvalidVerifyOtp();
                                    } else if (errorResponse.getError().getMessage().equalsIgnoreCase("Invalid Code")) {
                                        view.onInvalidVerifyOtp();
                                    } else {
                                        view.onFailVerifyOtp(throwable);
                                    }
                                } catch (Exception e) {
                                    view.onFailVerifyOtp(throwable);
                                }
                            }
                        })
        );
    }

    /**
     * Logs in without the user typing a code. It requests a token, passing the device ID and a
     * final flag of true, then verifies that token at once with an empty code and the
     * "MOBILE_NUMBER" value. flatMap starts the verify step only after the send step succeeds, and
     * a failure in either step reaches the single error consumer. Unlike the other verify paths,
     * this one does not call saveAccount.
     */
    public void sendSilentOtp(final String accntNum) {
        Log.e(TAG, "VOP12");
        compositeDisposable.add(
        VerifyApiService.createVerifyApiServiceInstance()
                        .sendOtp(accntNum, false, true, AppUtils.getDeviceID(context.getApplicationContext()),true)
                        .flatMap(new Function<SendOtpResponse, ObservableSource<VerifyOtpResponse>>() {
                            @Override
                            public ObservableSource<VerifyOtpResponse> apply(SendOtpResponse sendOtpResponse) throws Exception {
                                LoginStatePrefs.setTempToken(accntNum, sendOtpResponse.getResults().getToken());
                                return VerifyApiService.createVerifyApiServiceInstance().verifyOtp(accntNum, sendOtpResponse.getResults().getToken(), "", "MOBILE_NUMBER", AppUtils.getDeviceID(context));
                            }
                        })
                        .subscribe(new Consumer<VerifyOtpResponse>() {
                            @Override
                            public void accept(VerifyOtpResponse verifyOtpResponse) throws Exception {
                                // The IDs are stored in the subscriber and not in doOnNext, so a
                                // failure while storing them is not sent to the error consumer.
                                VerifyOtpData encryptedData = AndroidCipherUtils.encryptDeveloperIDandClientID(context, verifyOtpResponse.getResults().getDeveloperID(), verifyOtpResponse.getResults().getClientID());
                                UserPrefs.setDevIdByCustomerID(accntNum, encryptedData.getDeveloperID());
                                UserPrefs.setClientIdByCustomerID(accntNum, encryptedData.getClientID());
                                view.onSuccessSilentLogin();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                try {
                                    Log.e(TAG, "VOP13");
                                    String stringResponse = ((HttpException) throwable).response().errorBody().string();
                                    BaseResponse errorResponse = new Gson().fromJson(stringResponse, BaseResponse.class);
                                    // This match is case-sensitive, unlike the other handlers. An
                                    // error body that can't be parsed gives onFailSilentLogin,
                                    // while any other parsed message gives onFailVerifyOtp.
                                    if (errorResponse.getError().getMessage().equals("No user found")) {
                                        view.onInvalidVerifyOtp();
                                    } else {
                                        view.onFailVerifyOtp(throwable);
                                    }
                                } catch (Exception e) {
                                    view.onFailSilentLogin(throwable);
                                }
                            }
                        })
        );
    }

    /**
     * Writes a zero error count stamped with the current time for all three channels of the
     * current account.
     */
    private void resetVerifRetries() {
        VerifPrefs.saveOtpRetrySecQuestion(intermediaryData.getAccountNum(),
                gson.toJson(new VerificationRetry(System.currentTimeMillis(), 0)));
        VerifPrefs.saveOtpRetryEmail(intermediaryData.getAccountNum(),
                gson.toJson(new VerificationRetry(System.currentTimeMillis(), 0)));
        VerifPrefs.saveOtpRetrySms(intermediaryData.getAccountNum(),
                gson.toJson(new VerificationRetry(System.currentTimeMillis(), 0)));
    }


    /**
     * Counts one failed attempt for the given channel. Postpaid accounts keep separate email and
     * SMS counters. Prepaid accounts go through handlePrepaidOTP. Any other account type changes
     * nothing.
     */
    public void updateRetryCount(VerificationMedium medium) {

        String accountType = intermediaryData.getAccountType();

        if (accountType.equals("POSTPAID")) {
            boolean shouldIncrementCToMax = false;

            if (medium.equals(VerificationMedium.EMAIL)) {

                Gson gson = new Gson();
                VerificationRetry verificationRetry =
                        gson.fromJson(
                                VerifPrefs.getOtpRetryEmail(intermediaryData.getAccountNum()),
                                VerificationRetry.class);
                // If nothing is stored yet, Gson returns null, and counting starts again from
                // zero.
                if (verificationRetry == null) {
                    verificationRetry = new VerificationRetry(System.currentTimeMillis(), 0);
                }

                // For email, exhaustion is checked before this attempt is saved, so the checks see
                // only earlier attempts. When a screen is shown, the counter is not incremented.
                if (ExhaustionUtil.isAllPostpaidVerMediumExhausted(intermediaryData.getAccountNum())) {
                    shouldIncrementCToMax = false;
                    view.goToExhauseAllPostpaid();
                } else if (ExhaustionUtil.isEmailExhausted(intermediaryData.getAccountNum())) {
                    shouldIncrementCToMax = false;
                    view.goToExhaustPostpaid();
                } else {
                    shouldIncrementCToMax = true;
                }

                int retries = verificationRetry.getErrorCount();

                if (shouldIncrementCToMax) {
                    verificationRetry.incrementErrorCount();
                    verificationRetry.setLastRequestTimeStamp(System.currentTimeMillis());
                    String json = gson.toJson(verificationRetry);

                    VerifPrefs.saveOtpRetryEmail(intermediaryData.getAccountNum(), json);
                }

            } else if (medium.equals(VerificationMedium.MOBILE_NO)) {
                // For SMS, the attempt is saved first and the checks run after, so the attempt
                // that reaches the limit moves the view to the exhausted screen right away.
                VerificationRetry verificationRetry =
                        ExhaustionUtil.getSmsRetry(intermediaryData.getAccountNum());
                verificationRetry.incrementErrorCount();
                verificationRetry.setLastRequestTimeStamp(System.currentTimeMillis());

                VerifPrefs.saveOtpRetrySms(intermediaryData.getAccountNum(),
                        gson.toJson(verificationRetry));

                if (ExhaustionUtil.isAllPostpaidVerMediumExhausted(intermediaryData.getAccountNum())) {
                    view.goToExhauseAllPostpaid();
                } else if (ExhaustionUtil.isSmsExhausted(intermediaryData.getAccountNum())) {
                    view.goToExhaustPostpaid();
                }
            }
        }
        else if (intermediaryData.getAccountType().equals("PREPAID")){
            handlePrepaidOTP(false,0);
        }
    }

    /**
     * Counts a prepaid SMS failure. When the server reports a lock with a non-zero end time, the
     * counter goes straight to its maximum; otherwise it goes up by one. For example, the 405 path
     * passes true and the parsed milliseconds, so the counter is maxed, while updateRetryCount
     * passes false and 0, so it adds one. The end time is only tested for zero and is not stored.
     */
    void handlePrepaidOTP(boolean isLocked,long otpLockEnd){
        Log.e(TAG, "VOP14");
        VerificationRetry verificationRetry =
                ExhaustionUtil.getSmsRetry(intermediaryData.getAccountNum());

        if (isLocked && otpLockEnd != 0){
            verificationRetry.setToMaxError();
            verificationRetry.setLastRequestTimeStamp(System.currentTimeMillis());
        }else {
            verificationRetry.incrementErrorCount();
            verificationRetry.setLastRequestTimeStamp(System.currentTimeMillis());
        }


        VerifPrefs.saveOtpRetrySms(intermediaryData.getAccountNum(),
                gson.toJson(verificationRetry));

        // This check reads the counter after it was saved above, so the current attempt counts.
        if (ExhaustionUtil.isSmsExhausted(intermediaryData.getAccountNum())) {
            view.goToExhaustPrepaid();
    }
    }



    /**
     * Loads the stored intermediary data, sets its verified flag and saves it again through its
     * own save method. Both verify paths that store encrypted IDs call this with true.
     */
    public void saveAccount(boolean verified) {
        Log.e(TAG, "VOP15");
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
        intermediaryData.setVerified(verified);
        intermediaryData.save();
    }
}
