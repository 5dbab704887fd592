/*
 * Keeps one tech detail response per user under a key made of "TechDetail", an underscore and the
 * user id. The save, get and clear methods each rebuild that key the same way.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import ph.com.talribex.mybusiness.http.model.TechDetailResponse;

/**
 * Dao involved in saving and retrieving of Tech Details from shared preferences
 */
public class TechDetailsDao extends AbstractDao<TechDetailResponse> {

    private static final String KEY_TECH_DETAILS = "TechDetail";

    private static TechDetailsDao techDetailsDao;

    /**
     * Creates the shared instance on the first call and hands back that same object afterwards.
     */
    public static TechDetailsDao createTechDetailsDaoInstance() {
        if(techDetailsDao == null){
            techDetailsDao = new TechDetailsDao();
        }
        return techDetailsDao;
    }

    public void saveTechDetails(String userId, TechDetailResponse techDetails){
        save(techDetails, new TypeToken<TechDetailResponse>(){}.getType(),KEY_TECH_DETAILS + "_" + userId);
    }

    public TechDetailResponse getTechDetails(String userId){
        return getPrefDataByKey(KEY_TECH_DETAILS + "_" + userId,new TypeToken<TechDetailResponse>(){}.getType());
    }

    public void clear(String userId) {
        clearData(KEY_TECH_DETAILS + "_" + userId);
    }
}
