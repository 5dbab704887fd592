/*
 * Request body for updating notification inbox entries: Gson writes the entry array under
 * notifications beside customer_identifier, so one customer's batch travels in a single request.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class UpdateNotificationsInboxRequest {

    /**
     * The array is sent as given; if it is null, Gson leaves the key out by default.
     */
    @SerializedName("notifications")
    NotificationsInboxRequest[] notificationsInboxRequest;

    @SerializedName("customer_identifier")
    private String customerId;

    public NotificationsInboxRequest[] getNotificationsInboxRequest() {
        return notificationsInboxRequest;
    }

    public void setNotificationsInboxRequest(NotificationsInboxRequest[] notificationsInboxRequest) {
        this.notificationsInboxRequest = notificationsInboxRequest;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
