package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * One status change sent with POST v2/device/update-notif-status: the message and its new status
 * ("READ" or "DELETED").
 */
public class NotificationsInboxRequest {

    @SerializedName("bbMessageId")
    private String bbMessageId;

    @SerializedName("status")
    private String status;

    public NotificationsInboxRequest(String bbMessageId, String status) {
        this.bbMessageId = bbMessageId;
        this.status = status;
    }

}
