/*
 * Helpers that read an account-details record to decide which email and mobile nomination actions
 * apply, and that map a customer key to an account number by scanning every stored account. Each
 * check treats the NONE string, compared ignoring case, as an unset value, and a nomination value
 * that is set wins over the stored contact.
 */
package ph.com.talribex.mybusiness.utils;

import java.util.List;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.Nomination;

public class AccountUtils {
    /**
     * Sentinel meaning no value; every comparison against it ignores case, so "none" and "NONE"
     * also match.
     */
    public static final String NONE = "None";

    private AccountUtils() {

    }

    /**
     * Loads details for each stored account that has a number and returns that account's number
     * when the details' account number or landline equals the key; the first match wins, and with
     * no match the key comes back unchanged, so a miss looks the same as a key that already was an
     * account number.
     */
    public static String getCustomerIdentifierByKey(String key) {
        String customerIdentifier = key;
        List<Account> accounts = AccountDao.getAllUsers();
        for (Account account : accounts) {
            if(account.getAccountNum() != null) {
                AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(account.getAccountNum());
                if (accountDetailsData != null && (accountDetailsData.getAccountNumber().equals(customerIdentifier) || accountDetailsData.getLandlineNumber().equals(customerIdentifier))) {
                    customerIdentifier = account.getAccountNum();
                    break;
                }
            }
        }
        return customerIdentifier;
    }

    public static boolean isEmailEligibleForAdd(AccountDetailsData accountDetailsData) {
        Nomination emailNomination = accountDetailsData.getNominations().getEmailNomination();
        return accountDetailsData.getEmailAddress().equalsIgnoreCase(NONE) && emailNomination.getValue().equalsIgnoreCase(NONE)
                && emailNomination.isEditable();

    }

    public static boolean isMobileEligibleForAdd(AccountDetailsData accountDetailsData) {
        Nomination mobileNomination = accountDetailsData.getNominations().getMobileNomination();

        // Mobile can be added only after the email nomination is verified, and only when both the
        // stored mobile and the mobile nomination are unset and that nomination is editable.
        return accountDetailsData.getNominations().getEmailNomination().isVerified()
                && accountDetailsData.getMobileNumber().equalsIgnoreCase(NONE)
                && mobileNomination.getValue().equalsIgnoreCase(NONE)
                && mobileNomination.isEditable();
    }

    public static boolean shouldShowVerifyEmail (AccountDetailsData accountDetailsData) {
        Nomination emailNomination = accountDetailsData.getNominations().getEmailNomination();
        return !emailNomination.isVerified();
    }

    public static boolean shouldShowVerifyMobileOnly (AccountDetailsData accountDetailsData) {
        Nomination mobileNomination = accountDetailsData.getNominations().getMobileNomination();
        return !mobileNomination.isVerified();
    }

    public static boolean shouldShowVerifyMobile (AccountDetailsData accountDetailsData) {
        Nomination mobileNomination = accountDetailsData.getNominations().getMobileNomination();
        Nomination emailNomination = accountDetailsData.getNominations().getEmailNomination();
        // Unlike shouldShowVerifyMobileOnly, this also needs a verified email, so it is false
        // while the email still needs verifying.
        return emailNomination.isVerified() && !mobileNomination.isVerified();
    }

    public static String getAccountDetailsEmail(AccountDetailsData accountDetailsData) {
        String nominationEmail = accountDetailsData.getNominations().getEmailNomination().getValue();
        // Example: a nomination value of "none" yields the stored email address; any other value
        // is returned as the email instead.
        return nominationEmail.equalsIgnoreCase(NONE) ? accountDetailsData.getEmailAddress() : nominationEmail;
    }

    public static String getAccountDetailsMobile(AccountDetailsData accountDetailsData) {
        String nominationMobile = accountDetailsData.getNominations().getMobileNomination().getValue();
        return nominationMobile.equalsIgnoreCase(NONE) ? accountDetailsData.getMobileNumber() : nominationMobile;
    }

}
