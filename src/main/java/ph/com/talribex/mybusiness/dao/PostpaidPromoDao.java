/*
 * Caches one PostpaidPromoResponse per account under "postpaid_promos_<accntNumber>" through
 * AbstractDao. The object is saved as given, with no responseDate set, and read back by the same
 * key.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ph.com.talribex.mybusiness.http.model.PostpaidPromoResponse;

public class PostpaidPromoDao extends AbstractDao<PostpaidPromoResponse> {
    private static final String KEY_POSTPAID_PROMO = "postpaid_promos";
    private static PostpaidPromoDao prepaidPromoDao;

    /**
     * Creates the shared instance held in prepaidPromoDao on the first call and returns it on
     * later calls.
     */
    public static PostpaidPromoDao createPostpaidPromosDaoInstance() {
        if (prepaidPromoDao == null) {
            prepaidPromoDao = new PostpaidPromoDao();
        }
        return prepaidPromoDao;
    }

    public void savePostpaidPromos(String accntNumber, PostpaidPromoResponse postpaidPromoResponse) {
        Type type = new TypeToken<PostpaidPromoResponse>(){}.getType();
        save(postpaidPromoResponse, type, KEY_POSTPAID_PROMO + "_" + accntNumber);
    }

    public PostpaidPromoResponse getPostpaidPromos(String accntNumber) {
        Type type = new TypeToken<PostpaidPromoResponse>(){}.getType();
        return getPrefDataByKey(KEY_POSTPAID_PROMO +"_" + accntNumber, type);
    }

    /**
     * Empties the JSON entry; its save timestamp stays.
     */
    public void clear(String accntNumber) {
        clearData(KEY_POSTPAID_PROMO +"_" + accntNumber);
    }
}
