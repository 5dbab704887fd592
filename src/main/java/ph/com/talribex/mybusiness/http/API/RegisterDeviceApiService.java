/*
 * Registers and unregisters the app's device with the backend. A lazily created singleton builds a
 * Retrofit client and a RegisterDeviceApi proxy for registration. Unregistration instead builds a
 * new client on every call, keyed to a given customer. Each call checks whether the relevant
 * access token has expired and, if so, chains a token request before the device request.
 * createRegisterDeviceRequest collects device, app and account details into the registration body.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.RegisterDeviceRequest;
import ph.com.talribex.mybusiness.http.model.RegisterDeviceResponse;
import ph.com.talribex.mybusiness.http.model.UnregisterDeviceRequest;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RegisterDeviceApiService extends BaseApiService {

    private static RegisterDeviceApiService registerDeviceApiService;

    private RegisterDeviceApi registerDeviceApi;

    /**
     * Replaces the inherited retrofit field with a dedicated client, and creates the proxy from it
     * afterwards.
     */
    private RegisterDeviceApiService() {
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000L, 32000L, true).build())
                .build();
        registerDeviceApi = retrofit.create(RegisterDeviceApi.class);
    }

    public static RegisterDeviceApiService createRegisterDeviceApiServiceInstance() {
        if (registerDeviceApiService == null) {
            registerDeviceApiService = new RegisterDeviceApiService();
        }
        return registerDeviceApiService;
    }

    /**
     * The token and UserPrefs lookups use the logged-in user from LoginStatePrefs, not any value
     * inside registerDeviceRequest.
     */
    public Observable<RegisterDeviceResponse> registerDevice(Context context, RegisterDeviceRequest registerDeviceRequest) {
        String customerIdentifier = LoginStatePrefs.getCurrentUserId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerIdentifier,
                            UserPrefs.getDevIdByCustomerID(customerIdentifier),
                            UserPrefs.getClientIdByCustomerID(customerIdentifier))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<RegisterDeviceResponse>>() {
                        @Override
                        public ObservableSource<RegisterDeviceResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return registerDeviceApi.registerDevice(registerDeviceRequest);
                        }
                    });

        }
        return registerDeviceApi.registerDevice(registerDeviceRequest);

    }

    /**
     * Every call builds a new Retrofit client and proxy, so the per-customer client is not reused
     * between calls.
     */
    public Observable<RegisterDeviceResponse> unregisterDevice(Context context, UnregisterDeviceRequest unregisterDeviceRequest, String customerIdentifier) {
        // Separate client built for the given customer rather than the current user
        RegisterDeviceApi unRegisterDeviceApi = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000L, 32000L, true, customerIdentifier).build())
                .build().create(RegisterDeviceApi.class);

        // Expiry is checked for customerIdentifier rather than for the current user, so removing
        // another stored account's device refreshes that account's token.
        if (AccessTokenPrefs.isAccessTokenExpired(customerIdentifier)) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerIdentifier,
                            UserPrefs.getDevIdByCustomerID(customerIdentifier), UserPrefs.getClientIdByCustomerID(customerIdentifier))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<RegisterDeviceResponse>>() {
                        @Override
                        public ObservableSource<RegisterDeviceResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            // Uses the per-customer proxy built above, so the chained delete goes
                            // through the same client as the direct path.
                            return unRegisterDeviceApi.deleteDevice(unregisterDeviceRequest);
                        }
                    });
        }
        return unRegisterDeviceApi.deleteDevice(unregisterDeviceRequest);

    }

    /**
     * Reads device facts from Build, AppUtils and SettingsPrefs, and account details from the
     * given Account. A null account throws NullPointerException at the getAccountNum call. For
     * example, a release string of "10" gives an os version of "Android 10".
     */
    public static RegisterDeviceRequest createRegisterDeviceRequest(Context context, Account account) {
        RegisterDeviceRequest registerDeviceRequest = new RegisterDeviceRequest();
        registerDeviceRequest.setOsVersion("Android " + Build.VERSION.RELEASE);
        registerDeviceRequest.setAppVersion(AppUtils.getVersionName(context));
        registerDeviceRequest.setDeviceId(AppUtils.getDeviceID(context));
        registerDeviceRequest.setDeviceName(AppUtils.getDeviceName());
        registerDeviceRequest.setDeviceModel(Build.MODEL);
        registerDeviceRequest.setDeviceToken(SettingsPrefs.getDeviceToken());
        registerDeviceRequest.setAccountNumber(account.getAccountNum());
        registerDeviceRequest.setEmail(account.getEmail());
        registerDeviceRequest.setCustomerType(account.getAccountType());
        return registerDeviceRequest;
    }
}
