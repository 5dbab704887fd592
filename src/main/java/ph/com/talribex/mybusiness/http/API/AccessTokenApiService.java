/*
 * Fetches an access token through a lazily built singleton Retrofit client and stores the result.
 * getAccessToken decrypts the developer and client IDs with the RSA cipher, then builds the
 * request Observable. For each response it saves the token and its expiry in AccessTokenPrefs,
 * without an account key, and in UserPrefs under the account number. A decryption failure comes
 * back as an error Observable rather than as a thrown exception.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import ph.com.talribex.mybusiness.androidcipher.cipher.CipherAlgorithm;
import ph.com.talribex.mybusiness.androidcipher.cipher.decrypt.AndroidCipherDecrypt;
import ph.com.talribex.mybusiness.androidcipher.exception.AndroidCipherException;
import ph.com.talribex.mybusiness.androidcipher.factory.AndroidCipherFactory;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccessTokenApiService extends BaseApiService {

    private static AccessTokenApiService accessTokenApiService;
    private AccessTokenApi accessTokenApi;

    private AccessTokenApiService() {
        // BASE_URL and the retrofit field come from BaseApiService. The RxJava2 adapter lets calls
        // return Observables, and Gson maps the JSON bodies.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0,
                        32000L,
                        32000L,
                        false).build())
                .build();

        accessTokenApi = retrofit.create(AccessTokenApi.class);
    }

    public static AccessTokenApiService createAccessTokenApiServiceInstance() {
        // The instance is created on the first call and reused after that, so later calls return
        // the same object.
        if (accessTokenApiService == null) {
            accessTokenApiService = new AccessTokenApiService();
        }

        return accessTokenApiService;
    }

    public Observable<AccessTokenResponse> getAccessToken(Context context, final String accountNum, String developerId, String clientId) {
        Observable<AccessTokenResponse> accessTokenObservable;
        AndroidCipherDecrypt decrypt = new AndroidCipherFactory(context).getCipherDecryptMode(CipherAlgorithm.RSA);
        try {
            developerId = decrypt.decrypt(developerId);
            clientId = decrypt.decrypt(clientId);

            // Nothing is sent until the caller subscribes. The saves below run for each response
            // before it reaches the subscriber.
            accessTokenObservable =
                    accessTokenApi.getAccessToken(developerId, clientId)
                            .doOnNext(new Consumer<AccessTokenResponse>() {
                                @Override
                                public void accept(AccessTokenResponse accessTokenResponse) throws Exception {
                                    // The token is saved first without an account, then under
                                    // accountNum, so both stores hold the same token and expiry.
                                    AccessTokenPrefs.saveAccessToken(accessTokenResponse.getResults().getAccessToken(), accessTokenResponse.getResults().getExpiresIn());
                                    UserPrefs.setAccessToken(accountNum, accessTokenResponse.getResults().getAccessToken(),
                                            accessTokenResponse.getResults().getExpiresIn());
                                    UserPrefs.setExpiresIn(accountNum, accessTokenResponse.getResults().getExpiresIn());
                                }
                            });
        } catch (AndroidCipherException e) {
            // Only the cipher error's message is kept. Its type and stack trace are not carried
            // into the new Throwable.
            accessTokenObservable = Observable.error(new Throwable(e.getMessage()));
        }

        return accessTokenObservable;
    }
}
