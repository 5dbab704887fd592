/*
 * Holds the display data for one account in the inbox: customer id, username, photo path and
 * unread count. The constructor prefers the stored Account. When account is null it falls back to
 * the notification's customer id, with an empty name and photo. The setters can later overwrite
 * any field.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;

public class NotiticationInboxAccount {

    private String photoPath;
    private String customerId;
    private String username;
    private int unreadNotificationsCount;

    public NotiticationInboxAccount(NotificationsInbox notificationsInbox, int unReadCount, Account account) {

        // With an account, the id comes from its account number rather than from the notification;
        // without one, notificationsInbox must be non-null.
        this.customerId = account != null ? account.getAccountNum() : notificationsInbox.getCustomerId();
        this.username = account != null ? account.getNickname() : "";
        this.photoPath = account != null ? account.getPhotoPath() : "";
        this.unreadNotificationsCount = unReadCount;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUnreadNotificationsCount() {
        return unreadNotificationsCount;
    }

    public void setUnreadNotificationsCount(int unreadNotificationsCount) {
        this.unreadNotificationsCount = unreadNotificationsCount;
    }

}
