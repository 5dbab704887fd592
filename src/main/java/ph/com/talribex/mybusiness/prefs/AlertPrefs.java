/*
 * Persists one flag for whether data alerts are allowed, in the shared GlobeAtHomeBasePreferences
 * store under a fixed key.
 */
package ph.com.talribex.mybusiness.prefs;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;

public class AlertPrefs {

    private static final String KEY_ALLOW_DATA_ALERTS = "pref_allow_data_alerts";

    public static void setAllowDataAlert(boolean show) {
        GlobeAtHomeBasePreferences.write(KEY_ALLOW_DATA_ALERTS, show);
    }

    /**
     * Before any write, the result is whatever readBool returns for a missing key.
     */
    public static boolean allowDataAlert() {
        return GlobeAtHomeBasePreferences.readBool(KEY_ALLOW_DATA_ALERTS);
    }
}
