/*
 * Caches one BalanceData per account in preferences under the key "Balance_<accntNumber>", with
 * the object's responseDate set to the save time. The shared instance comes from
 * createBalanceDaoInstance.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ph.com.talribex.mybusiness.http.model.BalanceData;

public class BalanceDao extends AbstractDao<BalanceData> {

    private static final String KEY_BALANCE = "Balance";
    private static BalanceDao balanceDao;

    public static BalanceDao createBalanceDaoInstance() {
        if (balanceDao == null) {
            balanceDao = new BalanceDao();
        }
        return balanceDao;
    }

    public void saveBalance(String accntNumber, BalanceData balanceData) {
        // Sets the current time on the caller's object before serialization, so the stored JSON
        // carries it alongside the "Balance_<accntNumber>_timestamp" entry.
        balanceData.setResponseDate(System.currentTimeMillis());
        Type type = new TypeToken<BalanceData>(){}.getType();
        save(balanceData, type, KEY_BALANCE+"_"+accntNumber);
    }

    public BalanceData getBalance(String accntNumber) {
        Type type = new TypeToken<BalanceData>(){}.getType();
        return getPrefDataByKey(KEY_BALANCE+"_"+accntNumber, type);
    }

    public void clear(String accntNumber) {
        clearData(KEY_BALANCE+"_"+accntNumber);
    }
}
