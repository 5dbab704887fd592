/*
 * Keeps login, lock, walkthrough and per-account promotion flags in the GlobeAtHomeBasePreferences
 * store through static getters and setters. Global values use fixed keys. Per-user values join an
 * identifier and a key constant with an underscore, usually identifier first, but the refresh
 * timestamp puts the constant first. getAccntType falls back to AccountDao when no type is cached.
 * logOutUser resets the user id, salt, pin hash, lock and customized-profile entries together and
 * leaves per-user entries in place.
 */
package ph.com.talribex.mybusiness.prefs;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public final class LoginStatePrefs {

    private LoginStatePrefs() {
    }

    private static final String KEY_IS_SHARE_A_PROMO_PIN = "pref_is_share_a_promo_pin";
    private static final String KEY_IS_SHARE_A_PROMO_REMINDER_TICK = "pref_is_share_a_promo_reminder_tick";
    private static final String KEY_IS_DONE_WALKTHROUGH = "pref_done_walkthrough";
    /**
     * Salt and pin hash are kept as separate string entries; logOutUser blanks both along with the
     * user id.
     */
    private static final String KEY_SALT = "pref_salt";
    private static final String KEY_PIN_HASH = "pref_pin_hash";
    private static final String KEY_PREF_USER_ID = "pref_user_id";
    private static final String KEY_ACCOUNT_TYPE = "pref_account_type";
    private static final String KEY_IS_CUSTOMIZED_PROFILE = "pref_customized_profile";
    private static final String KEY_IS_LOCKED = "pref_is_locked";
    private static final String KEY_ACCOUNT_LAST_REFRESH_TS = "pref_accnt_last_refresh_ts";
    private static final String KEY_WALKTHROUGH_SHOWN = "pref_is_walkthrough_shown";
    private static final String KEY_IS_FREE10GB_AVAILED = "pref_is_free10gb_availed";
    private static final String KEY_TEMP_TOKEN = "pref_temp_token";
    private static final String KEY_IS_OFFLINE_FREE10GB_ELIGIBLE = "pref_is_offline_free10gb_eligible";
    private static final String KEY_IS_GREENDAY_REWARD_DISMISSED = "pref_is_greenday_reward_dismissed";
    private static final String KEY_IS_GRAD_CAROUSEL_DISMISSED = "pref_is_grad_carousel_dismissed";
    private static final String KEY_IS_GRAD_TAKEOVER_DISMISSED = "pref_is_grad_takeover_dismissed";
    private static final String KEY_IS_GRAD_JOINED = "pref_is_grad_joined";

    private static final String KEY_NEED_RETAIN_CACHE ="pref_need_to_retain_cache";


    public static void setShareAPromoPin(String code) {
        GlobeAtHomeBasePreferences.write(KEY_IS_SHARE_A_PROMO_PIN, code);
    }

    public static String getShareAPromoPin() {
        return GlobeAtHomeBasePreferences.readString(KEY_IS_SHARE_A_PROMO_PIN);
    }

    public static void setShareAPromoReminder(boolean userIsReminded) {
        GlobeAtHomeBasePreferences.write(KEY_IS_SHARE_A_PROMO_REMINDER_TICK, userIsReminded);
    }

    public static boolean getShareAPromoReminder() {
        return GlobeAtHomeBasePreferences.readBool(KEY_IS_SHARE_A_PROMO_REMINDER_TICK);
    }

    public static void setKeyIsDoneWalkthrough(boolean doneWalkthrough) {
        GlobeAtHomeBasePreferences.write(KEY_IS_DONE_WALKTHROUGH, doneWalkthrough);
    }

    public static boolean getKeyIsDoneWalkThrough() {
        return GlobeAtHomeBasePreferences.readBool(KEY_IS_DONE_WALKTHROUGH);
    }

    public static void setKeyIsCustomizedProfile(boolean customizedProfile) {
        GlobeAtHomeBasePreferences.write(KEY_IS_CUSTOMIZED_PROFILE, customizedProfile);
    }

    public static boolean getKeyIsCustomizedProfile() {
        return GlobeAtHomeBasePreferences.readBool(KEY_IS_CUSTOMIZED_PROFILE);
    }

    public static void saveCurrentUserId(String username) {
        GlobeAtHomeBasePreferences.write(KEY_PREF_USER_ID, username);
    }

    public static String getCurrentUserId() {
        return GlobeAtHomeBasePreferences.readString(KEY_PREF_USER_ID);
    }

    public static void setSalt(String salt) {
        GlobeAtHomeBasePreferences.write(KEY_SALT, salt);
    }

    public static String getSalt() {
        return GlobeAtHomeBasePreferences.readString(KEY_SALT);
    }

    public static void setPinHash(String pinHash) {
        GlobeAtHomeBasePreferences.write(KEY_PIN_HASH, pinHash);
    }

    public static String getPinHash() {
        return GlobeAtHomeBasePreferences.readString(KEY_PIN_HASH);
    }

    /**
     * Key example: userId "u1" gives "u1_pref_account_type", which getAccntType reads back with
     * the same id.
     */
    public static void setAccntType(String userId, String type) {
        GlobeAtHomeBasePreferences.write(userId + "_" + KEY_ACCOUNT_TYPE, type);
    }

    public static String getAccntType(String userId) {
        String accntType = GlobeAtHomeBasePreferences.readString(userId + "_" + KEY_ACCOUNT_TYPE);
        // ValidationUtils.isEmpty decides whether the cached type counts as missing; in that case
        // the type comes from AccountDao's user record and is not written back to the preferences
        // here.
        if (ValidationUtils.isEmpty(accntType)) {
            return AccountDao.getUserById(userId).getAccountType();
        }

        return accntType;
    }

    public static void setIsLocked(boolean setIsLocked) {
        GlobeAtHomeBasePreferences.write(KEY_IS_LOCKED, setIsLocked);
    }

    /**
     * The key order is the reverse of setAccntType: userId "u1" gives
     * "pref_accnt_last_refresh_ts_u1"; the setter below builds the same order, so the pair stays
     * consistent.
     */
    public static long getLastRefreshTimeStamp(String userId) {
        return GlobeAtHomeBasePreferences.readLong(KEY_ACCOUNT_LAST_REFRESH_TS + "_" + userId);
    }

    public static void setLastRefreshTimeStamp(String userId, long millis) {
        GlobeAtHomeBasePreferences.write(KEY_ACCOUNT_LAST_REFRESH_TS + "_" + userId, millis);
    }

    public static boolean isLocked() {
        return GlobeAtHomeBasePreferences.readBool(KEY_IS_LOCKED);
    }

    public static boolean isWalkthroughShown() {
        return GlobeAtHomeBasePreferences.readBool(KEY_WALKTHROUGH_SHOWN);
    }

    public static void setIsWalkthroughShown(boolean walkthroughShown) {
        GlobeAtHomeBasePreferences.write(KEY_WALKTHROUGH_SHOWN, walkthroughShown);
    }

    /**
     * The argument is a preference key, not a user id, and the string stored under it is tested.
     * Both conditions test for emptiness, so an empty stored value returns false; logOutUser
     * writes exactly that to the user id key.
     */
    public static boolean hasActiveUserId(String PREF_USER_ID) {
        String userId = GlobeAtHomeBasePreferences.readString(PREF_USER_ID);
        return !userId.equalsIgnoreCase("") && userId.length() != 0;
    }

    /**
     * Writes empty strings and false instead of removing keys, so later reads see blank values.
     * Walkthrough flags and entries keyed by a user id or msisdn keep their values.
     */
    public static void logOutUser() {
        GlobeAtHomeBasePreferences.write(KEY_PREF_USER_ID, "");
        GlobeAtHomeBasePreferences.write(KEY_SALT, "");
        GlobeAtHomeBasePreferences.write(KEY_PIN_HASH, "");
        GlobeAtHomeBasePreferences.write(KEY_IS_LOCKED, false);
        GlobeAtHomeBasePreferences.write(KEY_IS_CUSTOMIZED_PROFILE, false);
    }

    /**
     * Per-number key example: msisdn "123" gives "123_pref_is_free10gb_availed".
     */
    public static boolean isFree10GbAvailed(String msisdn) {
        return GlobeAtHomeBasePreferences.readBool(msisdn + "_" + KEY_IS_FREE10GB_AVAILED);
    }

    public static void setFree10GbAvailed(String msisdn, boolean isAvailed) {
        GlobeAtHomeBasePreferences.write(msisdn + "_" + KEY_IS_FREE10GB_AVAILED, isAvailed);
    }

    /**
     * The temporary token is stored per msisdn and is not among the entries logOutUser resets.
     */
    public static void setTempToken(String msisdn, String tempToken) {
        GlobeAtHomeBasePreferences.write(msisdn + "_" + KEY_TEMP_TOKEN, tempToken);
    }

    public static String getTempToken(String msisdn) {
        return GlobeAtHomeBasePreferences.readString(msisdn + "_" + KEY_TEMP_TOKEN);
    }

    public static void setIsOfflineEligibleForFree10Gb(String msisdn, boolean isOfflineEligible) {
        GlobeAtHomeBasePreferences.write(msisdn + "_" + KEY_IS_OFFLINE_FREE10GB_ELIGIBLE, isOfflineEligible);
    }

    /**
     * The GREENDAY key constant backs both this getter and setGalaxyRewardDismissed, so both
     * methods read and write one stored flag per msisdn.
     */
    public static boolean isGalaxyRewardDismissed(String msisdn) {
        return GlobeAtHomeBasePreferences.readBool(msisdn + "_" + KEY_IS_GREENDAY_REWARD_DISMISSED);
    }

    public static boolean isOfflineEligibleForFree10Gb(String msisdn) {
        return GlobeAtHomeBasePreferences.readBool(msisdn + "_" + KEY_IS_OFFLINE_FREE10GB_ELIGIBLE);
    }

    public static void setGalaxyRewardDismissed(String msisdn, boolean hasUserSeenRewardTakeover) {
        GlobeAtHomeBasePreferences.write(msisdn + "_" + KEY_IS_GREENDAY_REWARD_DISMISSED, hasUserSeenRewardTakeover);
    }

    /**
     * The carousel, takeover and joined flags each combine the recipient with their own constant,
     * so setting one leaves the other two unchanged.
     */
    public static void setGraduationCarouselDismissed(String recipient, boolean carouselDismissed) {
        GlobeAtHomeBasePreferences.write(recipient + "_" + KEY_IS_GRAD_CAROUSEL_DISMISSED, carouselDismissed);
    }

    public static boolean isGraduationCarouselDismissed(String recipient) {
        return GlobeAtHomeBasePreferences.readBool(recipient + "_" + KEY_IS_GRAD_CAROUSEL_DISMISSED);
    }

    /**
     * Despite the parameter name, the value is stored under the takeover key, not the carousel
     * key.
     */
    public static void setGraduationTakeoverDismissed(String recipient, boolean carouselDismissed) {
        GlobeAtHomeBasePreferences.write(recipient + "_" + KEY_IS_GRAD_TAKEOVER_DISMISSED, carouselDismissed);
    }

    public static boolean isGraduationTakeoverDismissed(String recipient) {
        return GlobeAtHomeBasePreferences.readBool(recipient + "_" + KEY_IS_GRAD_TAKEOVER_DISMISSED);
    }

    public static void setGraduationJoined(String recipient, boolean joined) {
        GlobeAtHomeBasePreferences.write(recipient + "_" + KEY_IS_GRAD_JOINED, joined);
    }

    public static boolean isGradJoined(String recipient) {
        return GlobeAtHomeBasePreferences.readBool(recipient + "_" + KEY_IS_GRAD_JOINED);
    }
}
