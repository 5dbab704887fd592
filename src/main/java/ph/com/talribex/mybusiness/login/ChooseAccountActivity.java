/*
 * Shows the stored postpaid accounts in a list, starts verification of one chosen value and routes
 * the user onward from the server's answer. proceedVerify records the value as mobileNumber, shows
 * a progress dialog and asks the presenter to verify it. The presenter then calls back
 * onSuccessVerifyAccount or onFailVerifyAccount. A POSTPAID result goes straight to security
 * questions or account verification, while any other type starts an OTP request whose callbacks
 * close the dialog and, on success, open OTP entry. The one progress dialog is shared by these
 * callbacks and stays up from the verify request until a branch dismisses it.
 */
package ph.com.talribex.mybusiness.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountData;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.adapter.ChooseAccountAdapter;
import ph.com.talribex.mybusiness.login.verify.SecurityQuestionsActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyAccountActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyOtpActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.NetworkUtils;

public class ChooseAccountActivity extends MvpActivity<ChooseAccountView, ChooseAccountPresenter>
        implements ChooseAccountView {


    /**
     * Intent extra key shared with CustomizeProfileActivity, which reads it as a String; here it
     * carries the chosen value to VerifyAccountActivity and the boolean true to
     * NominateAccountActivity.
     */
    public static final String EXTRA_FROM_UPDATE_ACCOUNT = "from_update_accnt";

    RecyclerView rvAccounts;

    /**
     * Value last passed to proceedVerify, kept for the callbacks that arrive after the network
     * request; it keys the account type for non-postpaid results and is forwarded to
     * VerifyAccountActivity.
     */
    private String mobileNumber;
    private RippleProgressDialog progressDialog;
    /**
     * Last offline dialog shown by proceedVerify, kept so repeated taps while offline do not stack
     * a second copy while the first is still attached.
     */
    private SimpleDialog networkErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_account);
        // Binding must follow setContentView, because the required views rv_accounts and
        // add_account have to be in the layout already.
        ButterKnife.bind(this);

        // MvpActivity has created and attached the presenter during super.onCreate, so this call
        // answers synchronously through displayUnverifiedUsers on this view.
        getPresenter().displayUnverifiedUsers();

        progressDialog = new RippleProgressDialog();

    }

    @Override
    public ChooseAccountPresenter createPresenter() {
        return new ChooseAccountPresenter(this);
    }

    @Override
    public void displayUnverifiedUsers(List<Account> accounts) {

        rvAccounts.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the postpaid account list from AccountDao itself, with the same false
        // argument the presenter uses.
        ChooseAccountAdapter chooseAccountAdapter = new ChooseAccountAdapter(this,
                AccountDao.getAllPostpaidUsers(false));
        rvAccounts.setAdapter(chooseAccountAdapter);
        rvAccounts.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    public void onSuccessVerifyAccount(VerifyAccountResponse verifyAccountResponse) {

        String accntType = verifyAccountResponse.getResults().getType();

        // The match is exact and case-sensitive, so any other type string, including "postpaid",
        // takes the OTP branch.
        if (verifyAccountResponse.getResults().getType().equals("POSTPAID")) {

            // Postpaid types are stored under the server's identifier, whereas the other branch
            // keys them by the value the user chose.
            LoginStatePrefs.setAccntType(verifyAccountResponse.getResults().getIdentifier(), accntType);
            progressDialog.dismiss();

            if (shouldAskEmailAndMobile(verifyAccountResponse.getResults())) {
                gotoSecurityQuestions();
            } else {
                gotoVerifyAccount(mobileNumber);
            }


        } else {
            // The progress dialog is left open here; onSuccessOtp or onFailOtp dismisses it when
            // the OTP request ends.
            LoginStatePrefs.setAccntType(mobileNumber, accntType);

            String deviceID = AppUtils.getDeviceID(getApplicationContext());

            // The OTP goes to the mobile number the server returned, with isRetry false and the
            // call flag true.
            getPresenter().sendOtp(verifyAccountResponse.getResults().getMobileNumber(),
                    false, true, deviceID);
        }

    }

    @Override
    public void onFailVerifyAccount(Throwable throwable) {
        progressDialog.dismiss();
        // ResponseUtil separates connectivity failures from other request errors so each gets its
        // own dialog.
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }

    }

    @Override
    public void onSuccessOtp(SendOtpResponse sendOtpResponse) {
        progressDialog.dismiss();
        Intent intent = new Intent(ChooseAccountActivity.this, VerifyOtpActivity.class);
        // Tells VerifyOtpActivity which screen to return to; the other verification screens get
        // the same value.
        intent.putExtra("exhaust_redirect", "choose_acnnt");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    @Override
    public void onFailOtp() {
        progressDialog.dismiss();
    }

    @Override
    public void onInvalidAccount() {

    }

    public void proceedVerify(String value) {

        // Stored before the connectivity check, so it is updated even when no request is started.
        mobileNumber = value;
        if (NetworkUtils.isNetworkConnectedOrConnecting(this)) {
            progressDialog.show(getSupportFragmentManager());
            getPresenter().verifyAccount(value);
        } else {
            if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
                networkErrorDialog = DialogUtils.showNetworkError(this,
                        getSupportFragmentManager());
            }
        }
    }

    private boolean shouldAskEmailAndMobile(VerifyAccountData results) {
        // Security questions are chosen only when the server asks for both email and mobile; if
        // either flag is false the user goes to account verification.
        return results.shouldAskEmail() && results.shouldAskMobile();
    }

    private void gotoVerifyAccount(String value) {
        Intent intent = new Intent(ChooseAccountActivity.this, VerifyAccountActivity.class);
        intent.putExtra("from_forgotpin", false);
        intent.putExtra(EXTRA_FROM_UPDATE_ACCOUNT, value);
        intent.putExtra("exhaust_redirect", "choose_acnnt");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    private void gotoSecurityQuestions() {
        Intent intent = new Intent(ChooseAccountActivity.this, SecurityQuestionsActivity.class);
        intent.putExtra("exhaust_redirect", "choose_acnnt");
        startActivity(intent);
    }

    public void onClickAddButton() {
        Intent intent = new Intent(ChooseAccountActivity.this, NominateAccountActivity.class);
        intent.putExtra("from_forgotpin", false);
        intent.putExtra(EXTRA_FROM_UPDATE_ACCOUNT, true);
        startActivity(intent);
    }

    /**
     * Without a call to super, the back key never finishes this activity.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
}
