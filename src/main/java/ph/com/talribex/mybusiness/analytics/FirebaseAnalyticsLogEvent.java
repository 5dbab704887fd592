/*
 * Logs a named event with a Bundle of parameters, hiding the concrete Firebase client.
 */
package ph.com.talribex.mybusiness.analytics;

import android.os.Bundle;

public interface FirebaseAnalyticsLogEvent {
    void logEvent(String eventKey, Bundle params);
}
