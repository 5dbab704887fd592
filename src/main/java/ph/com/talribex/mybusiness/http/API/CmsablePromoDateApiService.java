/*
 * Gives callers a shared service that fetches all CMS promotion spiels for a customer. When stored
 * prefs mark the access token expired, it requests a new token first. That path chains the token
 * request into the fetch with flatMap, so the fetch starts only after a token response is emitted.
 * Otherwise the fetch Observable is returned directly.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.CmsablePromoDateResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

public class CmsablePromoDateApiService extends BaseApiService {

    private final CmsablePromoDateApi api;
    private static CmsablePromoDateApiService apiService;

    public CmsablePromoDateApiService() {
        // Reads the retrofit field inherited from BaseApiService, so that field must already be
        // non-null when this constructor runs.
        api = retrofit.create(CmsablePromoDateApi.class);
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same instance on later
     * calls.
     */
    public static CmsablePromoDateApiService createServiceInstance() {
        if (apiService == null) {
            apiService = new CmsablePromoDateApiService();
        }
        return apiService;
    }

    public Observable<CmsablePromoDateResponse> getAllCmsableDates(final Context context, final String customerIdentifier) {
        // On the expired path the token response itself is not used; it only gates the fetch. If
        // the token call errors, flatMap passes the error on and no fetch is made.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerIdentifier,
                            UserPrefs.getDevIdByCustomerID(customerIdentifier),
                            UserPrefs.getClientIdByCustomerID(customerIdentifier))
                         .flatMap(new Function<AccessTokenResponse, ObservableSource<CmsablePromoDateResponse>>() {
                        @Override
                        public ObservableSource<CmsablePromoDateResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {

                            return api.getAllCmsablePromoDates(customerIdentifier);

                        }
                    });
        } else {
            return api.getAllCmsablePromoDates(customerIdentifier);
        }
    }
}
