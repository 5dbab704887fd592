/*
 * Holds one account's stored fields as a DBFlow model and reaches its usage alert rows through the
 * shared accountNum key. The two alert lists load lazily on first access and are cached in
 * package-visible fields. Account_Table reads those fields when it cascades save, insert, update
 * and delete to alert rows, and resets them after a delete. clearExceedingAlerts rewrites the
 * alert rows of either kind when there are more than three, then saves the account, which cascades
 * to the lists.
 */
package ph.com.talribex.mybusiness.dao.model;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Account extends BaseModel {
    /**
     * Primary key of the Account table and the value every alert query in this class filters on,
     * so it must be set before the alert lists are read.
     */
    private String accountNum;

    private String accountType;

    private String mobileNum;

    private String email;

    /**
     * Stored as INTEGER 1 or 0 by Account_Table; a missing or NULL column loads as false, as do
     * the other two flags.
     */
    private boolean isVerified;

    private String nickname;

    private String photoPath;

    /**
     * Kept in an INTEGER column; a NULL value loads as 0.
     */
    private long accountAddedTime;

    private boolean isDataUsageAlertEdited;

    private boolean isSecurityVerified;

    private String identifier;

    /**
     * Cache for getUsagePercentAlerts, where null means not loaded yet. It is package-visible so
     * Account_Table can set it back to null after a delete, which makes the next getter call query
     * again.
     */
    List<UsagePercentAlert> usagePercentAlerts;

    /**
     * Cache for getUsageRemainingAlerts under the same null-means-unloaded rule;
     * clearExceedingAlerts replaces it with the rows it saves.
     */
    List<UsageRemainingAlert> usageRemainingAlerts;

    /**
     * Queries alert rows matching this accountNum only while the cache is null. Every later call
     * returns the cached list, even if the rows have changed in the database since; setting the
     * cache to null forces a new query.
     */
    @SuppressWarnings("unchecked")
    public List<UsagePercentAlert> getUsagePercentAlerts() {
        if (usagePercentAlerts == null) {
            // this will query the database to get the associated usage percent alerts
            usagePercentAlerts = new Select()
                    .from(UsagePercentAlert.class)
                    .where(UsagePercentAlert_Table.accountNum.eq(accountNum))
                    .queryList();
        }

        return usagePercentAlerts;
    }

    /**
     * Replaces the cached list without touching the database. Account_Table's save, insert and
     * update then cascade over whatever list is set here, and null lets the getter reload it.
     */
    public void setUsagePercentAlerts(List<UsagePercentAlert> usagePercentAlerts) {
        this.usagePercentAlerts = usagePercentAlerts;
    }

    /**
     * Same lazy load as getUsagePercentAlerts, but ordered by valueByMb with the ascending flag
     * false, so the largest value comes first.
     */
    @SuppressWarnings("unchecked")
    public List<UsageRemainingAlert> getUsageRemainingAlerts() {
        if (usageRemainingAlerts == null) {
            // this will query the database to get the associated usage remaining alerts
            usageRemainingAlerts = new Select()
                    .from(UsageRemainingAlert.class)
                    .where(UsageRemainingAlert_Table.accountNum.eq(accountNum))
                    .orderBy(UsageRemainingAlert_Table.valueByMb, false)
                    .queryList();
        }

        return usageRemainingAlerts;
    }

    /**
     * Keeps at most three alerts of each kind, reading both kinds fresh from the database rather
     * than from the caches. Remaining alerts beyond three are cut to the first three returned.
     * Percent alerts beyond three are replaced by a fixed 50, 80 and 100 set.
     */
    @SuppressWarnings("unchecked")
    public void clearExceedingAlerts() {
        // This query has no orderBy, so the three kept below follow whatever order the database
        // returns, not the valueByMb order the getter uses.
        List<UsageRemainingAlert> usageRemainingAlerts = new Select()
                .from(UsageRemainingAlert.class)
                .where(UsageRemainingAlert_Table.accountNum.eq(accountNum))
                .queryList();

        // keep only the first three remaining-balance alerts
        if (usageRemainingAlerts.size() > 3) {
            // Copies of the first three rows are built before anything is deleted, carrying only
            // account, uom and valueByMb. For five rows, three copies are made, all five originals
            // are deleted, and the three copies are saved as new rows.
            List<UsageRemainingAlert> savedAlerts = new ArrayList<UsageRemainingAlert>();

            for (int i = 0; i < 3; ++i) {
                UsageRemainingAlert usageRemainingAlert = usageRemainingAlerts.get(i);

                UsageRemainingAlert newAlert = new UsageRemainingAlert();
                newAlert.setAccount(this);
                newAlert.setUom(usageRemainingAlert.getUom());
                newAlert.setValueByMb(usageRemainingAlert.getValueByMb());

                savedAlerts.add(newAlert);
            }

            // Deletes every fetched row, including the three that were just copied.
            for (UsageRemainingAlert usageRemainingAlert : usageRemainingAlerts) {
                usageRemainingAlert.delete();
            }

            for (int i = 0; i < savedAlerts.size(); ++i) {
                UsageRemainingAlert usageRemainingAlert = savedAlerts.get(i);
                usageRemainingAlert.save();
            }

            // Caches the saved copies so getUsageRemainingAlerts returns them without a query and
            // the final save cascades over these rows.
            setUsageRemainingAlerts(savedAlerts);
        }

        List<UsagePercentAlert> usagePercentAlerts = new Select()
                .from(UsagePercentAlert.class)
                .where(UsagePercentAlert_Table.accountNum.eq(accountNum))
                .queryList();

        // If there are more than three percent alerts, all of them are deleted and new 50,
        // 80 and 100 percent rows are saved. For example, six rows become the three new ones.
        // The cached usagePercentAlerts list is then cleared so it is queried again.
        if (usagePercentAlerts.size() > 3) {
            if (usagePercentAlerts.size() > 3) {
                for (int i = 0; i < usagePercentAlerts.size(); ++i) {
                    usagePercentAlerts.get(i).delete();
                }
            }

            UsagePercentAlert fiftyPercentAlert = new UsagePercentAlert();
            fiftyPercentAlert.setAccount(this);
            fiftyPercentAlert.setPercent(50.0);
            fiftyPercentAlert.save();

            UsagePercentAlert eightyPercentAlert = new UsagePercentAlert();
            eightyPercentAlert.setAccount(this);
            eightyPercentAlert.setPercent(80.0);
            eightyPercentAlert.save();

            UsagePercentAlert hundredPercentAlert = new UsagePercentAlert();
            hundredPercentAlert.setAccount(this);
            hundredPercentAlert.setPercent(100.0);
            hundredPercentAlert.save();

            setUsagePercentAlerts(null);
        }

        // Goes through Account_Table.save, which writes the account row and then calls saveAll
        // over both lists. If usagePercentAlerts is null here, its getter queries first, so the
        // percent rows just written are loaded and saved again.
        save();
    }

    public void setUsageRemainingAlerts(List<UsageRemainingAlert> usageRemainingAlerts) {
        this.usageRemainingAlerts = usageRemainingAlerts;
    }

    enum AlertType implements Serializable {
        PERCENTAGE,
        REMAINING
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public long getAccountAddedTime() {
        return accountAddedTime;
    }

    public void setAccountAddedTime(long accountAddedTime) {
        this.accountAddedTime = accountAddedTime;
    }

    public boolean isDataUsageAlertEdited() {
        return isDataUsageAlertEdited;
    }

    public void setDataUsageAlertEdited(boolean dataUsageAlertEdited) {
        isDataUsageAlertEdited = dataUsageAlertEdited;
    }

    public boolean isSecurityVerified() {
        return isSecurityVerified;
    }

    public void setSecurityVerified(boolean securityVerified) {
        isSecurityVerified = securityVerified;
    }
}
