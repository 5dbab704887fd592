package ph.com.talribex.mybusiness.analytics;

/**
 * Contains the user data keys that are to be tracked in AppDynamics.
 */

public final class AppDynamicsUserDataKeys {
    /**
     * These values are the keys AppDynamics stores, so changing one changes what is recorded.
     */
    public static final String USER_ID = "USER_ID";
    public static final String ACTION = "ACTION";
    public static final String ITEM_ID = "ITEM_ID";
    public static final String STATUS = "STATUS";

    private AppDynamicsUserDataKeys() {
        // Empty body
    }
}
