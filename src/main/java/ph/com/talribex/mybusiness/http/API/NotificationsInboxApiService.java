/*
 * Wraps NotificationsInboxApi in a shared service that refreshes the access token before a call
 * when the stored token has expired. Both methods decide at call time. If the token is expired,
 * getAccessToken runs first and the inbox call is chained after it with flatMap; otherwise the
 * inbox call is returned directly. The customer id comes from the caller rather than from login
 * state, and the Context needed for the refresh is stored when the service is constructed.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResponse;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.NotificationsInboxRequest;
import ph.com.talribex.mybusiness.http.model.UpdateNotificationsInboxRequest;
import ph.com.talribex.mybusiness.http.model.UpdateNotificationsInboxResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

public class NotificationsInboxApiService extends BaseApiService {

    public static final String TAG = NotificationsInboxApiService.class.getSimpleName();
    private static NotificationsInboxApiService apiService;
    private final NotificationsInboxApi api;
    /**
     * Used only for the token refresh. Through the shared instance, only the context given on
     * first creation is ever used.
     */
    private final Context context;

    public NotificationsInboxApiService(Context context) {
        // Builds the proxy from the retrofit inherited from BaseApiService rather than configuring
        // a client here.
        this.api = retrofit.create(NotificationsInboxApi.class);
        this.context = context;
    }

    /**
     * Lazy accessor: the first call builds the service, and every later call returns it without
     * using its context argument.
     */
    public static NotificationsInboxApiService createServiceInstance(Context context) {
        Log.i(TAG, "createServiceInstance");

        if (apiService == null) {
            apiService = new NotificationsInboxApiService(context);
        }

        return apiService;
    }

    /**
     * The token is refreshed for the same customerID that is then sent as customer_identifier. The
     * chained call does not read the refresh response.
     */
    public Observable<NotificationsInboxResponse> getNotifications(final String customerID, final String numbers) {
        Log.i(TAG, "getNotifications");

        if(AccessTokenPrefs.isAccessTokenExpired()){
            String devId = UserPrefs.getDevIdByCustomerID(customerID);
            String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<NotificationsInboxResponse>>() {
                        @Override
                        public ObservableSource<NotificationsInboxResponse> apply(@NonNull AccessTokenResponse accessTokenResponse) throws Exception {
                            return api.getNotifications(customerID, numbers);
                        }
                    });
        } else {
            return api.getNotifications(customerID, numbers);
        }
    }

    public Observable<UpdateNotificationsInboxResponse> updateNotificationsStatus(final String customerID, final NotificationsInboxRequest[] notificationRequests) {
        Log.i(TAG, "updateNotificationsStatus");

        // The body is built once, before the branch, so both paths send the same object. It is
        // final so the anonymous Function can capture it.
        final UpdateNotificationsInboxRequest updateNotificationsInboxRequest = new UpdateNotificationsInboxRequest();
        updateNotificationsInboxRequest.setCustomerId(customerID);
        updateNotificationsInboxRequest.setNotificationsInboxRequest(notificationRequests);

        if(AccessTokenPrefs.isAccessTokenExpired()){
            String devId = UserPrefs.getDevIdByCustomerID(customerID);
            String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<UpdateNotificationsInboxResponse>>() {
                        @Override
                        public ObservableSource<UpdateNotificationsInboxResponse> apply(@NonNull AccessTokenResponse accessTokenResponse) throws Exception {
                            return api.updateNotificationsStatus(updateNotificationsInboxRequest);
                        }
                    });
        } else {
            return api.updateNotificationsStatus(updateNotificationsInboxRequest);
        }
    }
}
