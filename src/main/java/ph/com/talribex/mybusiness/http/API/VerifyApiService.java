/*
 * Wraps a Retrofit interface for account verification, one-time passwords, security questions and
 * session logout, and exposes each call as an RxJava Observable. One shared instance builds the
 * Retrofit client once. Most request methods fill a request model from their arguments, run the
 * call on the computation scheduler and deliver results on the Android main thread. verifyAccount
 * also merges the response into the stored IntermediaryData, so later steps of the flow can read
 * the account's contact details. logoutSession and forcedLogin get an access token through
 * AccessTokenApiService, using the device and client ids saved for the current user.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.Error;
import ph.com.talribex.mybusiness.http.model.SecurityQuestionRequest;
import ph.com.talribex.mybusiness.http.model.SecurityQuestionResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpRequest;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountRequest;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.model.VerifyOtpRequest;
import ph.com.talribex.mybusiness.http.model.VerifyOtpResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class VerifyApiService extends BaseApiService {

    public static final String TAG = VerifyApiService.class.getSimpleName();
    /**
     * Lazily created shared instance returned by createVerifyApiServiceInstance; it stays null
     * until the first call.
     */
    private static VerifyApiService verifyApiService;
    /**
     * Retrofit proxy built once in the constructor; every request method goes through it.
     */
    private VerifyApi verifyApi;

    private VerifyApiService() {
        Log.i(TAG, "VerifyApiService");

        // Assigns the retrofit field inherited from BaseApiService. Gson handles JSON bodies, and
        // the RxJava 2 adapter makes the interface methods return Observables.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000L,
                        32000L, true).build())
                .build();
        verifyApi = retrofit.create(VerifyApi.class);
    }

    /**
     * The first call constructs the service and every later call returns that same instance, so
     * the Retrofit and OkHttp clients are built only once.
     */
    public static VerifyApiService createVerifyApiServiceInstance() {

        if (verifyApiService == null)
            verifyApiService = new VerifyApiService();

        return verifyApiService;
    }

    /**
     * Sends the customer identifier for verification. Each emitted response is merged into the
     * persisted IntermediaryData before the subscriber sees it. Because doOnNext comes after
     * observeOn, that write happens on the main thread.
     */
    public Observable<VerifyAccountResponse> verifyAccount(String customerId) {
        Log.i(TAG, "verifyAccount");

        VerifyAccountRequest request = new VerifyAccountRequest();
        request.setCustomerIdentifier(customerId);

        return verifyApi.verifyAccount(request)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<VerifyAccountResponse>() {
                    @Override
                    public void accept(VerifyAccountResponse verifyAccountResponse) throws Exception {
                        Log.i(TAG, "verifyAccount");
                        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
                        // The saved data is reused only when it belongs to this exact customerId,
                        // compared case-sensitively; otherwise a new object is built from the
                        // response. Example: saved "1001" with a request for "1001" keeps the old
                        // object and its OTP timestamp, while a request for "2002" starts from a
                        // fresh one.
                        if (intermediaryData == null ||
                                !customerId.equals(intermediaryData.getAccountNum())) {
                            intermediaryData = new IntermediaryData(verifyAccountResponse);
                        }

                        // If the object in hand still names a different account, even ignoring
                        // case, its OTP timestamp is cleared to 0 before the account number is
                        // overwritten below. This keeps a timestamp from another account from
                        // carrying over.
                        if (intermediaryData.getAccountNum() != null &&
                                !customerId.equalsIgnoreCase(intermediaryData.getAccountNum()))
                            intermediaryData.setOtpTimestamp(0);

                        intermediaryData.setAccountNum(customerId);
                        intermediaryData.setMobileNumber(verifyAccountResponse.getResults().getMobileNumber());
                        intermediaryData.setEmail(verifyAccountResponse.getResults().getEmail());
                        intermediaryData.setAccountType(verifyAccountResponse.getResults().getType());
                        intermediaryData.setShouldAskEmail(verifyAccountResponse.getResults().shouldAskEmail());
                        intermediaryData.setShouldAskMobile(verifyAccountResponse.getResults().shouldAskMobile());
                        // A null identifier in the response keeps whatever identifier the data
                        // already held.
                        if (verifyAccountResponse.getResults().getIdentifier() != null) {
                            intermediaryData.setIdentifier(verifyAccountResponse.getResults().getIdentifier());
                        }
                        // Saving here makes the merged data available to later steps even when the
                        // subscriber ignores the emitted response.
                        IntermediaryDataUtil.saveIntermediaryData(intermediaryData);
                    }
                });
    }

    /**
     * Builds the OTP send request. isEmailSent and isMobileSent pick the email and SMS channels
     * independently, so both, either or neither can be requested.
     */
    public Observable<SendOtpResponse> sendOtp(String customerId, boolean isEmailSent, boolean isMobileSent,
                                               String deviceId, boolean isSilent) {
        Log.i(TAG, "sendOtp");

        SendOtpRequest request = new SendOtpRequest();
        request.setCustomerIdentifier(customerId);
        request.setSms(isMobileSent);
        request.setEmail(isEmailSent);
        request.setDeviceID(deviceId);
        request.setSilent(isSilent);

        return verifyApi.sendOtp(request)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the entered code together with the token from the send step (otpFrom). customerId goes
     * both into the body and as a separate argument to the API method.
     */
    public Observable<VerifyOtpResponse> verifyOtp(String customerId, String otpFrom, String otp,
                                                   String type, String verifyType, String deviceToken) {
        Log.i(TAG, "verifyOtp");

        VerifyOtpRequest request = new VerifyOtpRequest();
        request.setCustomerIdentifier(customerId);
        request.setToken(otpFrom);
        request.setCode(otp);
        request.setType(type);
        request.setDeviceID(deviceToken);
        // The hash field is set only for a non-empty verifyType; a null or empty value leaves it
        // unset.
        if (!ValidationUtils.isEmpty(verifyType))
            request.setHash(verifyType);

        return verifyApi.verifyOtp(request, customerId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Convenience overload that passes a null device id to the full verifyOtp.
     */
    public Observable<VerifyOtpResponse> verifyOtp(String customerId, String otpFrom, String otp,
                                                   String type, String verifyType) {
        Log.i(TAG, "verifyOtp");

        return verifyOtp(customerId, otpFrom, otp, type, verifyType, null);
    }

    /**
     * Calls the force-expire endpoint to end the session. When the stored token is marked expired,
     * a new access token is requested first, and the logout call starts only after it emits. The
     * direct branch adds no subscribeOn or observeOn, so with the default RxJava 2 call adapter it
     * runs on whichever thread subscribes.
     */
    public Observable<Error> logoutSession(final Context context) {

        String accountNum = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, accountNum, UserPrefs.getDevIdByCustomerID(accountNum),
                            UserPrefs.getClientIdByCustomerID(accountNum))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<Error>>() {
                        @Override
                        public ObservableSource<Error> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            // The token response is not read here; its arrival only gates the
                            // logout request.
                            return verifyApi.forceExpireToLogout();
                        }
                    });
        }
        return verifyApi.forceExpireToLogout();

    }


    /**
     * Requests an access token for the current user and stores it globally and per account. It
     * then requests a token again and emits that second response to the subscriber.
     */
    public Observable<AccessTokenResponse> forcedLogin(final Context context) {

        final String accountNum = LoginStatePrefs.getCurrentUserId();
        SendOtpRequest sendOtpRequest = new SendOtpRequest();

        return AccessTokenApiService.createAccessTokenApiServiceInstance()
                .getAccessToken(context, accountNum, UserPrefs.getDevIdByCustomerID(accountNum),
                        UserPrefs.getClientIdByCustomerID(accountNum))
                .flatMap(new Function<AccessTokenResponse, ObservableSource<AccessTokenResponse>>() {
                    @Override
                    public ObservableSource<AccessTokenResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                        // The token and its expiry go to the global AccessTokenPrefs and to the
                        // per-account UserPrefs entries keyed by accountNum.
                        AccessTokenPrefs.
                                saveAccessToken(accessTokenResponse.getResults().getAccessToken(),
                                        accessTokenResponse.getResults().getExpiresIn());
                        UserPrefs.
                                setAccessToken(accountNum, accessTokenResponse.getResults().getAccessToken(),
                                        accessTokenResponse.getResults().getExpiresIn());

                        UserPrefs.setExpiresIn(accountNum, accessTokenResponse.getResults().getExpiresIn());
                        // The returned Observable is a fresh token request, so subscribers receive
                        // this response rather than the one saved above.
                        return AccessTokenApiService.createAccessTokenApiServiceInstance()
                                .getAccessToken(context, accountNum, UserPrefs.getDevIdByCustomerID(accountNum),
                                        UserPrefs.getClientIdByCustomerID(accountNum));
                    }
                });
    }

    /**
     * Passes the caller-built request straight through with no scheduler changes, so the caller
     * decides which threads are used.
     */
    public Observable<SecurityQuestionResponse> securityQuestion(SecurityQuestionRequest securityQuestionRequest) {
        Log.i(TAG, "securityQuestion");
        return verifyApi.securityQuestion(securityQuestionRequest);
    }
}
