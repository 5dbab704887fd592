package ph.com.talribex.mybusiness.analytics;

/**
 * Contains the custom metrics that are to be tracked in AppDynamics.
 */

public final class AppDynamicsCustomMetricKeys {
    public static final String BBAPP_PURCHASE_VOLUME_BOOST = "BBAPP_PURCHASE_VOLUME_BOOST";
    public static final String BBAPP_PURCHASE_HOMESURF = "BBAPP_PURCHASE_HOMESURF";
    /**
     * The value differs from the constant name. It matches the event key
     * GoogleAnalyticsForFirebase builds for the same action.
     */
    public static final String BBAPP_PURCHASE_FREE_10GB = "BBAPP_ACTIVATION_FREE10GB";
    public static final String BBAPP_LINKOUT_PAYBILL = "BBAPP_LINKOUT_PAYBILL";
    public static final String BBAPP_REQUEST_PLAN_UPGRADE = "BBAPP_REQUEST_PLAN_UPGRADE";

    private AppDynamicsCustomMetricKeys() {
        // Empty body
    }
}
