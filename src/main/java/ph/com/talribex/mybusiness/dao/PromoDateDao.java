/*
 * Keeps one promo-date response under a single fixed key shared by every caller, and turns its
 * results into arrays of spiel codes. savePromoDates stores a response only when it and its
 * results array are non-null. The readers reload it from that key on every call. The two
 * Observable methods report a missing response or missing results as a NullPointerException error.
 * The not-yet-shown variant also asks a PrepaidPromoSharedPref, built for each spiel code, whether
 * that featured promo was already shown.
 */
package ph.com.talribex.mybusiness.dao;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.http.model.CmsablePromoDateResponse;
import ph.com.talribex.mybusiness.http.model.CmsablePromoDateResult;
import ph.com.talribex.mybusiness.prefs.PrepaidPromoSharedPref;

public class PromoDateDao extends AbstractDao<CmsablePromoDateResponse> {

    private static final String PROMO_DATE = "CMSABLE_PROMO_DATES";

    private static PromoDateDao promoDateDao;

    /**
     * Creates the one shared instance on the first call; every later call returns that same
     * object.
     */
    public static PromoDateDao createDaoInstance(){
        if(promoDateDao == null){
            promoDateDao = new PromoDateDao();
        }
        return promoDateDao;
    }

    public Observable<String[]> getAllHasNotYetShownPromoCodes() {

        // The response is reloaded on each call, so a save made after an earlier call is picked
        // up.
        CmsablePromoDateResponse allPromos = getPrefDataByKey(PROMO_DATE, new TypeToken<CmsablePromoDateResponse>(){}.getType());

        // The error goes out through the Observable rather than being thrown, so subscribers must
        // handle onError.
        if(allPromos == null || (allPromos != null && allPromos.getResults() == null) ) {
            return Observable.error(new NullPointerException("CmsablePromoDateResponse or  CmsablePromoDateResult is null!!!"));
        }

        List<String> notYetShownpromoCodes = new ArrayList<>();

        CmsablePromoDateResult[] promoDates = allPromos.getResults();

        // Array order is kept: for results with spiel codes A, B and C where only B was already
        // shown, the emitted array is [A, C].
        for (CmsablePromoDateResult promo : promoDates) {
            String spielCode = promo.getSpielCode();
            
            //if notYetShown
            PrepaidPromoSharedPref prefs = new PrepaidPromoSharedPref(spielCode);
            if(!prefs.hasAlreadyShownFeaturedPromo()){
                Log.d("printf",spielCode);
                notYetShownpromoCodes.add(spielCode);
            }
        }

        // Emits a single array, which is empty when every promo was already shown or the results
        // array is empty.
        return Observable.just(notYetShownpromoCodes.toArray(new String[notYetShownpromoCodes.size()]));
    }


    /**
     * Uses the same load and null check as above, but emits every spiel code with no shown filter,
     * keeping duplicates and order.
     */
    public Observable<String[]> getAllPromoDateCodes() {

        CmsablePromoDateResponse allPromos = getPrefDataByKey(PROMO_DATE, new TypeToken<CmsablePromoDateResponse>(){}.getType());

        if(allPromos == null || (allPromos != null && allPromos.getResults() == null) ) {
            return Observable.error(new NullPointerException("CmsablePromoDateResponse or  CmsablePromoDateResult is null!!!"));
        }

        List<String> allPromoDatespromoCodes = new ArrayList<>();

        CmsablePromoDateResult[] promoDates = allPromos.getResults();

        for (CmsablePromoDateResult promo : promoDates) {
            String spielCode = promo.getSpielCode();
            allPromoDatespromoCodes.add(spielCode);
        }

        return Observable.just(allPromoDatespromoCodes.toArray(new String[allPromoDatespromoCodes.size()]));
    }


    public void savePromoDates(CmsablePromoDateResponse promoDates) {
        // A null response or null results is only logged and never saved, so any previously stored
        // response stays in place.
        if(promoDates == null || (promoDates != null && promoDates.getResults() == null)){
            Log.e("BBAPP", "results in PromoDateDao.savePromoDates is null");
        }else{
            save(promoDates, new TypeToken<CmsablePromoDateResponse>(){}.getType(), PROMO_DATE);
        }
    }

    /**
     * Does a linear, case-sensitive search on spiel code and returns the first match, or null when
     * no code matches.
     */
    public CmsablePromoDateResult getPromoDate(final String fPromoCode) {
        CmsablePromoDateResponse promoDates = getPrefDataByKey(PROMO_DATE, new TypeToken<CmsablePromoDateResponse>(){}.getType());

        if(promoDates == null || (promoDates != null && promoDates.getResults() == null) ) {
            Log.e("BBAPP", "results in PromoDateDao.savePromoDates is null");
        }

        if(promoDates != null && promoDates != null && promoDates.getResults().length > 0) {
            for(CmsablePromoDateResult promo : promoDates.getResults()) {
                if(fPromoCode.equals(promo.getSpielCode())) {
                    return promo;
                }
            }
        }
        return null;
    }

    /**
     * Removes the single shared entry; the argument plays no part in the key.
     */
    public void clear(String topupNumber) {
        clearData(PROMO_DATE);
    }
}
