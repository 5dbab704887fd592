/*
 * Records per account whether the upgrade-plan banner was dismissed, in a SharedPreferences
 * instance supplied by the caller. The key is the account number, an underscore and a fixed
 * suffix.
 */
package ph.com.talribex.mybusiness.prefs;

import android.content.SharedPreferences;

public class UpgradePlanBannerSharedPrefs implements SharedPrefs {

    private static final String HAS_ALREADY_DISMISSED_BANNER = "has_already_dismissed_upgrade_plan_banner";

    private final SharedPreferences sharedPrefs;

    private final String accountNumber;

    public UpgradePlanBannerSharedPrefs(SharedPreferences sharedPrefs, String accountNumber) {
        this.sharedPrefs = sharedPrefs;
        this.accountNumber = accountNumber;
    }

    public boolean saveUserHasAlreadyDismissedUpgradePlanBanner() {
        // commit writes synchronously and returns whether the write succeeded; clear below uses
        // apply, which returns nothing.
        return sharedPrefs.edit().putBoolean(accountNumber + "_" + HAS_ALREADY_DISMISSED_BANNER, true).commit();
    }

    public boolean hasUserNotYetDismissedBanner() {
        // Defaults to false when the key is unset, so a new account reports that the banner is not
        // yet dismissed.
        return !sharedPrefs.getBoolean(accountNumber + "_" + HAS_ALREADY_DISMISSED_BANNER, false);
    }

    @Override
    public void clear() {
        // Resets by writing false rather than removing the key, which reads the same as unset.
        sharedPrefs.edit().putBoolean(accountNumber + "_" + HAS_ALREADY_DISMISSED_BANNER, false).apply();
    }
}
