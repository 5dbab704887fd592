/*
 * Runs static DBFlow queries over the Account table, and every list or array it returns is sorted
 * by accountAddedTime, oldest first. Filters combine accountType strings with the
 * isSecurityVerified flag. resetFlags is the only method that writes: it clears that flag on every
 * row and two SettingsPrefs flags. Instances hold no state, so createInstance is needed only for
 * the instance methods.
 */
package ph.com.talribex.mybusiness.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.List;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.Account_Table;
import ph.com.talribex.mybusiness.dao.model.UsageRemainingAlert;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;

public class AccountDao {

    private AccountDao () {
    }

    public static AccountDao createInstance () {
        return new AccountDao();
    }

    /**
     * Matches userId against accountNum and returns the single row found, or null when none
     * matches.
     */
    public static Account getUserById(String userId) {
        Account genericUser = SQLite
                .select()
                .from(Account.class)
                .where(Account_Table.accountNum.eq(userId))
                .querySingle();
        return genericUser;
    }

    public static List<Account> getAllUsers() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        return users;
    }

    /**
     * Returns the 1-based position of userId in the oldest-first list: with accounts added A, B,
     * C, "B" gives 2. When nothing matches the loop never assigns, so the result is 1, the same
     * value as for the oldest account.
     */
    public static int getUserIndex(String userId) {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();

        int index = 1;
        for (int i = 0; i < users.size(); i++) {
            Account user = users.get(i);
            if (user.getAccountNum().equals(userId)) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * Only builds the transaction. Nothing is deleted until the caller executes it, and then each
     * given alert is deleted through its model adapter.
     */
    public static FastStoreModelTransaction<UsageRemainingAlert> createFastStoreRemainingAlertsTransaction(List<UsageRemainingAlert> alerts) {
        return FastStoreModelTransaction
                .deleteBuilder(FlowManager.getModelAdapter(UsageRemainingAlert.class))
                .addAll(alerts)
                .build();
    }

    public static List<Account> getAllUnverifiedUsers() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .where(Account_Table.isSecurityVerified.eq(false))
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        return users;
    }

    /**
     * True when at least one row has accountType equal to "Postpaid".
     */
    public static boolean hasPostpaidUsers() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .where(Account_Table.accountType.eq("Postpaid"))
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        return users.size() > 0;
    }

    public static List<Account> getAllPostpaidUsers() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .where(Account_Table.accountType.eq("POSTPAID"))
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        return users;
    }

    /**
     * Both conditions must hold: the verification flag equals the argument and accountType is
     * "POSTPAID".
     */
    public static List<Account> getAllPostpaidUsers(boolean isSecurityVerified) {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .where(Account_Table.isSecurityVerified.eq(isSecurityVerified))
                .and(Account_Table.accountType.eq("POSTPAID"))
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        return users;
    }

    public static List<Account> getAllVerifiedUsers() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .where(Account_Table.isSecurityVerified.eq(true))
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        return users;
    }

    /**
     * Because of the or, this returns every verified account plus every "PREPAID" account,
     * verified or not.
     */
    public static List<Account> getAllVerifiedIncludingPrepaid() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .where(Account_Table.isSecurityVerified.eq(true))
                .or(Account_Table.accountType.eq("PREPAID"))
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        return users;
    }

    /**
     * Loads all "Postpaid" rows, then scans them in memory and stops at the first one whose
     * security flag is set.
     */
    public static boolean hasSecurityVerifiedPostpaid() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .where(Account_Table.accountType.eq("Postpaid"))
                .queryList();
        for (Account user:users) {
            if (user.isSecurityVerified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves each row separately, one write per account, then clears the app-updated and
     * account-verification shown flags in SettingsPrefs.
     */
    public static void resetFlags() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .queryList();
        for (Account user:users) {
            user.setSecurityVerified(false);
            user.save();
        }
        SettingsPrefs.saveAppUpdatedShown(false);
        SettingsPrefs.saveAccntVerifShown(false);
    }

    /**
     * Selects only the accountNum column, so only that field is read from each row. The array
     * keeps oldest-first order and is empty when the table is.
     */
    public String[] getAllAccountNumber() {
        List<Account> users = SQLite
                .select(Account_Table.accountNum)
                .from(Account.class)
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        String[] accountNumbers = new String[users.size()];
        for (int i = 0; i < users.size(); i++) {
            Account user = users.get(i);
            accountNumbers[i] = user.getAccountNum();
        }
        return accountNumbers;
    }

    public Account[] getAllEnrolledAccounts() {
        List<Account> users = SQLite
                .select()
                .from(Account.class)
                .orderBy(Account_Table.accountAddedTime, true)
                .queryList();
        return users.toArray(new Account[users.size()]);
    }

    /**
     * Looks up customerCode in the accountNum column through getUserById.
     */
    public Account getUserByCustumerId(String customerCode) {
        return getUserById(customerCode);
    }

}
