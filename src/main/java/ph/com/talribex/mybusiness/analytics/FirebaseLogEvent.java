package ph.com.talribex.mybusiness.analytics;

/**
 * Implementations hold their own data and decide whether to send it.
 */
public interface FirebaseLogEvent {
    /**
     * Logs an event to Firebase
     */
    void logEvent();
}
