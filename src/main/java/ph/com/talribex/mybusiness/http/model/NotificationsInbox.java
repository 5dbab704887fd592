package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * One inbox message of GET v2/device/notifs-inbox, cached by NotificationsInboxDao. status is
 * "UNREAD", "READ" or "DELETED"; synced is false while a local status change still has to be sent
 * to the server. date is an ISO instant (yyyy-MM-dd'T'HH:mm:ss.SSS'Z').
 */
public class NotificationsInbox {

    @SerializedName("message_id")
    private String messageId;

    @SerializedName("bbMessageId")
    private String bbMessageId;

    @SerializedName("customer_identifier")
    private String customerId;

    @SerializedName("notification_type")
    private String notificationType;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("html_content")
    private String htmlContent;

    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private String status;

    @SerializedName("synced")
    private boolean synced;

    /**
     * Invite or promo-request details; null for other notification types.
     */
    @SerializedName("detail")
    private PushNotificationDetail pushNotificationDetail;

    public String getMessageId() {
        return messageId;
    }

    public String getBbMessageId() {
        return bbMessageId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public PushNotificationDetail getPushNotificationDetail() {
        return pushNotificationDetail;
    }
}
