/*
 * Mosby MVP activity that shows one account's notification details. onCreate reads the intent
 * extras and picks the account and the header's user id. When the screen was opened from CMS, the
 * first onStart shows progress and has the presenter update the notification status first.
 * Otherwise onStart shows the list fragment directly. The presenter answers through the view
 * methods, which hide the progress dialog and replace the fragment in page_container. The progress
 * helper is created in onStart and destroyed in onStop, so the back and callback methods depend on
 * onStart having run.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.helper.AccountDetailsHelper;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.API.NotificationsInboxApiService;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class NotificationsInboxDetailsActivity
        extends MvpActivity<NotificationsInboxDetailsActivityView, NotificationsInboxDetailsActivityPresenter>
        implements NotificationsInboxDetailsActivityView {
    public static final String TAG = NotificationsInboxDetailsActivity.class.getSimpleName();

    TextView tvUsername;
    TextView tvCustomerId;

    private ProgressDialogHelper progressDialogHelper;
    private Account account;
    private String notificationType;
    private boolean fromCms;
    /**
     * Set on the first CMS start so later onStart calls, such as returning from another screen,
     * skip the status update and show the list directly.
     */
    private boolean hasUpdatedNotification;
    private String bbMessageId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_notifications_inbox_master);
        ButterKnife.bind(this);

        fromCms = getIntent().getBooleanExtra("from_cms", false);
        bbMessageId = getIntent().getStringExtra("bbMessageId");
        notificationType = getIntent().getStringExtra("notification_type");
        String currentUserId = LoginStatePrefs.getCurrentUserId();

        // A non-empty customer_identifier extra replaces the logged-in user as the id shown in the
        // header.
        if (!ValidationUtils.isEmpty(getIntent().getStringExtra("customer_identifier"))) {
            currentUserId = getIntent().getStringExtra("customer_identifier");
        }
        // The account defaults to the logged-in user and is switched only if the override id
        // resolves to a stored account. The header can therefore show the override id while the
        // account stays the logged-in one.
        account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        if (AccountDao.getUserById(currentUserId) != null) {
            account = AccountDao.getUserById(currentUserId);
        }

        setUserDetails(currentUserId);

        hasUpdatedNotification = false;

        // Badge clearing through ShortcutBadger is limited to versions below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // clear the launcher badge count
            ShortcutBadger.applyCount(NotificationsInboxDetailsActivity.this, 0);
        }
    }

    private void setUserDetails(String userId) {
        Log.i(TAG, "setUserDetails");
        // The header shows the display name resolved for the id and the raw id itself.
        AccountDetailsHelper accountDetailsHelper = AccountDetailsHelper.createInstance(this, userId);
        String customerName = accountDetailsHelper.getDisplayName();

        tvUsername.setText(customerName);
        tvCustomerId.setText(userId);
    }

    /**
     * Called by Mosby; the DAO and API service instances are created here before the presenter
     * that uses them.
     */
    @Override public NotificationsInboxDetailsActivityPresenter createPresenter() {
        Log.i(TAG, "createPresenter");
        NotificationsInboxDao notificationsInboxDao = NotificationsInboxDao.createInstance();
        AccountDao.createInstance();
        NotificationsInboxApiService.createServiceInstance(this);
        return new NotificationsInboxDetailsActivityPresenter(this, notificationsInboxDao);
    }

    @Override protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
        // A new helper on each start pairs with its destruction in onStop.
        progressDialogHelper = new ProgressDialogHelper(this);
        if (fromCms && !hasUpdatedNotification) {
            hasUpdatedNotification = true;
            progressDialogHelper.show();
            getPresenter().setBbMessageId(bbMessageId);
            getPresenter().setCustomerId(account.getAccountNum());
            // The status update is sent for the logged-in user's id, while the customer id given
            // to the presenter comes from the selected account.
            getPresenter().updateNotificationsStatus(LoginStatePrefs.getCurrentUserId());
        } else {
            onShowNotifInboxPage(notificationType, account.getAccountNum());
        }
    }

    @Override protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
        if (progressDialogHelper != null) {
            progressDialogHelper.onDestroy();
        }
    }

    @Override public void onBackPressed() {
        // When opened from CMS, Back opens the master inbox and finishes this activity instead of
        // simply closing it.
        if (fromCms) onShowNotificationsInboxMasterPage();
        else super.onBackPressed();
        // Uses the helper created in onStart, so this relies on onStart having run.
        if (progressDialogHelper.isVisible()) {
            progressDialogHelper.hide();
        }
    }

    @Override public void onShowNotificationsInboxMasterPage() {
        Log.i(TAG, "onShowNotificationsInboxMasterPage");
        Intent intent = new Intent(NotificationsInboxDetailsActivity.this, NotificationsInboxMasterActivity.class);
        // The master page receives the account number and the CMS flag so it can keep the same
        // account and back behaviour.
        intent.putExtra("CUSTOMER_ID", account.getAccountNum());
        intent.putExtra("from_cms", fromCms);
        startActivity(intent);
        finish();
    }

    @Override public void onShowNotifInboxPage(String notificationType, String customerId) {
        Log.i(TAG, "onShowNotifInboxPage");
        if (progressDialogHelper.isVisible()) {
            progressDialogHelper.hide();
        }

        // The header is refreshed with the customer id the presenter reports, which may differ
        // from the one set in onCreate.
        setUserDetails(customerId);
        // Allowing state loss lets this succeed even if the presenter answers after the activity
        // state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.page_container, NotificationsInboxDetailsListFragment.createInstance(notificationType, customerId, fromCms))
                .commitAllowingStateLoss();
    }

    @Override public void onShowYourInboxIsEmptyPage() {
        Log.i(TAG, "onShowYourInboxIsEmptyPage");
        // The dialog is hidden before the empty-state fragment replaces the page.
        if (progressDialogHelper.isVisible()) {
            progressDialogHelper.hide();
        }
        // commitNowAllowingStateLoss runs the replace at once and does not throw if state is already
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.page_container, YourInBoxIsEmptyFragment.createInstance())
                .commitNowAllowingStateLoss();
    }
}
