/*
 * Subscribes a customer to a promo paid from prepaid wifi load. A lazily created singleton builds
 * its own Retrofit client and the PrepaidWifiApi proxy. At call time it checks whether the stored
 * access token has expired and, if so, fetches a new token for the request's customer before
 * posting the provision request. The static createProvision helper assembles the request that the
 * subscribe call sends.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.ProvisionRequest;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PrepaidWifiApiService extends BaseApiService {

    private final PrepaidWifiApi prepaidWifiApi;
    private static PrepaidWifiApiService prepaidWifiApiService;

    /**
     * Check-then-create lazy singleton; every later call returns the first instance.
     */
    public static PrepaidWifiApiService createPrepaidWifiApiService() {
        if (prepaidWifiApiService == null) {
            prepaidWifiApiService = new PrepaidWifiApiService();
        }
        return prepaidWifiApiService;
    }

    private PrepaidWifiApiService() {
        // Overwrites the inherited retrofit field with a client built with RxJava2 and Gson
        // adapters and these OkHttpClientFactory arguments. The proxy must be created after this
        // assignment so that it uses this client.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000L, 32000L, true).build())
                .build();
        prepaidWifiApi = retrofit.create(PrepaidWifiApi.class);
    }

    public Observable<ProvisionResponse> subscribeToPromoViaPrepaidWifiLoad(Context context,
                                                                            ProvisionRequest provisionRequest) {
        // The expiry check runs when this method is called, not when the Observable is subscribed.
        // An Observable kept and subscribed later still follows the branch chosen at call time.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            // The token request is keyed by the request's own customer id, and that id is also
            // used to look up the device and client ids in UserPrefs.
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, provisionRequest.getCustomerId(),
                            UserPrefs.getDevIdByCustomerID(provisionRequest.getCustomerId()), UserPrefs.getClientIdByCustomerID(provisionRequest.getCustomerId()))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<ProvisionResponse>>() {
                        @Override
                        public ObservableSource<ProvisionResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return prepaidWifiApi.subscribeToPromoViaPrepaidWifiLoad(provisionRequest);
                        }
                    });

        }
        return prepaidWifiApi.subscribeToPromoViaPrepaidWifiLoad(provisionRequest);
    }

    /**
     * Copies the four arguments into a new request without checking them, so null or empty values
     * pass straight through to the server.
     */
    public static ProvisionRequest createProvision(String customerId, String promoname, String origin, String deviceId) {
        ProvisionRequest provisionRequest = new ProvisionRequest();
        provisionRequest.setOrigin(origin);
        provisionRequest.setCustomerId(customerId);
        provisionRequest.setDeviceID(deviceId);
        provisionRequest.setPromoName(promoname);
        return provisionRequest;
    }
}
