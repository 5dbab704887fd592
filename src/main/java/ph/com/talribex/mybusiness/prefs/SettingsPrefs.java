/*
 * Static accessors for app-wide flags and the device token. Each one reads or writes
 * GlobeAtHomeBasePreferences under its own fixed key with the key_ prefix. Each setter writes
 * exactly the key its matching getter reads, and no method here resets them together.
 */
package ph.com.talribex.mybusiness.prefs;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;

public final class SettingsPrefs {

    private SettingsPrefs() {
    }

    private static final String KEY_DATA_USAGE_ALERT_ENABLED = "key_data_usage_alert";
    private static final String KEY_APP_UPDATED_DIALOG_SHOWN = "key_app_updated_shown";
    private static final String KEY_APP_ACCOUNT_VERIFIED_SHOWN = "key_acc_verified_shown";
    private static final String KEY_DEVICE_TOKEN = "key_device_token";
    private static final String KEY_NEWSKU_DIALOG_SHOWN = "key_sku_dialog";

    public static void saveDataUsageAlertEnabled(boolean isEnabled) {
        GlobeAtHomeBasePreferences.write(KEY_DATA_USAGE_ALERT_ENABLED, isEnabled);
    }

    public static boolean getDataUsageAlertEnabled() {
        return GlobeAtHomeBasePreferences.readBool(KEY_DATA_USAGE_ALERT_ENABLED);
    }

    /**
     * The parameter is named isEnabled, but it records whether the app-updated dialog was shown.
     */
    public static void saveAppUpdatedShown(boolean isEnabled) {
        GlobeAtHomeBasePreferences.write(KEY_APP_UPDATED_DIALOG_SHOWN, isEnabled);
    }

    public static boolean isAppUpdatedShown() {
        return GlobeAtHomeBasePreferences.readBool(KEY_APP_UPDATED_DIALOG_SHOWN);
    }

    /**
     * As above, isEnabled here records whether the account-verified notice was shown.
     */
    public static void saveAccntVerifShown(boolean isEnabled) {
        GlobeAtHomeBasePreferences.write(KEY_APP_ACCOUNT_VERIFIED_SHOWN, isEnabled);
    }

    public static boolean isAccntVerifShown() {
        return GlobeAtHomeBasePreferences.readBool(KEY_APP_ACCOUNT_VERIFIED_SHOWN);
    }

    /**
     * A token that was never saved yields whatever readString returns for a missing key.
     */
    public static String getDeviceToken() {
        return GlobeAtHomeBasePreferences.readString(KEY_DEVICE_TOKEN);
    }

    public static void saveDeviceToken(String deviceToken) {
        GlobeAtHomeBasePreferences.write(KEY_DEVICE_TOKEN, deviceToken);
    }

    /**
     * Reads the same "key_sku_dialog" entry that setSkuDialogShown writes.
     */
    public static boolean isSkuDialogShown() {
        return GlobeAtHomeBasePreferences.readBool(KEY_NEWSKU_DIALOG_SHOWN);
    }

    public static void setSkuDialogShown(boolean shown) {
        GlobeAtHomeBasePreferences.write(KEY_NEWSKU_DIALOG_SHOWN, shown);
    }
}
