/*
 * Adapts a FirebaseAnalytics instance to FirebaseAnalyticsLogEvent by passing each event name and
 * bundle through unchanged, so GAHSelectContentEvent can log through the interface.
 */
package ph.com.talribex.mybusiness.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsWrapper implements FirebaseAnalyticsLogEvent {

    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsWrapper(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void logEvent(String eventKey, Bundle params) {
        firebaseAnalytics.logEvent(eventKey, params);
    }
}
