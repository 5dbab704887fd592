package ph.com.talribex.mybusiness.notificationsinbox;

import android.text.format.DateUtils;

import ph.com.talribex.mybusiness.http.model.NotificationsInbox;

/**
 * One row of the inbox master list: the newest notification of a type and the number of unread
 * notifications of that type.
 */
public class NotificationInboxMasterItem {

    private final NotificationsInbox newest;
    private final int count;

    public NotificationInboxMasterItem(NotificationsInbox newest, int unreadCount) {
        this.newest = newest;
        this.count = unreadCount;
    }

    public String getNotificationType() {
        return newest.getNotificationType();
    }

    public String getCustomerId() {
        return newest.getCustomerId();
    }

    public String getTitle() {
        return newest.getTitle();
    }

    public String getMessage() {
        return newest.getMessage();
    }

    /**
     * The date as stored, yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; may be null.
     */
    public String getDate() {
        return newest.getDate();
    }

    public String getMessageId() {
        return newest.getMessageId();
    }

    /**
     * Unread notifications of this type.
     */
    public int getCount() {
        return count;
    }

    /**
     * For example "5 minutes ago"; empty when there is no date.
     */
    public String getTimeAgo() {
        if (getDate() == null) {
            return "";
        }
        long time = ph.com.talribex.mybusiness.utils.DateUtils.getInstantFromDate(getDate()).toEpochMilli();
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
