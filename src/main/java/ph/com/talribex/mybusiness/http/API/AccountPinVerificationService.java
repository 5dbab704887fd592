/*
 * Sends one-time-code requests and OTP-confirmed account updates through
 * AccountPinVerificationApi, using a shared instance with its own Retrofit. Each method builds its
 * request body from its arguments, refreshes the access token first when AccessTokenPrefs reports
 * it expired, and then flat-maps into the API call. Unlike AccountApiService, both branches
 * subscribe on the computation scheduler and observe on the Android main thread. Results therefore
 * arrive on the main thread whichever branch runs.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.AccountSendOtpRequest;
import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.AccountUpdateRequest;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccountPinVerificationService extends BaseApiService {

    /**
     * Retrofit proxy built from the retrofit instance this class assigns in its constructor.
     */
    private AccountPinVerificationApi accountPinVerifAPI;
    /**
     * Shared instance, created lazily by createAccountPinVerificationServiceInstance.
     */
    private static AccountPinVerificationService accountPinVerificationService;

    private AccountPinVerificationService() {
        super();
        // Replaces the retrofit field that the superclass constructor just set. The interface
        // created next must come after this assignment so that it binds to this instance.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseApiService.BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000L, 32000L, true).build())
                .build();
        accountPinVerifAPI = retrofit.create(AccountPinVerificationApi.class);
    }

    /**
     * Builds the service on first use and then returns the same object to every caller.
     */
    public static AccountPinVerificationService createAccountPinVerificationServiceInstance() {

        if (accountPinVerificationService == null) {
            accountPinVerificationService = new AccountPinVerificationService();
        }

        return accountPinVerificationService;
    }

    /**
     * Puts the identifier, email, mobile number and otp into one AccountUpdateRequest, with otp
     * stored as its code. The identifier also keys the token refresh.
     */
    public Observable<AccountUpdateResponse> updateAccountWithOtp(final Context context, final String customerIdentifier,
                                                                  final String emailAddress, final String mobileNumber,
                                                                  final String otp) {
        final AccountUpdateRequest accountUpdateRequest = new AccountUpdateRequest();
        accountUpdateRequest.setCustomerIdentifier(customerIdentifier);
        accountUpdateRequest.setEmailAddress(emailAddress);
        accountUpdateRequest.setMobileNumber(mobileNumber);
        accountUpdateRequest.setCode(otp);

        // Evaluated at call time, so a later subscription still follows the branch chosen here.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerIdentifier, UserPrefs.getDevIdByCustomerID(customerIdentifier), UserPrefs.getClientIdByCustomerID(customerIdentifier))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<AccountUpdateResponse>>() {
                        @Override
                        public ObservableSource<AccountUpdateResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            // The schedulers are attached to the inner call, so the update runs on
                            // the computation scheduler and its response is delivered on the main
                            // thread after the token step.
                            return accountPinVerifAPI.updateAccountWithOtp(accountUpdateRequest).subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    });
        }

        // Same scheduler pair on the direct path, keeping delivery on the main thread in both
        // cases.
        return accountPinVerifAPI.updateAccountWithOtp(accountUpdateRequest).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * resend is copied into the request flag unchanged; whether a code is sent again is decided by
     * the server.
     */
    public Observable<AccountSendOtpResponse> accountSendOtp(final Context context, final String customerIdentifier,
                                                             final String emailAddress, final String mobileNumber,
                                                             final boolean resend) {
        final AccountSendOtpRequest accountSendOtpRequest = new AccountSendOtpRequest();
        accountSendOtpRequest.setCustomerIdentifier(customerIdentifier);
        accountSendOtpRequest.setEmailAddress(emailAddress);
        accountSendOtpRequest.setMobileNumber(mobileNumber);
        accountSendOtpRequest.setResend(resend);

        // Like updateAccountWithOtp, the refresh uses the stored device and client ids for
        // customerIdentifier before the OTP request is sent.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerIdentifier, UserPrefs.getDevIdByCustomerID(customerIdentifier), UserPrefs.getClientIdByCustomerID(customerIdentifier))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<AccountSendOtpResponse>>() {
                        @Override
                        public ObservableSource<AccountSendOtpResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountPinVerifAPI.accountSendOtp(accountSendOtpRequest).subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    });
        }

        return accountPinVerifAPI.accountSendOtp(accountSendOtpRequest).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
