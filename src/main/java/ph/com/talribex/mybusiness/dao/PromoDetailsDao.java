/*
 * Stores and loads one promo detail object per promo code, each under its own key built from the
 * fixed prefix, an underscore and the code.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import ph.com.talribex.mybusiness.http.model.PromoDetailData;

/**
 * Dao involved in saving and retrieving of Promo Details from shared preferences
 */
public class PromoDetailsDao extends AbstractDao<PromoDetailData> {

    private static final String KEY_PROMO_DETAIL = "PromoDetail";

    private static PromoDetailsDao promoDetailsDao;

    public static PromoDetailsDao createPromoDetailsDaoInstance() {
        if(promoDetailsDao == null){
            promoDetailsDao = new PromoDetailsDao();
        }
        return promoDetailsDao;
    }

    public void savePromoDetails(String fPromoCode,PromoDetailData promoDetail){
        // For code X the key is "PromoDetail_X", so each code gets its own entry and get must be
        // given the same code.
        save(promoDetail, new TypeToken<PromoDetailData>(){}.getType(), KEY_PROMO_DETAIL + "_" + fPromoCode);
    }

    public PromoDetailData getPromoDetails(String fPromoCode){
        return getPrefDataByKey(KEY_PROMO_DETAIL + "_" + fPromoCode,new TypeToken<PromoDetailData>(){}.getType());
    }

    /**
     * Builds the same key as save and get from the value passed in, whatever the parameter is
     * called.
     */
    public void clear(String topupNumber) {
        clearData(KEY_PROMO_DETAIL + "_" + topupNumber);
    }
}
