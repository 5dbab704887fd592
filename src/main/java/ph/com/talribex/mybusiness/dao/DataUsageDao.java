/*
 * Caches one DataUsageResult per account under "DataUsageData_<accntNumber>" through AbstractDao.
 * Saving stamps responseDate, reading deserializes the stored JSON, and clear empties the entry.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ph.com.talribex.mybusiness.http.model.DataUsageResult;

public class DataUsageDao extends AbstractDao<DataUsageResult> {

    private static final String KEY_DATA_USAGE = "DataUsageData";
    private static DataUsageDao dataUsageDao;

    /**
     * Built on the first call; later calls return that same instance.
     */
    public static DataUsageDao createDataUsageDaoInstance() {
        if (dataUsageDao == null) {
            dataUsageDao = new DataUsageDao();
        }
        return dataUsageDao;
    }

    public void saveDataUsageResult(String accntNumber, DataUsageResult dataUsageData) {
        dataUsageData.setResponseDate(System.currentTimeMillis());
        Type type = new TypeToken<DataUsageResult>(){}.getType();
        save(dataUsageData, type, KEY_DATA_USAGE+"_"+accntNumber);
    }

    /**
     * Uses the same key format as saveDataUsageResult, so account "42" reads "DataUsageData_42".
     */
    public DataUsageResult getDataUsageResult(String accntNumber) {
        Type type = new TypeToken<DataUsageResult>(){}.getType();
        return getPrefDataByKey(KEY_DATA_USAGE+"_"+accntNumber, type);
    }

    public void clear(String accntNumber) {
        clearData(KEY_DATA_USAGE+"_"+accntNumber);
    }
}
