/*
 * Holds the signed-in user's Account, loaded once when the model is built, and saves photo path
 * and nickname changes to it. getAccountDetails asks the DAO again on each call.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class AccountDetailsModel {

    private final AccountDetailsDao accountDetailsDao;
    private final Account account;
    private String nickname;


    public AccountDetailsModel(AccountDetailsDao accountDetailsDao) {
        this.accountDetailsDao = accountDetailsDao;
        // The Account is looked up once by the current user id, and every later call reuses this
        // instance.
        account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
    }

    public AccountDetailsData getAccountDetails() {
        return accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());
    }

    public Account getAccount() {
        return account;
    }

    public void setPhoto(String path) {
        // A null account makes this setter do nothing, so nothing is saved.
        if (account != null) {
            account.setPhotoPath(path);
            account.save();
        }
    }

    public String getPhoto() {
        return account.getPhotoPath();
    }

    public void setNickname(String nickname) {
        // The null guard works the same way as in setPhoto, and each accepted change is saved at
        // once.
        if (account != null) {
            account.setNickname(nickname);
            account.save();
        }
    }

    public String getNickname() {
        return account.getNickname();
    }
}
