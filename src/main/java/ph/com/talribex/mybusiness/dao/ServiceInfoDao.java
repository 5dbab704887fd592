/*
 * Saves, loads and clears one service info object per user, keyed as "service_info_" followed by
 * the user id. All three methods must receive the same id to reach the same entry.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import ph.com.talribex.mybusiness.http.model.ServiceInfoData;

public class ServiceInfoDao extends AbstractDao<ServiceInfoData> {

    private static final String KEY_SERVICE_INFO = "service_info";

    private static ServiceInfoDao serviceInfoDao;

    /**
     * Creates the single shared instance on the first call and reuses it afterwards.
     */
    public static ServiceInfoDao createServiceInfoDaoInstance() {
        if(serviceInfoDao == null){
            serviceInfoDao = new ServiceInfoDao();
        }
        return serviceInfoDao;
    }

    public void saveServiceInfo(String userId,ServiceInfoData serviceInfo){
        save(serviceInfo, new TypeToken<ServiceInfoData>(){}.getType(),KEY_SERVICE_INFO + "_" + userId);
    }

    public ServiceInfoData getServiceInfo(String userId){
        return getPrefDataByKey(KEY_SERVICE_INFO + "_" + userId,new TypeToken<ServiceInfoData>(){}.getType());
    }

    public void clear(String userId) {
        clearData(KEY_SERVICE_INFO + "_" + userId);
    }



}
