/*
 * Opens payment sessions and builds the payment request, using its own Retrofit with an OkHttp
 * client from OkHttpClientFactory and a lazily created singleton. getToken posts to a URL keyed by
 * the stored payment token id, refreshing the access token first when it has expired.
 * createUserPaymentRequest fills the request from values held in AccessTokenPrefs, so those prefs
 * must be populated before it is called.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.UserPaymentRequest;
import ph.com.talribex.mybusiness.http.model.UserPaymentResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class UserPaymentApiService extends BaseApiService {

    private UserPaymentAPI userPaymentAPI;
    private static UserPaymentApiService userPaymentApiService;

    private UserPaymentApiService() {

        // Replaces the inherited retrofit before create runs, adding the RxJava2 adapter for
        // Observable returns and the Gson converter for the request body.
        this.retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0,
                        32000L, 32000L, true).build())
                .build();

        this.userPaymentAPI = this.retrofit.create(UserPaymentAPI.class);
    }

    /**
     * Returns the shared instance, building it only on the first call.
     */
    public static UserPaymentApiService create() {
        if (userPaymentApiService == null) {
            userPaymentApiService = new UserPaymentApiService();
        }
        return userPaymentApiService;
    }


    //Get Payment API
    public Observable<UserPaymentResponse> getToken(Context context, UserPaymentRequest userPaymentRequest) {
        String customerID = LoginStatePrefs.getCurrentUserId();
        // Both ids are read once when getToken is called and captured by the lambda. The refresh
        // path therefore posts to the same payment id the direct path would.
        String token_payment_id = AccessTokenPrefs.getTokenPaymentId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.
                    getAccessToken(context,
                            customerID, UserPrefs.getDevIdByCustomerID(customerID), UserPrefs.getClientIdByCustomerID(customerID));
            // The token response is ignored and only delays the POST; a token error skips the
            // POST.
            return accessTokenResponseObservable.flatMap(new Function<AccessTokenResponse, ObservableSource<UserPaymentResponse>>() {
                @Override
                public ObservableSource<UserPaymentResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                    return userPaymentAPI.getPaymentSession(userPaymentRequest, token_payment_id);
                }
            });
        } else {
            return userPaymentAPI.getPaymentSession(userPaymentRequest, token_payment_id);
        }

    }

    public static UserPaymentRequest createUserPaymentRequest(Context context, Account account) {
        UserPaymentRequest userPaymentRequest = new UserPaymentRequest();
        // Example with three entries in the MSISDN list and a payment amount of 100: Gcash gives 3
        // × 100 = 300. Any other method adds the convenience fee to 300, giving 315 with a fee of
        // 15.
        if (AccessTokenPrefs.isMultipleAccounts()) {
            // getPaymentMethod must not return null, since equalsIgnoreCase is called on it. The
            // match ignores case, so "GCASH" also takes this branch.
            if(AccessTokenPrefs.getPaymentMethod().equalsIgnoreCase("Gcash")) {
                userPaymentRequest.setAmount(AccessTokenPrefs.getMSISDNList().size() * AccessTokenPrefs.getPaymentAmount());
            } else {
                // Convenience fee is not charged on GCash
                userPaymentRequest.setAmount(AccessTokenPrefs.getConvenienceFee() + (AccessTokenPrefs.getMSISDNList().size() * AccessTokenPrefs.getPaymentAmount()));
            }
        } else {
            // With a single account, the stored total is used as is, with no per-number
            // multiplication and no added fee.
            userPaymentRequest.setAmount(AccessTokenPrefs.getPaymentTotalAmount());

        }
        Log.e("GCASHREQ", account.getAccountNum());
        userPaymentRequest.setEmailAddress(AccessTokenPrefs.getKeyPaymentEmail());
        // The account number is sent as the msisdn, and the promo code below is sent as the
        // service id.
        userPaymentRequest.setMsisdn(account.getAccountNum());
        userPaymentRequest.setService_id(AccessTokenPrefs.getKeyPaymentPromoCode());

        return userPaymentRequest;
    }

}
