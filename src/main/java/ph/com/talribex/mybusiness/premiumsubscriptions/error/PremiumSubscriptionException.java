/*
 * Checked throwable carrying only a message; it extends Throwable directly, not Exception.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions.error;

public class PremiumSubscriptionException extends Throwable {
    public PremiumSubscriptionException(String ERROR_EXPIRED_CREDS) {
        super(ERROR_EXPIRED_CREDS);
    }
}
