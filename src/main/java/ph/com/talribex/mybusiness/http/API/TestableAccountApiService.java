/*
 * Fetches account details, data usage and promo details for one landline account number. The
 * context, account number and expiry flag are fixed when the instance is built. Because the expiry
 * flag is a constructor argument, a caller can choose the branch directly, while the static
 * factory reads it from AccessTokenPrefs. When the flag is true, each method requests an access
 * token and issues the AccountApi call inside flatMap; otherwise it returns the AccountApi
 * observable directly.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.AccountDetailsResponse;
import ph.com.talribex.mybusiness.http.model.DataUsageResponse;
import ph.com.talribex.mybusiness.http.model.PromoDetailsResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

public class TestableAccountApiService extends BaseApiService {

    /**
     * Fixed for the instance's lifetime. An instance built before the token expires keeps taking
     * the direct branch, and one built while expired refreshes on every call.
     */
    private final boolean isAccessTokenExpired;
    private final Context context;
    private final String landlineAccntNum;
    private final AccountApi accountApi;

    /**
     * Reads expiry once at creation, and that result applies to every call on the returned
     * instance.
     */
    public static TestableAccountApiService createInstanceWithContextAndAccntNum(Context context, String landlineAccntNum) {

        boolean isAccessTokenExpired = AccessTokenPrefs.isAccessTokenExpired();

        // This service is not a singleton: each call returns a new instance.
        return new TestableAccountApiService(context, landlineAccntNum, isAccessTokenExpired);
    }

    public TestableAccountApiService(Context context, String landlineAccntNum, boolean isAccessTokenExpired) {
        this.context = context;
        this.landlineAccntNum = landlineAccntNum;
        this.isAccessTokenExpired = isAccessTokenExpired;

        // Each new instance creates its own AccountApi from the inherited retrofit.
        accountApi = retrofit.create(AccountApi.class);
    }

    public Observable<AccountDetailsResponse> getAccountDetails() {
        if (isAccessTokenExpired) {

            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.
                    getAccessToken(context,
                            landlineAccntNum, UserPrefs.getDevIdByCustomerID(landlineAccntNum), UserPrefs.getClientIdByCustomerID(landlineAccntNum));

            return accessTokenResponseObservable.flatMap(new Function<AccessTokenResponse, ObservableSource<AccountDetailsResponse>>() {
                @Override
                public ObservableSource<AccountDetailsResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                    // The token response is ignored; the account call only waits for it, and a
                    // token error skips the call.
                    return accountApi.getAccountDetails(landlineAccntNum);
                }
            });
        } else {
            return accountApi.getAccountDetails(landlineAccntNum);
        }
    }

    public Observable<DataUsageResponse> getDataUsage() {
        if (isAccessTokenExpired) {

            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.
                    getAccessToken(context,
                            landlineAccntNum, UserPrefs.getDevIdByCustomerID(landlineAccntNum), UserPrefs.getClientIdByCustomerID(landlineAccntNum));

            return accessTokenResponseObservable.flatMap(new Function<AccessTokenResponse, ObservableSource<DataUsageResponse>>() {
                @Override
                public ObservableSource<DataUsageResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                    // Uses the same gating as getAccountDetails. The stored landline account
                    // number serves both for the token lookup and for the data usage request.
                    return accountApi.getDataUsage(landlineAccntNum);
                }
            });
        } else {
            return accountApi.getDataUsage(landlineAccntNum);
        }
    }

    public Observable<PromoDetailsResponse> getPromoDetails() {
        if (isAccessTokenExpired) {

            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.
                    getAccessToken(context,
                            landlineAccntNum, UserPrefs.getDevIdByCustomerID(landlineAccntNum), UserPrefs.getClientIdByCustomerID(landlineAccntNum));

            return accessTokenResponseObservable.flatMap(new Function<AccessTokenResponse, ObservableSource<PromoDetailsResponse>>() {
                @Override
                public ObservableSource<PromoDetailsResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                    return accountApi.getPromoDetails(landlineAccntNum);
                }
            });
        } else {
            return accountApi.getPromoDetails(landlineAccntNum);
        }
    }
}
