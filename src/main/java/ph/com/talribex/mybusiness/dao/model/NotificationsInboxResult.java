package ph.com.talribex.mybusiness.dao.model;

import com.google.gson.annotations.SerializedName;

import ph.com.talribex.mybusiness.http.model.NotificationsInbox;

/**
 * The inbox of one user (account number) within NotificationsInboxResponse.
 */
public class NotificationsInboxResult {

    @SerializedName("user")
    private String user;

    @SerializedName("notifications")
    private NotificationsInbox[] notifications;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public NotificationsInbox[] getNotifications() {
        return notifications;
    }

    public void setNotifications(NotificationsInbox[] notifications) {
        this.notifications = notifications;
    }
}
