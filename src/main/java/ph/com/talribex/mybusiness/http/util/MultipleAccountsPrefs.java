/*
 * Static helpers that keep the multiple-accounts state in the app's shared preference store under
 * fixed keys: the target and promo numbers, a nickname, a link id, int state codes and a set of
 * boolean flags. The branch-manager list is stored as one JSON string, and
 * forceEnableMainAccountVerification reads it through Gson and writes it back. The subsChecker
 * methods look for a regular subscription and, as a side effect, write the tack-on eligibility
 * flags, so callers read the getTackOnEligibility getters after running them. The string form of
 * saveCurrentState turns server role names into int codes, and getCurrentStateString turns those
 * codes into short labels.
 */
package ph.com.talribex.mybusiness.http.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;
import ph.com.talribex.mybusiness.http.model.DataUsageData;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsDataInformation;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResult;

public class MultipleAccountsPrefs {

    public static final int BUSINESS_OWNER = 7890;
    public static final int BRANCH_MANAGER = 7891;
    public static final int CHILD_ACCOUNT = 7897;
    /**
     * Codes stored under the current-state key: saveCurrentState(String) writes only these three,
     * and getCurrentStateString gives a label only for them.
     */
    public static final int PARENT_ACCOUNT = 7898;
    public static final int FRESH_ACCOUNT = 7899;

    private static final String KEY_TARGET_MSISDN = "pref_ma_save_target_msisdn";
    private static final String KEY_REQUEST_A_PROMO_MSISDN = "pref_request_a_promo_msisdn";
    private static final String KEY_TARGET_NICKNAME = "pref_ma_save_target_nickname";
    private static final String KEY_CURRENT_STATE = "pref_ma_current_station";
    private static final String KEY_ADDING_STATE = "pref_ma_adding_station";
    private static final String KEY_LINK_ACCOUNT_ID = "pref_ma_link_account_id";
    private static final String KEY_SAVE_PAYMENT_INFORMATION = "pref_ma_save_payment_information";
    private static final String KEY_FIRST_TIME_REFRESH = "pref_ma_first_time_refresh";
    private static final String KEY_BUY_LOAD = "pref_ma_buy_load";
    private static final String KEY_PROMO_SUBSCRIPTION = "pref_ma_promo_subscription";
    private static final String KEY_TACKON_ELIGIBLE = "pref_ma_tackon_eligible";
    private static final String KEY_FREE_30_GB_CLAIMED = "pref_free_30_gb_taken";
    /**
     * Holds a JSON array of branch-manager Results entries. saveBranchManagerObjects writes it and
     * forceEnableMainAccountVerification parses it.
     */
    private static final String KEY_MULTIPLE_ACCOUNTS_CHILD = "pref_ma_child_object";

    private static final String KEY_TACKON_ELIGIBLE_OVERALL = "pref_ma_tackon_eligible_overall";

    private static final String KEY_TACKON_ELIGIBLE_MAIN = "pref_ma_tackon_eligible_main";

    /**
     * The string is stored as given, so it must be a JSON array of Results for
     * forceEnableMainAccountVerification to parse it.
     */
    public static void saveBranchManagerObjects(String object) {
        GlobeAtHomeBasePreferences.write(KEY_MULTIPLE_ACCOUNTS_CHILD, object);
    }

    public static String getBranchManagerObjects() {
        return GlobeAtHomeBasePreferences.readString(KEY_MULTIPLE_ACCOUNTS_CHILD);
    }

    /**
     * Treats the first stored entry as the main account and marks it verified, then writes the
     * whole list back. Nothing is stored for an account without branches, so nothing changes.
     */
    public static void forceEnableMainAccountVerification() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Results
        // objects rather than plain maps.
        Type type = new TypeToken<ArrayList<MultipleAccountsBranchManagerListResponse.Results>>() {
        }.getType();
        Gson gson = new Gson();

        ArrayList<MultipleAccountsBranchManagerListResponse.Results> objects = gson.fromJson(MultipleAccountsPrefs.getBranchManagerObjects(), type);
        // Stops when nothing could be parsed or the list is empty, so there is no first entry to
        // mark.
        if (objects == null || objects.isEmpty()) return;
        MultipleAccountsBranchManagerListResponse.Results mainAccount = objects.get(0);
        mainAccount.setIs_verified(true);

        // The flag was set only on the parsed copy, so the list has to be serialised and saved
        // again for the change to last.
        String object = new Gson().toJson(objects);
        MultipleAccountsPrefs.saveBranchManagerObjects(object);
    }

    public static void saveTackOnEligibility(boolean eligible) {
        GlobeAtHomeBasePreferences.write(KEY_TACKON_ELIGIBLE, eligible);
    }

    public static boolean getTackOnEligibility() {
        return GlobeAtHomeBasePreferences.readBool(KEY_TACKON_ELIGIBLE);
    }

    public static void saveTackOnEligibilityMain(boolean eligible) {
        GlobeAtHomeBasePreferences.write(KEY_TACKON_ELIGIBLE_MAIN, eligible);
    }

    public static boolean getTackOnEligibilityMain() {
        return GlobeAtHomeBasePreferences.readBool(KEY_TACKON_ELIGIBLE_MAIN);
    }

    public static void saveTackOnEligibilityOverall(boolean eligible) {
        GlobeAtHomeBasePreferences.write(KEY_TACKON_ELIGIBLE_OVERALL, eligible);
    }

    public static boolean getTackOnEligibilityOverall() {
        return GlobeAtHomeBasePreferences.readBool(KEY_TACKON_ELIGIBLE_OVERALL);
    }

    public static void savePromoSubscription(boolean subscribed) {
        GlobeAtHomeBasePreferences.write(KEY_PROMO_SUBSCRIPTION, subscribed);
    }

    public static boolean getPromoSubscription() {
        return GlobeAtHomeBasePreferences.readBool(KEY_PROMO_SUBSCRIPTION);
    }

    public static void saveFree30GBClaimed(boolean claimed) {
        GlobeAtHomeBasePreferences.write(KEY_FREE_30_GB_CLAIMED, claimed);
    }

    public static boolean isFree30GBClaimed() {
        return GlobeAtHomeBasePreferences.readBool(KEY_FREE_30_GB_CLAIMED);
    }

    public static void saveBuyLoad(boolean bought) {
        GlobeAtHomeBasePreferences.write(KEY_BUY_LOAD, bought);
    }

    public static boolean getBuyLoad() {
        return GlobeAtHomeBasePreferences.readBool(KEY_BUY_LOAD);
    }

    public static void savePaymentInformation(boolean saved) {
        GlobeAtHomeBasePreferences.write(KEY_SAVE_PAYMENT_INFORMATION, saved);
    }

    public static boolean getPaymentInformation() {
        return GlobeAtHomeBasePreferences.readBool(KEY_SAVE_PAYMENT_INFORMATION);
    }

    public static void saveFirstTimeRefresh(boolean firstTime) {
        GlobeAtHomeBasePreferences.write(KEY_FIRST_TIME_REFRESH, firstTime);
    }

    public static boolean getFirstTimeRefresh() {
        return GlobeAtHomeBasePreferences.readBool(KEY_FIRST_TIME_REFRESH);
    }

    public static void saveTargetMSISDN(String targetMSISDN) {
        GlobeAtHomeBasePreferences.write(KEY_TARGET_MSISDN, targetMSISDN);
    }

    public static String getTargetMSISDIN() {
        return GlobeAtHomeBasePreferences.readString(KEY_TARGET_MSISDN);
    }

    public static void saveRequestAPromoMSISDN(String targetMSISDN) {
        GlobeAtHomeBasePreferences.write(KEY_REQUEST_A_PROMO_MSISDN, targetMSISDN);
    }

    public static String getRequestAPromoMSISDN() {
        return GlobeAtHomeBasePreferences.readString(KEY_REQUEST_A_PROMO_MSISDN);
    }

    public static void saveLinkAccountID(int id) {
        GlobeAtHomeBasePreferences.write(KEY_LINK_ACCOUNT_ID, id);
    }

    public static int getLinkAccountID() {
        return GlobeAtHomeBasePreferences.readInt(KEY_LINK_ACCOUNT_ID);
    }

    public static void saveTargetNickname(String nickname) {
        GlobeAtHomeBasePreferences.write(KEY_TARGET_NICKNAME, nickname);
    }

    public static String getKeyTargetNickname() {
        return GlobeAtHomeBasePreferences.readString(KEY_TARGET_NICKNAME);
    }

    public static void saveCurrentState(int state) {
        GlobeAtHomeBasePreferences.write(KEY_CURRENT_STATE, state);
    }

    public static int getCurrentState() {
        return GlobeAtHomeBasePreferences.readInt(KEY_CURRENT_STATE);
    }

    public static void saveAddingState(int state) {
        GlobeAtHomeBasePreferences.write(KEY_ADDING_STATE, state);
    }

    public static int getAddingState() {
        return GlobeAtHomeBasePreferences.readInt(KEY_ADDING_STATE);
    }

    /**
     * Maps a role name to a state code, ignoring case: "NEWBORN" or "FRESH_ACCOUNT" gives 7899,
     * "BUSINESS_OWNER" gives PARENT_ACCOUNT (7898, not BUSINESS_OWNER's 7890), and
     * "BRANCH_MANAGER" gives CHILD_ACCOUNT (7897). Any other name leaves the stored state as it
     * was, and a null value throws on the first equalsIgnoreCase.
     */
    public static void saveCurrentState(String value) {
        if (value.equalsIgnoreCase("NEWBORN") || value.equalsIgnoreCase("FRESH_ACCOUNT")) {
            saveCurrentState(MultipleAccountsPrefs.FRESH_ACCOUNT);
        }
        if (value.equalsIgnoreCase("BUSINESS_OWNER")) {
            saveCurrentState(MultipleAccountsPrefs.PARENT_ACCOUNT);
        }
        if (value.equalsIgnoreCase("BRANCH_MANAGER")) {
            saveCurrentState(MultipleAccountsPrefs.CHILD_ACCOUNT);
        }
    }

    /**
     * Turns the stored code into a label, for example 7898 into "parent". Any other stored value,
     * including 7890 or 7891, gives the empty string.
     */
    public static String getCurrentStateString() {
        switch (getCurrentState()) {
            case PARENT_ACCOUNT:
                return "parent";
            case CHILD_ACCOUNT:
                return "child";
            case FRESH_ACCOUNT:
                return "fresh";
        }
        return "";
    }

    /**
     * Returns true as soon as one subscription has type REGULAR and group MYBIZSURF, and on that
     * match sets both the tack-on and the overall flags. A null argument, missing subscription
     * data or no match stores false in the tack-on flag only and returns false.
     */
    public static boolean subsChecker(MultipleAccountsDataInformation dataInformation) {
        if (dataInformation != null) {
            if (dataInformation.getSubscription() != null && dataInformation.getSubscription().getBody() != null && dataInformation.getSubscription().getBody().getResults() != null) {
                List<SubscriptionsResult> results = dataInformation.getSubscription().getBody().getResults();
                for (int i = 0; i < results.size(); i++) {
                    Log.e("JACKPOT1", "JACKPOT");
                    // Both conditions are needed, and each is null-checked before
                    // equalsIgnoreCase, so entries with a missing type or group are skipped.
                    if (results.get(i).getType() != null && results.get(i).getType().equalsIgnoreCase("REGULAR") && results.get(i).getGroup() != null && results.get(i).getGroup().equalsIgnoreCase("MYBIZSURF")) {
                        saveTackOnEligibility(true);
                        saveTackOnEligibilityOverall(true);
                        return true;
                    }
                }
            }

            // This block sets no flag and returns nothing, so when it is reached the method still
            // ends in the false branch below.
            if (dataInformation != null && dataInformation.getDataUsage() != null && dataInformation.getDataUsage().getBody() != null && dataInformation.getDataUsage().getBody().getResults() != null) {
                List<DataUsageData> results = dataInformation.getDataUsage().getBody().getResults().getPromos();
                for (int i = 0; i < results.size(); i++) {
                    Log.e("JACKPOT2", "JACKPOT");
                }
            }
        }
        // Only the tack-on flag is cleared. A true value stored earlier in the overall flag is
        // left as it was.
        MultipleAccountsPrefs.saveTackOnEligibility(false);
        return false;
    }

    /**
     * subscriptionsResults must not be null, since size() is logged first, and each entry must
     * have a non-null type. A match is type REGULAR with any non-null group. The main flag is set
     * only when forMain is true, and the tack-on and overall flags are always set.
     */
    public static boolean subsCheckerMain(List<SubscriptionsResult> subscriptionsResults, List<DataUsageData> dataUsageDataList, boolean forMain) {
        Log.e("maprefs", "subsChecker" + subscriptionsResults.size());
        for (int i = 0; i < subscriptionsResults.size(); i++) {
            // Unlike the other subsChecker, the group is not compared with MYBIZSURF: any non-null
            // group counts.
            if (subscriptionsResults.get(i).getType().equalsIgnoreCase("REGULAR") && subscriptionsResults.get(i).getGroup() != null) {
                Log.e("JACKPOT3", "JACKPOT");
                if (forMain) {
                    saveTackOnEligibilityMain(true);
                }
                saveTackOnEligibility(true);
                saveTackOnEligibilityOverall(true);
                return true;
            }
        }
        if (dataUsageDataList != null) {
            for (int i = 0; i < dataUsageDataList.size(); i++) {
                // A REGULAR data-usage entry returns true without writing any flag, so the stored
                // flags keep their earlier values.
                if (dataUsageDataList.get(i).getType().equalsIgnoreCase("REGULAR")) {
                    Log.e("JACKPOT4", "JACKPOT");
                    return true;
                }
            }
        }
        // Reached only with no match at all. The main flag is cleared even when forMain is false,
        // and the overall flag is left alone.
        saveTackOnEligibilityMain(false);
        MultipleAccountsPrefs.saveTackOnEligibility(false);
        return false;
    }

    /**
     * Runs the single-entry check on each branch in order and stops at the first match. Every
     * entry checked before the match stores false, and the match stores true. For example, with [A
     * with no match, B with a match], A writes false, then B writes true to both flags and the
     * call returns true. A null or empty list returns false and writes nothing.
     */
    public static boolean subsChecker(ArrayList<MultipleAccountsBranchManagerListResponse.Results> results) {
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                if (MultipleAccountsPrefs.subsChecker(results.get(i).getData_information())) {
                    return true;
                }
            }
        }
        return false;
    }
}
