package ph.com.talribex.mybusiness.notificationsinbox.errors;

/**
 * Raised when the inbox cache holds no notifications at all, so the empty-inbox page is shown.
 */
public class NoCachedNotificationsResponseException extends Exception {

    public NoCachedNotificationsResponseException() {
        super("No cached notifications");
    }
}
