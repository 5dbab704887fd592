/*
 * Tracks which landing-screen API calls have finished and how, keyed by the string constants
 * below. start seeds the map with NOT_STARTED for the keys that apply to the account type, and
 * callers then record each result through updateApiResults. apiCallsDone reports true once no key
 * is still NOT_STARTED, clearing the landing fragment's refresh flag as it does. hasError and
 * getFirstErrorOccurence inspect the same map to decide how to report failures.
 */
package ph.com.talribex.mybusiness.landing.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;

public class ApiResultTracker {

    public static final String KEY_API_ACCNT_DETAILS = "details";
    public static final String KEY_API_SUBSCRIPTIONS = "subscriptions";
    public static final String KEY_API_DATA_USAGE = "data_usage";
    public static final String KEY_API_BALANCE = "balance";
    public static final String KEY_API_PENDING_PROCESS = "pending_process";
    public static final String KEY_API_PROMOTIONS = "promotions";
    public static final String KEY_API_PROMO_DETAILS = "promo_details";
    public static final String KEY_API_PAYMENT_DETAILS = "payment_details";
    public static final String KEY_API_TECH_DETAILS = "tech_details";
    public static final String KEY_API_SERVICE_INFO = "service_info";
    public static final String KEY_API_PROMOTIONS_SURVEY = "promotions_survey";
    public static final String KEY_API_NOTIF_INBOX = "notification_inbox";

    /**
     * DONE and both error states all count as finished; only NOT_STARTED holds up apiCallsDone.
     */
    public enum ApiStatus {
        NOT_STARTED,
        DONE,
        REQUEST_ERROR,
        NETWORK_ERROR
    }

    public enum ErrorType {
        REQUEST,
        NETWORK
    }

    private Map<String, ApiStatus> apiCallMap;
    private String accountType;

    /**
     * Must run before clearMap, hasError, apiCallsDone or getFirstErrorOccurence, since these read
     * the map and the account type it sets.
     */
    public void start(String accountType) {
        this.apiCallMap = new HashMap<>();
        this.accountType = accountType;
        clearMap();
    }

    public interface OnApiResultTrackerListener {
        void checkApiDone(ApiResultTracker apiResultTracker);
        void onHandleRequestOrNetworError(String apiMethod, Throwable throwable);
    }

    /**
     * ANDs a check over every entry, so one NOT_STARTED makes the result false; an empty map
     * counts as done.
     */
    public synchronized boolean apiCallsDone() {
        boolean done = true;
        for (Map.Entry<String, ApiStatus> entry : apiCallMap.entrySet()) {
            done &= (entry.getValue() != ApiStatus.NOT_STARTED);
        }
        if (done) {
            LandingFragment.setNeedsRefresh(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets the seeded keys to NOT_STARTED without removing any others: POSTPAID seeds 9 keys and
     * any other account type seeds 6. Keys added only through updateApiResults keep their last
     * status.
     */
    public void clearMap() {
        if (accountType.equals("POSTPAID")) {
            apiCallMap.put(KEY_API_ACCNT_DETAILS, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_DATA_USAGE, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_TECH_DETAILS, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_PROMO_DETAILS, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_PAYMENT_DETAILS, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_SERVICE_INFO, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_PROMOTIONS_SURVEY, ApiStatus.NOT_STARTED);
        } else {
            apiCallMap.put(KEY_API_BALANCE, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_DATA_USAGE, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_SUBSCRIPTIONS, ApiStatus.NOT_STARTED);
            apiCallMap.put(KEY_API_PROMOTIONS_SURVEY, ApiStatus.NOT_STARTED);
        }
        apiCallMap.put(KEY_API_PROMOTIONS, ApiStatus.NOT_STARTED);
        apiCallMap.put(KEY_API_PENDING_PROCESS, ApiStatus.NOT_STARTED);
    }

    /**
     * A key outside the seeded set is added here and from then on also counts toward apiCallsDone.
     */
    public void updateApiResults(String method, ApiStatus status) {
        Log.i("ApiResultsTracker", method + ":" + status.toString());
        // Rebuilds and reseeds the map from the stored account type if the map is null.
        if (apiCallMap == null) {
            apiCallMap = new HashMap<>();
            clearMap();
        }
        apiCallMap.put(method, status);
    }

    public Map<String, ApiStatus> getApiCallMap() {
        return this.apiCallMap;
    }

    public void setApiCallMap(Map<String, ApiStatus> apiCallMap) {
        this.apiCallMap = apiCallMap;
    }

    /**
     * True as soon as any entry holds either error status.
     */
    public boolean hasError() {
        for (String key : apiCallMap.keySet()) {
            if (apiCallMap.get(key) == ApiStatus.REQUEST_ERROR || apiCallMap.get(key) == ApiStatus.NETWORK_ERROR) {
                return true;
            }
        }

        return false;
    }

    public static boolean isDone(ApiStatus apiStatus) {
        return apiStatus.equals(ApiStatus.DONE) || apiStatus.equals(ApiStatus.REQUEST_ERROR) ||
               apiStatus.equals(ApiStatus.NETWORK_ERROR);
    }

    /**
     * Returns the type of the first error entry the iteration meets, or null when there are no
     * errors; HashMap iteration order is unspecified, so with both error kinds present either type
     * may come back.
     */
    public ErrorType getFirstErrorOccurence() {
        for (Map.Entry<String, ApiStatus> entry : apiCallMap.entrySet()) {
            if (entry.getValue() == ApiStatus.REQUEST_ERROR) {
                return ErrorType.REQUEST;
            } else if (entry.getValue() == ApiStatus.NETWORK_ERROR) {
                return ErrorType.NETWORK;
            }
        }
        return null;
    }

}
