/*
 * Fetches chat settings and the convenience fee through a lazily created singleton, refreshing the
 * access token first when the stored one has expired. Each public method checks expiry at the
 * moment it is called. If the token has expired, the method chains the settings request after the
 * token observable with flatMap, so the request goes out only once a token response arrives.
 * Otherwise it returns the Retrofit observable directly.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.ChatSettingsResponse;
import ph.com.talribex.mybusiness.http.model.ConvenienceFeeResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

public class SettingsApiService extends BaseApiService {

    /**
     * Shared instance. It stays null until createApiServiceInstance first runs, and every later
     * call returns the same object.
     */
    private static SettingsApiService settingsApiService;
    private SettingsApi settingsApi;

    private SettingsApiService() {
        // Uses the retrofit field inherited from BaseApiService, so these requests go through
        // whatever client the base class configured.
        settingsApi = retrofit.create(SettingsApi.class);
    }

    public static SettingsApiService createApiServiceInstance() {
        if (settingsApiService == null) {
            settingsApiService = new SettingsApiService();
        }

        return settingsApiService;
    }

    public Observable<ChatSettingsResponse> getChatSettings(Context context, String customerId) {

        // Expiry is read when this method is called, not when the returned observable is
        // subscribed. An observable built earlier therefore skips a refresh that became due later.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.getAccessToken(context,
                    customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId));

            // The token response itself is ignored and only gates the settings call. A token error
            // ends the stream without reaching the settings endpoint.
            return accessTokenResponseObservable.flatMap(accessTokenResponse -> {
                Observable<ChatSettingsResponse> chatSettingsResponseObservable = settingsApi.getChatSettings();
                return chatSettingsResponseObservable;
            });
        } else {
            Observable<ChatSettingsResponse> chatSettingsResponseObservable = settingsApi.getChatSettings();
            return chatSettingsResponseObservable;
        }

    }

    /**
     * Follows the same refresh-then-request pattern as getChatSettings. The customerId selects the
     * device and client ids used in the token call.
     */
    public Observable<ConvenienceFeeResponse> getConvenienceFee(Context context, String customerId) {

        if (AccessTokenPrefs.isAccessTokenExpired()) {
            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.getAccessToken(context,
                    customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId));

            return accessTokenResponseObservable.flatMap(accessTokenResponse -> {
                Observable<ConvenienceFeeResponse> convenienceFeeResponseObservable = settingsApi.getConvenience();
                return convenienceFeeResponseObservable;
            });
        } else {
            Observable<ConvenienceFeeResponse> convenienceFeeResponseObservable = settingsApi.getConvenience();
            return convenienceFeeResponseObservable;
        }

    }
}
