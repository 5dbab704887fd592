/*
 * Links the fragment to AccountDetailsModel. Attaching a view immediately pushes the account and
 * its details to it, and the photo and nickname calls pass straight through to the model.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class AccountDetailsPresenter implements MvpPresenter<AccountDetailsView> {

    private AccountDetailsView view;
    private AccountDetailsModel model;
    private Object nickname;

    public AccountDetailsPresenter(AccountDetailsModel accountDetailsModel) {
        model = accountDetailsModel;
    }

    @Override
    public void attachView(AccountDetailsView view) {
        this.view = view;
        // Runs on every attach, so each re-attach rebuilds the screen and reloads the details from
        // the DAO.
        view.showAccountDetails(model.getAccount(), model.getAccountDetails());
    }

    @Override
    public void detachView(boolean retainInstance) {
    }

    public void setPhoto(String path) {
        model.setPhoto(path);
    }

    public void setNickname(String nickname) {
        model.setNickname(nickname);
    }

    public String getNickname() {
        return model.getNickname();
    }
}
