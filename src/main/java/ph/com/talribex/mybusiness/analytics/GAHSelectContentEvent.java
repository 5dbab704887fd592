/*
 * Logs one Firebase "select_content" event for an account. Its item_id is the account number, and
 * its content_type joins the description and status.
 */
package ph.com.talribex.mybusiness.analytics;

import android.os.Bundle;

public class GAHSelectContentEvent implements FirebaseLogEvent, GAHSelectContentParams {

    private final String accountNumber;
    private final String description;
    private final String status;
    private final String baseUrl;
    private final FirebaseAnalyticsLogEvent firebaseAnalytics;

    public GAHSelectContentEvent(String accountNumber,
                                 String description,
                                 String status,
                                 String baseUrl,
                                 FirebaseAnalyticsLogEvent firebaseAnalytics) {
        this.accountNumber = accountNumber;
        this.description = description;
        this.status = status;
        this.baseUrl = baseUrl;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void logEvent() {
        // Nulls are rejected with IllegalArgumentException, but baseUrl is not checked; a null
        // baseUrl throws NullPointerException at the contains call.
        if (accountNumber == null || description == null || status == null) {
            throw new IllegalArgumentException("accountNumber, description and status" +
                    " in GAHSelectContentEvent must not be null!");
        }

        // An empty account number, description or status skips the event silently instead of
        // throwing.
        if (accountNumber.isEmpty() || description.isEmpty() || status.isEmpty()) {
            return;
        }

        // Checks if it is development
        boolean isDevelopment = baseUrl.contains("dev");

        // Checks if the environment is not production
        if (isDevelopment) {
            // Any base URL containing "dev" anywhere skips logging.
            return;
        }

        // Calls firebase to log the event
        firebaseAnalytics.logEvent("select_content", getParameters());
    }

    public Bundle getParameters() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", getItemID());
        bundle.putString("content_type", getContentType());
        return bundle;
    }

    @Override
    public String getItemID() {
        return accountNumber;
    }

    @Override
    public String getContentType() {
        // For example, description "Plan A" and status "SUCCESS" give "Plan A - SUCCESS".
        return description + " - " + status;
    }
}
