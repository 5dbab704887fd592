package ph.com.talribex.mybusiness.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.com.talribex.mybusiness.dao.model.Account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * AccountDao over the app's SQLite database, opened the way the application opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDaoTest {

    private static Account saveAccount(String accountNum, String type, boolean securityVerified, long addedTime) {
        Account account = new Account();
        account.setAccountNum(accountNum);
        account.setAccountType(type);
        account.setSecurityVerified(securityVerified);
        account.setAccountAddedTime(addedTime);
        account.save();
        return account;
    }

    /** Closes the database and opens it again from its file, as a new app process would. */
    private static void restartApp() {
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    private static List<String> accountNums(List<Account> accounts) {
        List<String> nums = new ArrayList<>();
        for (Account account : accounts) {
            nums.add(account.getAccountNum());
        }
        return nums;
    }

    @Test
    public void savedAccountsAreReadBackOldestFirstAfterRestart() {
        saveAccount("0917002", "POSTPAID", true, 2000L);
        saveAccount("0917001", "PREPAID", false, 1000L);
        restartApp();

        assertEquals(Arrays.asList("0917001", "0917002"), accountNums(AccountDao.getAllUsers()));
        Account shop = AccountDao.getUserById("0917002");
        assertEquals("POSTPAID", shop.getAccountType());
        assertTrue(shop.isSecurityVerified());
        assertEquals(2000L, shop.getAccountAddedTime());
        assertNull(AccountDao.getUserById("0917999"));
        assertEquals(2, AccountDao.getUserIndex("0917002"));
        assertArrayEquals(new String[]{"0917001", "0917002"}, AccountDao.createInstance().getAllAccountNumber());
    }

    @Test
    public void savingAnAccountAgainUpdatesItsRow() {
        Account account = saveAccount("0917001", "PREPAID", false, 1000L);
        account.setNickname("Home");
        account.save();
        restartApp();

        assertEquals(1, AccountDao.getAllUsers().size());
        assertEquals("Home", AccountDao.getUserById("0917001").getNickname());
    }

    @Test
    public void verifiedAndTypeConditionsCombineAsEachQuerySays() {
        saveAccount("A", "POSTPAID", true, 1L);
        saveAccount("B", "POSTPAID", false, 2L);
        saveAccount("C", "PREPAID", false, 3L);
        saveAccount("D", "Postpaid", true, 4L);

        assertEquals(Arrays.asList("A"), accountNums(AccountDao.getAllPostpaidUsers(true)));
        assertEquals(Arrays.asList("B"), accountNums(AccountDao.getAllPostpaidUsers(false)));
        assertEquals(Arrays.asList("A", "C", "D"), accountNums(AccountDao.getAllVerifiedIncludingPrepaid()));
        assertEquals(Arrays.asList("B", "C"), accountNums(AccountDao.getAllUnverifiedUsers()));
        assertTrue(AccountDao.hasSecurityVerifiedPostpaid());
    }

    @Test
    public void anAccountStoredByVersion1SurvivesTheUpgradeAsUnverified() {
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(AppDatabase.DB_NAME + ".db"), null);
        v1.execSQL("CREATE TABLE `Account`(`accountNum` TEXT, `accountType` TEXT, `mobileNum` TEXT, `email` TEXT,"
                + " `isVerified` INTEGER, `nickname` TEXT, `photoPath` TEXT, `accountAddedTime` INTEGER,"
                + " `isDataUsageAlertEdited` INTEGER, PRIMARY KEY(`accountNum`))");
        ContentValues row = new ContentValues();
        row.put("accountNum", "0917001");
        row.put("accountType", "POSTPAID");
        v1.insert("Account", null, row);
        v1.setVersion(1);
        v1.close();
        restartApp();

        List<Account> unverified = AccountDao.getAllUnverifiedUsers();
        assertEquals(Arrays.asList("0917001"), accountNums(unverified));
        assertEquals("", unverified.get(0).getIdentifier());
    }
}
