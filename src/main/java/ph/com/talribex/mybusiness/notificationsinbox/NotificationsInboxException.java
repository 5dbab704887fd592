/*
 * Unchecked IllegalArgumentException subtype that only passes its message to the superclass.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

public class NotificationsInboxException extends IllegalArgumentException {
    public NotificationsInboxException(String s) {
        super(s);
    }
}
