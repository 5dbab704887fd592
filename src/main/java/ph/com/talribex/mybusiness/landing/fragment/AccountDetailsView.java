/*
 * Contract the presenter uses to hand the account and its fetched details to the screen.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;

public interface AccountDetailsView extends MvpView {

    void showAccountDetails(Account account, AccountDetailsData accountDetailsData);
}
