package ph.com.talribex.mybusiness.notificationsinbox;

import android.text.format.DateUtils;

import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.http.model.PushNotificationDetail;

/**
 * One row of the notifications of a type. The status starts as stored and changes only on this
 * row; the cache is updated separately by message id.
 */
public class NotificationInboxDetailsItem {

    private final NotificationsInbox notification;
    private String status;
    private boolean hasCollapsed;

    public NotificationInboxDetailsItem(NotificationsInbox notification) {
        this.notification = notification;
        this.status = notification.getStatus();
    }

    public String getType() {
        return notification.getNotificationType();
    }

    public String getTitle() {
        return notification.getTitle();
    }

    public String getMessage() {
        return notification.getMessage();
    }

    /**
     * The date as stored, yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; may be null.
     */
    public String getDate() {
        return notification.getDate();
    }

    /**
     * For example "2 hours ago"; empty when there is no date.
     */
    public String getTimeAgo() {
        if (getDate() == null) {
            return "";
        }
        long time = ph.com.talribex.mybusiness.utils.DateUtils.getInstantFromDate(getDate()).toEpochMilli();
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * "UNREAD", "READ" or "DELETED".
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBbMessageId() {
        return notification.getBbMessageId();
    }

    /**
     * HTML body of an announcement, or null.
     */
    public String getHtml_content() {
        return notification.getHtmlContent();
    }

    /**
     * Invite or promo-request details carried by the notification, or null.
     */
    public PushNotificationDetail getPushNotificationDetail() {
        return notification.getPushNotificationDetail();
    }

    public boolean hasCollapsed() {
        return hasCollapsed;
    }

    public void setHasCollapsed(boolean hasCollapsed) {
        this.hasCollapsed = hasCollapsed;
    }
}
