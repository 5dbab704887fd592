package ph.com.talribex.mybusiness.helper;

import android.content.Context;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class AccountDetailsHelper {

    private final Account account;
    private final AccountDetailsData accountDetails;
    private final String defaultDisplayName;

    public AccountDetailsHelper(Account account, AccountDetailsData accountDetails,
                                String defaultDisplayName) {
        this.account = account;
        this.accountDetails = accountDetails;
        this.defaultDisplayName = defaultDisplayName;
    }

    /**
     * Create a new instance of this helper.
     *
     * @param context    The context that is needed by this helper.
     * @param accountNum The account number you wish to use in this helper.
     * @return A new instance of this helper.
     */
    public static AccountDetailsHelper createInstance(Context context, String accountNum) {
        // Either lookup may come back null; getDisplayName checks both before use, so the helper
        // still works when nothing is stored for this account number.
        Account account = AccountDao.getUserById(accountNum);
        AccountDetailsData accountDetails =
                AccountDetailsDao.createAccountDetailsDaoInstance()
                        .getAccountDetails(accountNum);
        // Resolved here so that getDisplayName needs no Context and can fall back to this string.
        String defaultDisplayName = context.getString(R.string.default_display_name);
        return new AccountDetailsHelper(account, accountDetails, defaultDisplayName);
    }

    /**
     * The display name is determined by priority. Please follow the priority below.
     *
     * <table>
     *     <tr><td><h3>Account_Type</h3></td>
     *         <td><h3>priority - description</h3></td>
     *     </tr>
     *     <tr><td><code>Postpaid</code></td>
     *         <td>
     *             <ol>
     *              <li>Account nick name.</li>
     *              <li>accountDetails.getFirstName()</li>
     *              <li>Default display name.</li>
     *             </ol>
     *         </td>
     *     </tr>
     *     <tr><td><code>Prepaid</code></td>
     *         <td>
     *         <ol>
     *             <li>Account nick name.</li>
     *             <li>Default display name.</li>
     *         </ol>
     *         </td>
     *     </tr>
     * </table>
     *
     * @return The display name to show for the account.
     */
    public String getDisplayName() {
        // Starts from the default so every branch that finds nothing usable still returns a
        // non-null name.
        String displayName = defaultDisplayName;
        // The type match is exact and case-sensitive. Any other value, including a null account,
        // takes the prepaid path below.
        if (account != null && account.getAccountType().equals("POSTPAID")) {
            if (!ValidationUtils.isEmpty(account.getNickname())) {
                displayName = account.getNickname();
            } else if (ValidationUtils.isEmpty(account.getNickname())) {
                // Postpaid only: the first name from the account details is the second choice,
                // used when the nickname is empty.
                if (accountDetails != null && !ValidationUtils.isEmpty(accountDetails.getFirstName())) {
                    displayName = accountDetails.getFirstName();
                }
            }
        } else {
            // Every non-"POSTPAID" account skips the first name, so only the nickname can replace
            // the default.
            if (account != null && !ValidationUtils.isEmpty(account.getNickname())) {
                displayName = account.getNickname();
            }
        }
        return displayName;
    }
}
