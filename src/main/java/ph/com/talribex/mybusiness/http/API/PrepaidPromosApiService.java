/*
 * Fetches three kinds of prepaid promo lists (the plain list, tack-ons and KYC promos) for a
 * mobile number through the PrepaidPromosApi Retrofit interface. Each public method takes an is_pp
 * flag. When the flag is true, it first requests an access token for that number, using the device
 * and client ids stored in UserPrefs, and then chains the promo call with flatMap. When the flag
 * is false, it calls the endpoint directly. A single instance is created lazily and reused.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.PrepaidPromosResponse;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

public class PrepaidPromosApiService extends BaseApiService {

    /**
     * Built once in the constructor from the inherited retrofit field and shared by all three
     * lookups.
     */
    private PrepaidPromosApi api;
    private static PrepaidPromosApiService service;

    /**
     * Lazily creates the shared instance on the first call and returns that same object on later
     * calls.
     */
    public static PrepaidPromosApiService createService() {
        if (service == null) {
            service = new PrepaidPromosApiService();
        }
        return service;
    }

    /**
     * Unlike most sibling services, this constructor does not build its own Retrofit, so it relies
     * on the retrofit field being set up by BaseApiService before this line runs.
     */
    private PrepaidPromosApiService() {
        api = retrofit.create(PrepaidPromosApi.class);
    }

    /**
     * Called with is_pp true, the returned Observable requests the token first. Each token
     * response it emits triggers one promo request, and the token value itself is ignored.
     */
    public Observable<PrepaidPromosResponse> getPrepaidPromos(Context context, String msisdn, boolean is_pp) {
        if (is_pp) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, msisdn,
                            UserPrefs.getDevIdByCustomerID(msisdn), UserPrefs.getClientIdByCustomerID(msisdn))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PrepaidPromosResponse>>() {
                        @Override
                        public ObservableSource<PrepaidPromosResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return api.getPrepaidPromos(msisdn);
                        }
                    });
        }
        return api.getPrepaidPromos(msisdn);
    }

    public Observable<PrepaidPromosResponse> getPrepaidTackons(Context context, String msisdn, boolean is_pp) {
        if (is_pp) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, msisdn,
                            UserPrefs.getDevIdByCustomerID(msisdn), UserPrefs.getClientIdByCustomerID(msisdn))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PrepaidPromosResponse>>() {
                        @Override
                        public ObservableSource<PrepaidPromosResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            // The category is passed as the fixed literal "TACK-ONS", so both
                            // branches of this method query the same category.
                            return api.getTackOns(msisdn, "TACK-ONS");
                        }
                    });
        }
        return api.getTackOns(msisdn, "TACK-ONS");
    }


    public Observable<PrepaidPromosResponse> getPrepaidPromosKYC(Context context, String msisdn, boolean is_pp) {
        if (is_pp) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, msisdn,
                            UserPrefs.getDevIdByCustomerID(msisdn), UserPrefs.getClientIdByCustomerID(msisdn))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PrepaidPromosResponse>>() {
                        @Override
                        public ObservableSource<PrepaidPromosResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            // Both branches send the same fixed "KYC" value, so the only
                            // difference between them is whether a token request runs first.
                            return api.getPrepaidPromosKYC(msisdn, "KYC");
                        }
                    });
        }
        return api.getPrepaidPromosKYC(msisdn, "KYC");
    }
}
