package ph.com.talribex.mybusiness.notificationsinbox;

import ph.com.talribex.mybusiness.http.model.NotificationsInbox;

/**
 * One row of the inbox master list: the newest notification of a type and the number of unread
 * notifications of that type. Title, message, date and time-ago read as on a details row.
 */
public class NotificationInboxMasterItem extends NotificationInboxDetailsItem {

    private final NotificationsInbox newest;
    private final int count;

    public NotificationInboxMasterItem(NotificationsInbox newest, int unreadCount) {
        super(newest);
        this.newest = newest;
        this.count = unreadCount;
    }

    public String getNotificationType() {
        return newest.getNotificationType();
    }

    public String getCustomerId() {
        return newest.getCustomerId();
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
}
