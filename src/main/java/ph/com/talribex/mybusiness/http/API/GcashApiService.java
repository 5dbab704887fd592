/*
 * Requests a GCash payment token through its own Retrofit instance. A request built by
 * createGcashRequest from stored payment prefs is passed to getPaymentTokenGcash. When stored
 * prefs mark the access token expired, that method first requests a new token for the logged-in
 * user and chains the POST behind it with flatMap. The one instance is created lazily.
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
import ph.com.talribex.mybusiness.http.model.GcashRequest;
import ph.com.talribex.mybusiness.http.model.GcashResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GcashApiService extends BaseApiService {

    private GcashApi gcashAPI;

    private static GcashApiService gcashApiService;

    /**
     * The constructor is private, so this lazily created instance is the only one callers can get.
     */
    public static GcashApiService createRegisterDeviceApiServiceInstance() {
        if (gcashApiService == null) {
            gcashApiService = new GcashApiService();
        }
        return gcashApiService;
    }

    private GcashApiService() {
        // Overwrites the inherited retrofit with one using RxJava2 call adapters, Gson conversion,
        // BASE_URL and a client from OkHttpClientFactory. gcashAPI below is created from this
        // replacement, so the assignment must come first.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(2,
                        32000L,
                        32000L,
                        true)
                        .build())
                .build();

        gcashAPI = retrofit.create(GcashApi.class);
    }

    public Observable<GcashResponse> getPaymentTokenGcash(final Context context, final GcashRequest gcashRequest) {

        // The logged-in user's id supplies the customer, device and client ids for a token
        // refresh; the request body is not changed.
        final String cutomerNumber = LoginStatePrefs.getCurrentUserId();
        // When expired, the token response only gates the POST. If the token call errors, flatMap
        // passes the error on and the GCash request is never sent.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context,
                            cutomerNumber,
                            UserPrefs.getDevIdByCustomerID(cutomerNumber),
                            UserPrefs.getClientIdByCustomerID(cutomerNumber))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<GcashResponse>>() {
                        @Override
                        public ObservableSource<GcashResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return gcashAPI.getGcashToken(gcashRequest);
                        }
                    });
        } else {
            return gcashAPI.getGcashToken(gcashRequest);
        }

    }


    /**
     * Recipients must be non-null because its size is read. An empty list charges the single
     * stored amount and leaves recipients unset on the request.
     */
    public static GcashRequest createGcashRequest(Context context, Account account, ArrayList<String> recipients) {

        GcashRequest gcashRequest = new GcashRequest();
        // The same account number fills both the account number and msisdn fields.
        gcashRequest.setAccountNumber(account.getAccountNum());
        gcashRequest.setMsisdn(account.getAccountNum());
        Log.e("GCASHREQ", account.getAccountNum());
        gcashRequest.setEmailAddress(AccessTokenPrefs.getKeyPaymentEmail());
        // The amount is charged once per recipient when recipients are given
        if (recipients.size() > 0) {
            // For example, a stored amount of 50 with three recipients sets an amount of 150.
            gcashRequest.setAmount(AccessTokenPrefs.getPaymentAmount() * recipients.size());
        } else {
            gcashRequest.setAmount(AccessTokenPrefs.getPaymentAmount());
        }

        gcashRequest.setServiceID(AccessTokenPrefs.getKeyPaymentPromoCode());
        if (recipients.size() > 0) {
            gcashRequest.setRecipients(recipients);
        }
        gcashRequest.setDeviceID(AppUtils.getDeviceID(context));
        // The transaction type, notification paths, environment and order values are fixed for
        // every request built here.
        gcashRequest.setTransactionType("N");
        gcashRequest.setNotificationUrls(gcashRequest.new NotificationUrls("/PAYMENT/SERVICE/SUCCESS", "/PAYMENT/SERVICE/FAIL"));
        gcashRequest.setEnvironmentInformation(gcashRequest.new EnvironmentInformation("WEB", "WEB"));
        gcashRequest.setOrder(gcashRequest.new Order("Bill"));

        return gcashRequest;
    }
}
