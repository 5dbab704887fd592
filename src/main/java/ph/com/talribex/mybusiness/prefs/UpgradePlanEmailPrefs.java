/*
 * Caches three things per account number in GlobeAtHomeBasePreferences: a temporary email, the
 * time of the last successful plan fetch and a plan list string. Each key is a fixed prefix with
 * the number appended directly and no separator. For example, number "123" gives
 * "pref_plans_per_user123". clear resets all three for one number.
 */
package ph.com.talribex.mybusiness.prefs;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;

public class UpgradePlanEmailPrefs {

    private static final String KEY_TEMP_EMAIL_FOR_NUMBER = "pref_temp_email_for_number";
    private static final String KEY_LAST_SUCCESSFUL_GET_PLAN = "pref_last_successful_get_plan";
    private static final String KEY_PLANS_PER_USER = "pref_plans_per_user";

    private UpgradePlanEmailPrefs() {
    }

    /**
     * Writes empty strings and 0L instead of removing the entries, so afterwards the email and
     * plan list read as empty and the timestamp reads 0.
     */
    public static void clear(String accntNumber) {
        GlobeAtHomeBasePreferences.write(KEY_TEMP_EMAIL_FOR_NUMBER + accntNumber, "");
        GlobeAtHomeBasePreferences.write(KEY_LAST_SUCCESSFUL_GET_PLAN + accntNumber, 0L);
        GlobeAtHomeBasePreferences.write(KEY_PLANS_PER_USER + accntNumber, "");
    }

    public static void setTempEmailForNumber(String number, String email) {
        GlobeAtHomeBasePreferences.write(KEY_TEMP_EMAIL_FOR_NUMBER + number, email);
    }

    public static String getTempEmailForNumber(String number) {
        return GlobeAtHomeBasePreferences.readString(KEY_TEMP_EMAIL_FOR_NUMBER + number);
    }

    /**
     * Read back with readLong under the same prefix-plus-number key by the getter below.
     */
    public static void setLastSuccessfulGetPlanTimestamp(String number, long timeStamp) {
        GlobeAtHomeBasePreferences.write(KEY_LAST_SUCCESSFUL_GET_PLAN + number, timeStamp);
    }

    public static long getLastSuccessfulGetPlanTimestamp(String number) {
        return GlobeAtHomeBasePreferences.readLong(KEY_LAST_SUCCESSFUL_GET_PLAN + number);
    }

    /**
     * The plans are kept as a single string under the number's key; this class does not interpret
     * the content.
     */
    public static void setPlanListForUser(String number, String plans) {
        GlobeAtHomeBasePreferences.write(KEY_PLANS_PER_USER + number, plans);
    }

    public static String getPlanListForUser(String number) {
        return GlobeAtHomeBasePreferences.readString(KEY_PLANS_PER_USER + number);
    }
}
