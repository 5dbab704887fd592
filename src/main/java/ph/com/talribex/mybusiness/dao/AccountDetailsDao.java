/*
 * Caches one AccountDetailsData per account number under "AccountDetailsData_<accntNumber>" and
 * stamps the object's response date before saving it through AbstractDao.
 * getAccountDetailsFromAccntNum replaces a null read with a new empty object, so its callers never
 * receive null.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ph.com.talribex.mybusiness.http.model.AccountDetailsData;

public class AccountDetailsDao extends AbstractDao<AccountDetailsData> {

    private static final String KEY_ACCNT_DETAILS = "AccountDetailsData";
    private static AccountDetailsDao accountDetailsDao;

    /**
     * Creates one shared instance on the first call and returns it on later calls.
     */
    public static AccountDetailsDao createAccountDetailsDaoInstance() {
        if (accountDetailsDao == null) {
            accountDetailsDao = new AccountDetailsDao();
        }
        return accountDetailsDao;
    }

    public void saveAccountDetails(String accntNumber, AccountDetailsData accountDetailsData) {
        // This changes the caller's object: responseDate is set to the current time in ms before
        // serialization, so the value is part of the stored JSON.
        accountDetailsData.setResponseDate(System.currentTimeMillis());
        Type type = new TypeToken<AccountDetailsData>(){}.getType();
        save(accountDetailsData, type, KEY_ACCNT_DETAILS+"_"+accntNumber);
    }

    public AccountDetailsData getAccountDetails(String accntNumber) {
        Type type = new TypeToken<AccountDetailsData>(){}.getType();
        return getPrefDataByKey(KEY_ACCNT_DETAILS+"_"+accntNumber, type);
    }

    public AccountDetailsData getAccountDetailsFromAccntNum(String accntNumber) {
        AccountDetailsData accountDetailsData = getAccountDetails(accntNumber);

        if (accountDetailsData == null) {
            accountDetailsData = new AccountDetailsData();
        }

        return accountDetailsData;
    }

    /**
     * Empties only the data entry; the "_timestamp" entry written by save stays.
     */
    public void clear(String accntNumber) {
        clearData(KEY_ACCNT_DETAILS+"_"+accntNumber);
    }
}
