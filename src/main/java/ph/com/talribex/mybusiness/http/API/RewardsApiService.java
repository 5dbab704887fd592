/*
 * Redeems a reward for a customer through a lazily created singleton. The constructor builds a
 * dedicated Retrofit client and the RewardsApi proxy. redeem builds the request, and when the
 * stored token has expired it fetches a new one for the logged-in user before posting.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.RedeemRequest;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RewardsApiService extends BaseApiService {

    private static RewardsApiService rewardsApiService;
    private RewardsApi rewardsApi;

    public static RewardsApiService createRewardsApiServiceInstance() {
        if (rewardsApiService == null) {
            rewardsApiService = new RewardsApiService();
        }
        return rewardsApiService;
    }

    private RewardsApiService() {
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000L, 32000L, true).build())
                .build();
        rewardsApi = retrofit.create(RewardsApi.class);
    }

    public Observable<RedeemResponse> redeem(Context context, String customerIdentifier) {
        // The request is built before the branch, so the direct path and the token-first path send
        // the same object.
        final RedeemRequest redeemRequest = new RedeemRequest();
        redeemRequest.setCustomerIdentifier(customerIdentifier);
        // Every request built here carries the fixed promo value "galaxy", whatever customer is
        // given.
        redeemRequest.setPromo("galaxy");

        // The token is fetched for the current user from LoginStatePrefs, not for the
        // customerIdentifier being redeemed.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            String currentUserId = LoginStatePrefs.getCurrentUserId();
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, currentUserId,
                            UserPrefs.getDevIdByCustomerID(currentUserId), UserPrefs.getClientIdByCustomerID(currentUserId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<RedeemResponse>>() {
                        @Override
                        public ObservableSource<RedeemResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return rewardsApi.redeem(redeemRequest);
                        }
                    });

        }
        return rewardsApi.redeem(redeemRequest);

    }
}
