/*
 * Activity hosting the notifications inbox. It shows the user's name and customer id in a header
 * and swaps a list page or an empty-inbox page into one container when those view callbacks are
 * invoked. Each start asks the presenter for user details and the notification list, using the
 * customer id from the intent or, without one, the logged-in user. A CompositeDisposable created
 * with the presenter is shared with it, cleared on every stop and carried across configuration
 * changes. Back navigation depends on the intent's customer id and from_cms flag, and an undo
 * snackbar restores a deleted inbox snapshot.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import me.leolin.shortcutbadger.ShortcutBadger;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResponse;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class NotificationsInboxMasterActivity
        extends MvpActivity<NotificationsInboxMasterView, NotificationsInboxMasterPresenter>
        implements NotificationsInboxMasterView,
        NotificationsInboxMasterListFragment.OnNoNotificationsToShowListener,
        NotificationsInboxMasterListFragment.OnShowUndoToastListener{

    /**
     * Intent extra key for the customer whose inbox is shown; when it is absent, the logged-in
     * user is used and back goes home.
     */
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    public static final String TAG = NotificationsInboxMasterActivity.class.getSimpleName();
    /**
     * The fragment now in page_container; the undo action checks its type to decide how to
     * refresh.
     */
    private Fragment currentFragment;

    /**
     * Package-private because the binding class assigns these fields directly during
     * ButterKnife.bind.
     */
    TextView tvUsername;
    TextView tvCustomerId;
    CoordinatorLayout coordinatorLayout;


    ProgressDialogHelper progressDialogHelper;
    /**
     * Shared with the presenter; set in createPresenter or restored from the retained instance in
     * onCreate.
     */
    private CompositeDisposable compositeDisposable;
    private String customerID;
    /**
     * Read from the from_cms extra, false by default, and only used by onBackPressed.
     */
    private boolean frmCms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");

        setContentView(R.layout.activity_notifications_inbox_master);
        ButterKnife.bind(this);

        // A retained presenter skips createPresenter, so take back the disposable it shares.
        if (compositeDisposable == null) {
            compositeDisposable = (CompositeDisposable) getLastCustomNonConfigurationInstance();
        }

        customerID = getIntent().getStringExtra(CUSTOMER_ID);
        frmCms = getIntent().getBooleanExtra("from_cms", false);
        progressDialogHelper = new ProgressDialogHelper(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Example: with no CUSTOMER_ID extra, customerID is null and the logged-in user's id is
        // used.
        String mCustomerID = !ValidationUtils.isEmpty(customerID) ? customerID : LoginStatePrefs.getCurrentUserId();
        // Runs on every start, so returning to the screen reloads both the header and the list.
        presenter.getCurrentUserDetailsAndValidations(mCustomerID, getString(R.string.default_display_name));
        presenter.getNotifsListAndValidations();

        // Clear the old badge count on pre-O devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Resets only when a count is set, writing zero to both the stored counter and the
            // launcher badge.
            if (BBAppMessagingService.getBadgeCount() != 0) {
                BBAppMessagingService.setBadgeCount(0);
                ShortcutBadger.applyCount(this, 0);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialogHelper != null) {
            // Lets the helper release its progress dialog while the activity is stopped.
            progressDialogHelper.onDestroy();
        }

        // This CompositeDisposable is shared with the presenter, so clearing it cancels the
        // presenter's pending work when the activity stops and keeps it usable for the next start.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The next instance gets this back from getLastCustomNonConfigurationInstance in onCreate
        // after a configuration change.
        return compositeDisposable;
    }

    @Override public NotificationsInboxMasterPresenter createPresenter() {
        Log.i(TAG, "createPresenter");
        AccountDao accountDao = AccountDao.createInstance();
        NotificationsInboxDao notificationsInboxDao = NotificationsInboxDao.createInstance();
        AccountDetailsDao accountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
        // Created here and passed to the presenter so the activity can clear the presenter's
        // subscriptions in onStop.
        compositeDisposable = new CompositeDisposable();
        // Schedulers are passed in, not chosen inside the presenter: background work runs on
        // computation and results arrive on the main thread.
        return new NotificationsInboxMasterPresenter(
                accountDao,
                notificationsInboxDao,
                accountDetailsDao,
                compositeDisposable,
                Schedulers.computation(),
                AndroidSchedulers.mainThread());
    }

    @Override public void onShowNotificationsListPage() {
        Log.i(TAG, "onShowNotificationsListPage");
        // The activity is passed as both the no-notifications listener and the undo listener, so
        // the fragment can switch to the empty page or ask for an undo snackbar.
        currentFragment = NotificationsInboxMasterListFragment.createInstance(customerID,this,this);
        // replace drops whichever page was shown before.
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, currentFragment).commit();
    }

    @Override public void onShowYourInboxIsEmptyPage() {
        Log.i(TAG, "onShowYourInboxIsEmptyPage");
        currentFragment = YourInBoxIsEmptyFragment.createInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, currentFragment).commit();
    }

    @Override
    public void onUpdateCurrentUserDetails(String fullName, String customerId) {
        tvUsername.setText(fullName);
        tvCustomerId.setText(customerId);
    }

    @Override
    public void onBackPressed() {
        // Three outcomes: no customer id goes to the landing screen; an id with from_cms set goes
        // through onBackPressedFromCmsPushNotif; an id without it does the normal back and
        // finishes.
        if (!ValidationUtils.isEmpty(customerID)) {
            if(frmCms){
                onBackPressedFromCmsPushNotif();
            }else{
                super.onBackPressed();
                finish();
            }
        } else {
            goToHome();
        }
    }

    private void onBackPressedFromCmsPushNotif() {
        // With more than one enrolled account the multi-account inbox opens and this activity is
        // not finished; with one or none the landing screen opens.
        int accntsCount = AccountDao.createInstance().getAllEnrolledAccounts().length;
        if (accntsCount > 1) {
            startActivity(new Intent(NotificationsInboxMasterActivity.this, MultipleEnrolledAccntsNotificationsInboxActivity.class));
        } else {
            goToHome();
        }
    }

    private void goToHome() {
        // Flags the landing fragment to refresh, then clears the task so the landing activity
        // becomes its only screen.
        LandingFragment.setNeedsRefresh(true);
        Intent landingPageIntent = new Intent(NotificationsInboxMasterActivity.this, LandingActivity.class);
        landingPageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(landingPageIntent);
        finish();
    }

    @Override
    public void onNoNotificationsToShowListener() {
        // The list fragment reports it has nothing left, so the empty-inbox page replaces it.
        onShowYourInboxIsEmptyPage();
    }

    @Override
    public void OnShowUndoToast(String message, final NotificationsInboxResponse oldNotificationsInboxResponse) {
        // Undo saves the snapshot taken before the delete back through a new DAO instance, then
        // refreshes. From the empty page it rebuilds the list fragment; otherwise it asks the list
        // fragment's presenter to reload with true.
        Snackbar undoSnackBar = Snackbar
                .make(coordinatorLayout,
                        R.string.message_deleted,
                        Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NotificationsInboxDao notificationsInboxDao = NotificationsInboxDao
                                .createInstance();
                        notificationsInboxDao.saveNotifications(oldNotificationsInboxResponse);
                        if (currentFragment instanceof YourInBoxIsEmptyFragment) {
                            onShowNotificationsListPage();
                        } else {
                            ((NotificationsInboxMasterListFragment)currentFragment).getPresenter().getNotificationsMasterList(true);
                        }
                    }
                });

        undoSnackBar.show();
    }
}
