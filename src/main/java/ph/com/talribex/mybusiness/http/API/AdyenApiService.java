/*
 * Requests a payment token and assembles the request for it. getPaymentToken follows the shared
 * pattern: when the stored access token has expired, it fetches a new one for the logged-in user
 * and then posts the request; otherwise it posts straight away. createAdyenRequest is static and
 * fills an AdyenRequest from fixed values, AppUtils and values stored in AccessTokenPrefs, so
 * those prefs must hold the payment values before it is called.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.AdyenRequest;
import ph.com.talribex.mybusiness.http.model.AdyenResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AdyenApiService extends BaseApiService {

    private AdyenApi adyenApi;

    private static AdyenApiService registerDeviceApiService;

    /**
     * Rebuilds retrofit with a client whose first factory argument is 2 rather than the base
     * class's 0, keeping the same timeouts. AdyenApi must be created after this assignment.
     */
    private AdyenApiService() {
        super();
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(2, 32000L, 32000L, true).build())
                .build();
        adyenApi = retrofit.create(AdyenApi.class);
    }

    /**
     * Returns the single shared AdyenApiService, constructing it on the first call.
     */
    public static AdyenApiService createRegisterDeviceApiServiceInstance() {

        if (registerDeviceApiService == null) {
            registerDeviceApiService = new AdyenApiService();
        }
        return registerDeviceApiService;
    }

    public Observable<AdyenResponse> getPaymentToken(final Context context, final AdyenRequest adyenRequest) {
        // The token refresh uses the logged-in user, while adyenRequest is posted exactly as the
        // caller built it.
        final String customerId = LoginStatePrefs.getCurrentUserId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId,
                            UserPrefs.getDevIdByCustomerID(customerId),
                            UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<AdyenResponse>>() {
                        @Override
                        public ObservableSource<AdyenResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return adyenApi.getAdyenToken(adyenRequest);
                        }
                    });
        }
        return adyenApi.getAdyenToken(adyenRequest);
    }

    /**
     * A null accountsConcerned throws at its first size() call.
     */
    public static AdyenRequest createAdyenRequest(Context context, Account account, ArrayList<String> accountsConcerned) {
        AdyenRequest adyenRequest = new AdyenRequest();

        adyenRequest.setDeviceID(AppUtils.getDeviceID(context));
        adyenRequest.setCountryCode("PH");
        adyenRequest.setShopperLocale("en_US");
        adyenRequest.setChannel("android");
        adyenRequest.setServiceID(AccessTokenPrefs.getKeyPaymentPromoCode());
        adyenRequest.setAmountCurrency("PHP");
        adyenRequest.setBrowserInfo(adyenRequest.getBrowserInfo());
        adyenRequest.setTransactionType(adyenRequest.getTransactionType());
        adyenRequest.setMsisdn(account.getAccountNum());
        adyenRequest.setEmailAddress(AccessTokenPrefs.getKeyPaymentEmail());
        adyenRequest.setReturnUrl(AccessTokenPrefs.getAdyenReturnURL());
        adyenRequest.setOrigin("https://payments.example/consumer");
        adyenRequest.setAllowedPaymentMethods(new String[]{"mc", "visa"});
        adyenRequest.setAdyen_token(AccessTokenPrefs.getAdyenSDKToken());

        // With zero or one recipient, the amount is the stored total. With more, it is the
        // per-account amount times the count plus the convenience fee; for example, 500 per
        // account for 3 accounts with a fee of 20 gives 500*3+20 = 1520.
        if (accountsConcerned.size() <= 1) {
            adyenRequest.setAmount(AccessTokenPrefs.getPaymentTotalAmount());
            Log.e("adyenapi", "called" + AccessTokenPrefs.getPaymentTotalAmount());
        } else {
            Log.e("adyenapi", "called!");
            adyenRequest.setAmount(AccessTokenPrefs.getPaymentAmount() * accountsConcerned.size() + AccessTokenPrefs.getConvenienceFee());
        }

        // An empty list leaves recipients unset, so only requests naming at least one account
        // carry them.
        if (accountsConcerned.size() > 0) {
            adyenRequest.setRecipients(accountsConcerned);
        }

        return adyenRequest;
    }

}
