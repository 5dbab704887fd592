/*
 * Retrofit definitions of two notification inbox endpoints: one fetches a customer's inbox and one
 * posts status updates for notifications.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResponse;
import ph.com.talribex.mybusiness.http.model.UpdateNotificationsInboxRequest;
import ph.com.talribex.mybusiness.http.model.UpdateNotificationsInboxResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NotificationsInboxApi {

    /**
     * Both values are sent as query parameters; numbers is a single string value, not a list.
     */
    @GET("v2/device/notifs-inbox")
    Observable<NotificationsInboxResponse> getNotifications(
            @Query("customer_identifier") String customerId,
            @Query("numbers") String numbers
    );

    /**
     * The whole update request is serialized by the converter into the JSON body.
     */
    @POST("v2/device/update-notif-status")
    Observable<UpdateNotificationsInboxResponse> updateNotificationsStatus(
            @Body UpdateNotificationsInboxRequest request
    );
}
