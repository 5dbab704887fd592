/*
 * Caches one PrepaidPromosResponse per account under "prepaid_promos_<accntNumber>" through
 * AbstractDao. The object is saved unchanged and read back by the same key.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ph.com.talribex.mybusiness.http.model.PrepaidPromosResponse;

public class PrepaidPromoDao extends AbstractDao<PrepaidPromosResponse> {

    private static final String KEY_PREPAID_PROMO = "prepaid_promos";
    private static PrepaidPromoDao prepaidPromoDao;

    /**
     * Creates the single PrepaidPromoDao held in prepaidPromoDao on the first call and returns it
     * on later calls.
     */
    public static PrepaidPromoDao createDataUsageDaoInstance() {
        if (prepaidPromoDao == null) {
            prepaidPromoDao = new PrepaidPromoDao();
        }
        return prepaidPromoDao;
    }

    /**
     * Account "9" writes "prepaid_promos_9" plus "prepaid_promos_9_timestamp".
     */
    public void savePrepaidPromos(String accntNumber, PrepaidPromosResponse PrepaidPromosResponse) {
        Type type = new TypeToken<PrepaidPromosResponse>(){}.getType();
        save(PrepaidPromosResponse, type, KEY_PREPAID_PROMO + "_" + accntNumber);
    }

    public PrepaidPromosResponse getPrepaidPromos(String accntNumber) {
        Type type = new TypeToken<PrepaidPromosResponse>(){}.getType();
        return getPrefDataByKey(KEY_PREPAID_PROMO +"_" + accntNumber, type);
    }

    /**
     * Empties only the JSON entry for the account; the timestamp entry stays.
     */
    public void clear(String accntNumber) {
        clearData(KEY_PREPAID_PROMO +"_" + accntNumber);
    }
}
