/*
 * Shows the locally cached accounts in a list, lets the user switch to an edit mode to remove one,
 * and runs account verification through the presenter. In onCreate the list comes from AccountDao:
 * only postpaid users when the EXTRA_FROM_VERIF_DIALOG extra is true, otherwise all users, and the
 * same filter is applied again after every deletion. Deleting takes two steps: onDeleteClicked
 * confirms through a dialog and asks the presenter to unregister the device, and only
 * onSuccessDeleteDevice then removes the account and its cached details locally. Verification runs
 * from proceedVerify to onSuccessVerifyAccount, which either opens a verification screen or asks
 * the presenter to send an OTP and ends in onSuccessOtp. The fromVerificationDialog flag is shared
 * state that picks which header button shows and which exhaust_redirect value is passed to later
 * screens.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.base.BbAllInOneApplication;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.BalanceDao;
import ph.com.talribex.mybusiness.dao.DataUsageDao;
import ph.com.talribex.mybusiness.dao.PaymentDetailsDao;
import ph.com.talribex.mybusiness.dao.PromoDetailsDao;
import ph.com.talribex.mybusiness.dao.SubscriptionsDao;
import ph.com.talribex.mybusiness.dao.TechDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountData;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.NominateAccountActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidAllActivity;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.login.verify.SecurityQuestionsActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyAccountActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyOtpActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;
import ph.com.talribex.mybusiness.prefs.UpgradePlanBannerSharedPrefs;
import ph.com.talribex.mybusiness.prefs.UpgradePlanEmailPrefs;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.NetworkUtils;

/**
 * Implements the callbacks the presenter reports to, and the adapter's delete listener so that a
 * row can ask for its own removal.
 */
public class AccountListActivity extends MvpActivity<AccountListView, AccountListPresenter> implements AccountListView, AccountAdapter.OnDeleteClickListener{

    /**
     * Boolean intent extra. When true the screen lists only postpaid users, shows the X button
     * instead of back, and marks the verification prompt as shown when the user leaves.
     */
    public static final String EXTRA_FROM_VERIF_DIALOG = "from_verif_dialog";

    @BindView(R.id.account_list) ListView accountList;
    @BindView(R.id.add_account) Button btnAddAccount;
    @BindView(R.id.edit) TextView tvEdit;
    @BindView(R.id.cancel) TextView tvCancel;
    @BindView(R.id.imgbtn_back) ImageButton ivBack;
    @BindView(R.id.imgbtn_x) ImageView ivX;
    @BindView(R.id.tv_title) TextView tvTitle;

    private AccountAdapter adapter;
    /**
     * Latest snapshot read from AccountDao. It is replaced rather than changed in place, in
     * onCreate and after each delete, and it decides which account becomes the new current user.
     */
    private List<Account> list;
    /**
     * Set only in onCreate from the intent extra and never reset in this class, so the header
     * layout and list filter stay fixed for the screen's lifetime.
     */
    private boolean fromVerificationDialog;
    /**
     * Number given to proceedVerify, kept so that onSuccessVerifyAccount can pass it on to the
     * verify-account screen.
     */
    private String mobileNumber;
    private RippleProgressDialog progressDialog;
    /**
     * Number of the row awaiting deletion. It is stored before the request because
     * onSuccessDeleteDevice receives no number, and it holds one pending value at a time.
     */
    private String deleteAccountNum;
    /**
     * Kept so that a new network-error dialog is only created when the previous one is absent or
     * no longer added.
     */
    private SimpleDialog networkErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        ButterKnife.bind(this);
        progressDialog = new RippleProgressDialog();
        adapter = new AccountAdapter(this, this);
        accountList.setAdapter(adapter);

        // Reset before the branches below, each of which assigns it.
        list = null;

        // load users from cache
        if(getIntent().getExtras() != null) {
            // Extras that are present but lack the flag, or set it to false, take the all-users
            // branch, the same as having no extras.
            if(getIntent().getExtras().getBoolean(EXTRA_FROM_VERIF_DIALOG)) {
                // load postpaid users only
                list = AccountDao.getAllPostpaidUsers(false);
                // Opened from the verification prompt, the header offers the X button instead of
                // back; both buttons call onClickBack.
                ivBack.setVisibility(View.GONE);
                ivX.setVisibility(View.VISIBLE);
                fromVerificationDialog = true;
            } else {
                list = AccountDao.getAllUsers();
            }
        } else {
            list = AccountDao.getAllUsers();
        }

        // add all users to adapter
        adapter.addAll(list);
        adapter.notifyDataSetChanged();

        // check if edit button should be visible or not
        updateEditVisibility();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // clear icon badge for normal notification if any
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O &&
           BBAppMessagingService.getBadgeCount() != 0) {
            // Runs only below Android O and only when the stored count is nonzero. Both the stored
            // counter and the launcher badge are set to 0.
            BBAppMessagingService.setBadgeCount(0);
            ShortcutBadger.applyCount(AccountListActivity.this, 0);
        }
    }

    @Override
    public AccountListPresenter createPresenter(){
        // Built with this activity as its Context, which the presenter uses to get the device id.
        return new AccountListPresenter(this);
    }

    /**
     * Both header buttons share this handler, so X and back behave alike, including leaving edit
     * mode first.
     */
    @OnClick ({R.id.imgbtn_back, R.id.imgbtn_x})
    void onClickBack(){
        // call backpress override
        onBackPressed();
    }

    /**
     * Leaves edit mode: restores the add button and the header button that matches
     * fromVerificationDialog, hides the row delete controls, then decides again whether Edit
     * should show.
     */
    @OnClick (R.id.cancel)
    void onClickCancel(){
        btnAddAccount.setVisibility(View.VISIBLE);

        tvCancel.setVisibility(View.GONE);

        if(fromVerificationDialog) {
            ivX.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            ivX.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }

        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();

        // Edit was hidden by onClickEdit, so its visibility is recomputed here from the current
        // row count instead of simply being shown.
        updateEditVisibility();
    }

    @OnClick (R.id.edit)
    void onClickEdit(){
        // In the verification flow both Edit and X are hidden, so only Cancel or the system back
        // key can leave edit mode. Otherwise back and Edit are hidden.
        if(fromVerificationDialog) {
            tvEdit.setVisibility(View.GONE);
            ivX.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
        btnAddAccount.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);

        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
    }

    @OnClick (R.id.add_account)
    void onClick(){
        // open nominate activity
        Intent intent = new Intent(this, NominateAccountActivity.class);
        intent.putExtra("from_multiple_account", true);
        startActivity(intent);
    }

    /**
     * Back first leaves edit mode. Otherwise it sets RESULT_OK and may open the landing screen
     * instead of just closing.
     */
    @Override
    public void onBackPressed() {
        if(adapter != null && adapter.isEditMode()) {
            onClickCancel();
        } else {
            setResult(RESULT_OK);
            if(fromVerificationDialog) {
                SettingsPrefs.saveAccntVerifShown(true);
            }

            // Redirects only when getAllPostpaidUsers(true) is non-empty and the current user is
            // security-verified, has a non-empty account number and has type POSTPAID
            // (case-insensitive). Every other case falls through to the normal back behaviour.
            if(AccountDao.getAllPostpaidUsers(true).size() != 0) {
                Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
                // An account that is not verified gives null here, which leads to
                // super.onBackPressed below.
                String verifiedAccntNum = account.isSecurityVerified() ? account.getAccountNum() : null;
                if(verifiedAccntNum != null && !verifiedAccntNum.isEmpty() && account.getAccountType().equalsIgnoreCase("POSTPAID")) {
                    gotoLandingActivityWithVerifiedAccountNumber(verifiedAccntNum);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Clears the task so that the landing screen is the only one left, and passes the verified
     * number as from_update_accnt; finish() then closes this screen.
     */
    private void gotoLandingActivityWithVerifiedAccountNumber(final String verifiedAccntNum) {
        Intent intent = new Intent(this, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from_update_accnt", verifiedAccntNum);
        startActivity(intent);
        finish();
    }

    /**
     * A non-null landline number takes priority over the account number as the key for the photo
     * lookup, the dialog text and the unregister request. For example, accountNum "A1" with a null
     * landlineNum uses "A1".
     */
    @Override
    public void onDeleteClicked(String accntName, String accntType, String accountNum, String landlineNum) {
        //show dialog asking if delete is confirmed

        final String finalAcctNo = landlineNum == null ? accountNum : landlineNum;

        // Nothing is deleted yet. Confirming shows progress, records deleteAccountNum and asks the
        // presenter to unregister, and local removal waits for onSuccessDeleteDevice.
        DialogUtils.verifyDeleteAccount(this,
                getSupportFragmentManager(),
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        if(progressDialog != null) {
                            progressDialog.show(getSupportFragmentManager());
                            deleteAccountNum = finalAcctNo;
                            getPresenter().deleteDevice(finalAcctNo);
                        }
                    }
                },

                AccountDao.getUserById(finalAcctNo).getPhotoPath(),
                accntName,
                finalAcctNo,
                getResources().getString(R.string.delete_are_you_sure),
                getResources().getString(R.string.yes_delete)
        );
    }

    /**
     * In the verification flow Edit always shows. Otherwise it needs more than one adapter row and
     * more than one account from getAllVerifiedIncludingPrepaid; for example, 3 rows but 1
     * verified account keeps it hidden.
     */
    private void updateEditVisibility() {
        if(fromVerificationDialog) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            if (adapter != null && adapter.getCount() > 1) {
                if(AccountDao.getAllVerifiedIncludingPrepaid().size() > 1){
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                }
            } else {
                tvEdit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes the account record and then each per-account cache keyed by the same number, reloads
     * the list with this screen's filter, and updates the current-user id if needed. The
     * getUserById result is dereferenced at once.
     */
    private void deleteUserFromCache(String accountNum) {
        //delete account
        AccountDao.getUserById(accountNum).delete();

        //delete account details of deleted account
        AccountDetailsDao.createAccountDetailsDaoInstance().clear(accountNum);

        //delete balance details of deleted account
        BalanceDao.createBalanceDaoInstance().clear(accountNum);

        //delete data usage details of deleted account
        DataUsageDao.createDataUsageDaoInstance().clear(accountNum);

        //delete payment details of deleted account
        PaymentDetailsDao.createPaymentDetailsDaoInstance().clear(accountNum);

        //delete promo details of deleted account
        PromoDetailsDao.createPromoDetailsDaoInstance().clear(accountNum);

        //delete subscriptions of deleted account
        SubscriptionsDao.createSubscriptionsDaoInstance().clear(accountNum);

        //delete tech details of deleted account
        TechDetailsDao.createTechDetailsDaoInstance().clear(accountNum);

        //get users from cache
        if(fromVerificationDialog) {
            // load postpaid users only
            list = AccountDao.getAllPostpaidUsers(false);
        } else {
            // The list must be reloaded before the current-user check below, because that check
            // picks from the remaining accounts.
            list = AccountDao.getAllUsers();
        }

        // delete cached info on upgrade plan page
        UpgradePlanEmailPrefs.clear(accountNum);

        // delete cached info on upgrade plan banner
        new UpgradePlanBannerSharedPrefs(BbAllInOneApplication.getSharedPrefs(), accountNum).clear();

        // check if deleted account was selected account on login
        if(LoginStatePrefs.getCurrentUserId().equals(accountNum) && !list.isEmpty()) {
            // If the removed account was the current one, the first remaining account becomes
            // current. With an empty list the stored id is left as it is.
            LoginStatePrefs.saveCurrentUserId(list.get(0).getAccountNum());
        }

        //reload list
        adapter.clear();
        // The adapter is cleared first so that the deleted row does not stay next to the reloaded
        // ones.
        adapter.addAll(list);

        // go to non edit mode if one or no record is left
        if(list.size() <= 1) {
            // With one row or none left, onClickCancel ends edit mode and also recomputes Edit
            // visibility. For example, deleting one of 2 accounts leaves 1 and exits edit mode.
            onClickCancel();
        }

        adapter.notifyDataSetChanged();

        // Only the verification flow closes itself when no accounts remain; the full list stays
        // open with no rows.
        if(fromVerificationDialog && list.isEmpty()) {
            // close screen when no accounts are left
            finish();
        }
    }

    /**
     * Stores the number, then checks in this order: exhausted verification goes to
     * ExhaustVerifPostpaidAllActivity, no network shows an error, and otherwise progress is shown
     * and the request starts.
     */
    public void proceedVerify(String mobileNumber) {

        // save input mobile number
        this.mobileNumber = mobileNumber;

        // check if exhaust
        if(ExhaustionUtil.isAllPostpaidVerMediumExhausted(mobileNumber)) {
            Intent intent = new Intent(this, ExhaustVerifPostpaidAllActivity.class);
            if(fromVerificationDialog) {
                // The value reflects fromVerificationDialog; onSuccessOtp and gotoVerifyAccount
                // pass the same two values.
                intent.putExtra("exhaust_redirect", "verif_accnts_list");
            } else {
                intent.putExtra("exhaust_redirect", "accnts_list");
            }
            startActivity(intent);
            return;
        }

        if(NetworkUtils.isNetworkConnectedOrConnecting(this)) {
            progressDialog.show(getSupportFragmentManager());
            getPresenter().verifyAccount(mobileNumber);
        } else {
            if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
                networkErrorDialog = DialogUtils.showNetworkError(this, getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onSuccessVerifyAccount(VerifyAccountResponse response) {
        final String type = response.getResults().getType();

        // A POSTPAID type (exact, case-sensitive match) is stored under the identifier and opens a
        // verification screen. Any other type is stored under the mobile number and goes on to
        // request an OTP, with progress left showing until onSuccessOtp or onFailOtp.
        if (response.getResults().getType().equals("POSTPAID")) {
            progressDialog.dismiss();
            LoginStatePrefs.setAccntType(response.getResults().getIdentifier(), type);
            // Security questions are used only when both email and mobile must be asked. If only
            // one is needed, or neither, the verify-account screen opens with the stored
            // mobileNumber.
            if (shouldAskEmailAndMobile(response.getResults())) {
                gotoSecurityQuestions();
            } else {
                gotoVerifyAccount(mobileNumber);
            }
        } else {
            LoginStatePrefs.setAccntType(response.getResults().getMobileNumber(), type);

            String deviceId = AppUtils.getDeviceID(getApplicationContext());

            // Arguments map to the number, useSms false, forceOtp true and this device's id.
            getPresenter().sendOtp(
                    response.getResults().getMobileNumber(),
                    false,
                    true,
                    deviceId);
        }
    }

    @Override
    public void onFailVerifyAccount(Throwable e) {
        // The error dialog shown depends on whether ResponseUtil.isNetworkError classifies the
        // failure as a network error.
        progressDialog.dismissAllowingStateLoss();
        if(ResponseUtil.isNetworkError(e)){
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onSuccessOtp(SendOtpResponse response) {
        // The response argument is not read here; the presenter has already stored the OTP token.
        progressDialog.dismiss();

        Intent intent = new Intent(this, VerifyOtpActivity.class);

        if(fromVerificationDialog) {
            intent.putExtra("exhaust_redirect", "verif_accnts_list");
        } else {
            intent.putExtra("exhaust_redirect", "accnts_list");
        }

        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    @Override
    public void onFailOtp() {
        // On failure only the progress dialog is hidden; no message is shown here.
        progressDialog.dismiss();
    }

    @Override
    public void onSuccessDeleteDevice() {
        if(progressDialog != null) {
            // Progress is closed before the local cleanup, which may also finish this screen.
            progressDialog.dismissAllowingStateLoss();
        }
        // Uses the number saved in onDeleteClicked, since this callback carries none.
        deleteUserFromCache(deleteAccountNum);
    }

    @Override
    public void onFailedDeleteDevice(Throwable e) {
        if(progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }

        //show error dialog
        if(ResponseUtil.isNetworkError(e)){
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    private boolean shouldAskEmailAndMobile(VerifyAccountData verifyAccountData){
        // Both flags must be true. For example, shouldAskEmail true and shouldAskMobile false
        // returns false.
        return verifyAccountData.shouldAskEmail() && verifyAccountData.shouldAskMobile();
    }

    private void gotoVerifyAccount(String mobileNumber){
        Intent intent = new Intent(this, VerifyAccountActivity.class);
        // Passes from_forgotpin false, the number under from_update_accnt, and the same
        // exhaust_redirect choice used elsewhere on this screen.
        intent.putExtra("from_forgotpin", false);
        intent.putExtra("from_update_accnt", mobileNumber);

        if(fromVerificationDialog) {
            intent.putExtra("exhaust_redirect", "verif_accnts_list");
        } else {
            intent.putExtra("exhaust_redirect", "accnts_list");
        }

        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    private void gotoSecurityQuestions() {
        // Unlike the other routes, no extras are passed and no slide transition is applied.
        startActivity(new Intent(this, SecurityQuestionsActivity.class));
    }
}
