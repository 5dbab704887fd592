/*
 * Keeps one subscriptions response per user under "Subscriptions_" plus the user id. It also looks
 * up a subscription's expiry by display name for the user that LoginStatePrefs reports as current.
 */
package ph.com.talribex.mybusiness.dao;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResult;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

/**
 * Dao involved in saving and retrieving of Subscriptions from shared preferences
 */
public class SubscriptionsDao extends AbstractDao<SubscriptionsResponse> {

    private static final String KEY_SUBSCRIPTIONS = "Subscriptions";

    private static SubscriptionsDao subscriptionsDao;

    public static SubscriptionsDao createSubscriptionsDaoInstance() {
        if(subscriptionsDao == null){
            subscriptionsDao = new SubscriptionsDao();
        }
        return subscriptionsDao;
    }

    public void saveSubscriptions(String userId,SubscriptionsResponse subscriptions){
        save(subscriptions, new TypeToken<SubscriptionsResponse>(){}.getType(), KEY_SUBSCRIPTIONS + "_" + userId);
    }

    /**
     * Any exception while loading is logged and swallowed, so a response that fails to parse
     * reaches callers as null, the same as a missing entry.
     */
    public SubscriptionsResponse getSubscriptions(String userId){
        SubscriptionsResponse subscriptions = null;
        try{
            subscriptions = getPrefDataByKey(KEY_SUBSCRIPTIONS + "_" + userId,new TypeToken<SubscriptionsResponse>(){}.getType());
        }catch(Exception e){
            Log.e("BBAPP", "Cannot parse response");
        }
        return subscriptions;
    }

    public void clear(String userId) {
        clearData(KEY_SUBSCRIPTIONS + "_" + userId);
    }

    /**
     * Returns the expiry of the first result whose name exactly matches displayName; for results A
     * and B where only B matches, B's expiry is returned. An empty string, never null, signals no
     * stored data, null results or no match.
     */
    public String getExpiryDateFromFeaturedPromo(String displayName) {

        // Goes through the static field, so createSubscriptionsDaoInstance must have run before
        // this call or the field is still null.
        SubscriptionsResponse subscriptionsResponse = subscriptionsDao.getSubscriptions(LoginStatePrefs.getCurrentUserId());

        if(subscriptionsResponse == null || subscriptionsResponse.getResults() == null) {
            return "";
        }

        for(SubscriptionsResult result: subscriptionsResponse.getResults()) {

            if(displayName.equals(result.getName())) {
                return result.getExpiry();
            }
        }

        return "";
    }
}
