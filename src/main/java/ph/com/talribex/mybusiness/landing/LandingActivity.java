/*
 * Runs the main screen shown after login: a navigation drawer plus one content container whose
 * fragment is swapped by showFragment. Drawer taps, the back key, the refresh icon, the account
 * list result and presenter callbacks all route through showFragment, and currentFragment records
 * what is shown so a repeated tap does not rebuild it. Account data is read from the DAOs using
 * the id in LoginStatePrefs, so switching accounts means saving a new id and then refreshing the
 * drawer and the landing fragment. Network work goes through the presenter, which answers through
 * the LandingPageView callbacks; these hide the progress dialog and navigate. Receivers are
 * registered in onResume and unregistered in onPause, and the force-update download is an RxJava
 * subscription disposed in onDestroy.
 */
package ph.com.talribex.mybusiness.landing;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.AccountAdapter;
import ph.com.talribex.mybusiness.account.AccountListActivity;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RewardRedeemDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.DataUsageDao;
import ph.com.talribex.mybusiness.dao.PromoDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.GalaxyData;
import ph.com.talribex.mybusiness.galaxy.SuccessRedeemRewardActivity;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.ForceUpdateData;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountData;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.util.ForceUpdateParser;
import ph.com.talribex.mybusiness.http.util.JsonDownloader;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.fragment.AccountDetailsFragment;
import ph.com.talribex.mybusiness.landing.fragment.AccountServicesFragment;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.landing.fragment.LandingPresenter;
import ph.com.talribex.mybusiness.landing.fragment.PostpaidGetMoreDataFragment;
import ph.com.talribex.mybusiness.landing.fragment.PrepaidGetMoreDataFragment;
import ph.com.talribex.mybusiness.landing.fragment.SettingsFragment;
import ph.com.talribex.mybusiness.landing.fragment.VolumeBoostFragment;
import ph.com.talribex.mybusiness.landing.fragment.VolumeBoostModel;
import ph.com.talribex.mybusiness.login.LoginActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidAllActivity;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.login.verify.SecurityQuestionsActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyAccountActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyOtpActivity;
import ph.com.talribex.mybusiness.notificationsinbox.MultipleEnrolledAccntsNotificationsInboxActivity;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationInboxHelper;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationsInboxMasterActivity;
import ph.com.talribex.mybusiness.prefs.ForceUpdatePrefs;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;
import ph.com.talribex.mybusiness.premiumsubscriptions.VoucherFragment;
import ph.com.talribex.mybusiness.helpsupport.HelpAndSupportActivity;
import ph.com.talribex.mybusiness.premiumsubscriptions.VoucherListFragment;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;
import ph.com.talribex.mybusiness.push.service.PushListenerService;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.LinkingUtil;
import ph.com.talribex.mybusiness.utils.NetworkUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Besides being the Mosby view for LandingPagePresenter, the activity takes the bell listener
 * calls from LandingFragment and the icon and navigation callbacks that switch the drawer icon and
 * the shown fragment.
 */
public class LandingActivity extends MvpActivity<LandingPageView, LandingPagePresenter>
        implements LandingPageView, NotificationInboxHelper.OnUpdateNotifInboxBellListener, LandingPagePresenter.HideShowIconInterface, LandingPresenter.LandingFragmentController {
    public static final String TAG = LandingActivity.class.getSimpleName();
    private static final int REQUEST_ACCOUNT_LIST = 1001;
    /**
     * Static, so the value is shared by every instance of this activity; it is read and written
     * only through the synchronized accessors below.
     */
    private static boolean didForceUpdateOnSplashScreen = false;
    /**
     * Set to true when a refresh tap starts a force-update check. In this class it is reset to
     * false only when the update blocker is shown, so until the setter clears it, later refresh
     * taps just show the landing fragment again.
     */
    private static boolean refreshTapped = false;
    /**
     * Static, so it outlives a recreated activity; onResume reopens the drawer when this is still
     * true.
     */
    private static boolean isDrawerOpen = false;

    /**
     * Holds every stored account except the current one; updateAccountListAdapter rebuilds it from
     * AccountDao.
     */
    private AccountAdapter accountAdapter;
    @BindView(R.id.accounts_list)
    ListView accountsList;
    @BindView(R.id.rl_drawer_items_group)
    LinearLayout llDrawerItemGroup;
    @BindView(R.id.rl_drawer_accounts_group)
    RelativeLayout rlDrawerAccountsGroup;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawer;
    @BindView(R.id.sptxt_display_name)
    TextView sptxtDisplayName;
    @BindView(R.id.sptxt_acct_landline_no)
    TextView sptxtAcctLandlineNo;
    @BindView(R.id.sptxt_phone)
    TextView sptxtPhone;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.drawer_icon)
    ImageView drawerIcon;
    @BindView(R.id.tv_account_details)
    TextView tvAccountDetails;
    @BindView(R.id.tv_my_rewards)
    TextView tvMyRewards;
    @BindView(R.id.nav_account_details)
    TextView navAccountDetails;
    @BindView(R.id.nav_more_data)
    TextView navMoreData;
    @BindView(R.id.nav_header_switch)
    ImageView navHeaderSwitch;
    @BindView(R.id.nav_header)
    RelativeLayout navHeader;
    /** The drawer account being verified, for the OTP screen. */
    private String verifyingAccountNum;
    @BindView(R.id.nav_chat_with_gie)
    TextView nav_chat_with_gie;
    @BindView(R.id.ll_chat_with_us)
    LinearLayout ll_chat_with_us;
    @BindView(R.id.circularImageView)
    CircularImageView civAvatar;
    @BindView(R.id.verif_warning_container)
    View verifWarningContainer;

    @BindView(R.id.mTitle)
    TextView mTitleTV;
    @BindView(R.id.mTitleSmall)
    TextView mTitleSmallTV;
    @BindView(R.id.mSubTitle)
    TextView mSubTitleTV;
    @BindView(R.id.mRefreshIV)
    ImageView mRefreshIV;
    @BindView(R.id.mNotifInbox)
    ImageView mNotifInbox;
    @BindView(R.id.txt_nav_account_services)
    TextView txtNavAccountServices;

    /**
     * All fragments are created once in onCreate and reused; currentFragment points at whichever
     * one showFragment last put in the container.
     */
    private Fragment currentFragment;
    private LandingFragment mLandingFragment;
    private PrepaidGetMoreDataFragment mPrepaidGetMoreDataFragment;
    private VolumeBoostFragment mPostpaidGetMoreDataFragment;
    private SettingsFragment mSettingsFragment;
    private AccountServicesFragment mAccountServicesFragment;
    private AccountDetailsFragment mAccountDetailsFragment;
    private VoucherListFragment mVoucherListFragment;
    private VoucherFragment mVoucherFragment;
    private Account account;
    /**
     * Recomputed by each updateAccountListAdapter pass; resetDrawerState reads it to show the
     * verification warning again after the drawer closes.
     */
    private boolean hasUnverifiedUser = false;
    /**
     * Account number from the launching intent's from_update_accnt extra. displayAccountVerified
     * sets it to an empty string after showing its dialog, so that dialog appears at most once per
     * activity instance.
     */
    private String fromUpdateAccount;
    /**
     * Static, so the bell state set while another instance was alive is applied at the end of
     * onCreate.
     */
    private static boolean hasUnreadNotifications;

    /**
     * Filled in by onClickGetMoreData and read later by the reward dialog's proceed action to
     * decide whether a volume boost is already active.
     */
    DataUsageResult mDataUsageData = null;

    /**
     * Flag to determine if LandingActivity is currently visible.
     */
    private static boolean isInForeground;

    private ProgressDialogHelper progressDialogHelper;
    private TechStatusUpdateReceiver techStatusUpdateReceiver;
    private SimpleDialog networkErrorDialog;
    /**
     * Kept so onDestroy can cancel an unfinished force-update download before its callbacks touch
     * this activity's views.
     */
    private Disposable forceUpdateDisposable;


    /**
     * Synchronized, like the force-update flag accessors, because the static value can be set from
     * outside this activity.
     */
    public static synchronized void setHasUnreadNotifications(boolean hasUnreadNotifications) {
        LandingActivity.hasUnreadNotifications = hasUnreadNotifications;
    }

    public static boolean isIsDrawerOpen() {
        return isDrawerOpen;
    }

    public static void setIsDrawerOpen(boolean isDrawerOpen) {
        LandingActivity.isDrawerOpen = isDrawerOpen;
    }

    public static synchronized boolean isDidForceUpdateOnSplashScreen() {
        return didForceUpdateOnSplashScreen;
    }

    public static boolean isRefreshTapped() {
        return refreshTapped;
    }

    public static void setRefreshTapped(boolean refreshTapped) {
        LandingActivity.refreshTapped = refreshTapped;
    }

    /**
     * Both requests are answered through presenter callbacks; onChatSettings shows or hides the
     * chat entry in the drawer and also hides the progress dialog.
     */
    private void chatRefresh() {
        getPresenter().checkChatSettings();
        getPresenter().getConvenienceFeeAdvance();
    }

    /**
     * Order matters here: a switched account id must be saved before the account is loaded, and
     * the fragments must exist before the drawer listener or the lock check can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_landing);
        ButterKnife.bind(this);
        techStatusUpdateReceiver = new TechStatusUpdateReceiver();
        progressDialogHelper = new ProgressDialogHelper(this);

        Log.i(TAG, "DEVICE TOKEN :: " + SettingsPrefs.getDeviceToken());
        // The progress dialog opens right away and is closed later by presenter callbacks, such as
        // onChatSettings, through showHideProgress(false).
        showHideProgress(true);

        if (this.getIntent().getExtras() != null) {
            // Switching accounts from another screen arrives as this extra; saving it as the
            // current user id before the account lookup makes everything below load the new
            // account, and the landing fragment is flagged to refresh its data.
            if (this.getIntent().getExtras().get("extra_switch_account_num") != null) {
                LoginStatePrefs.saveCurrentUserId(this.getIntent().getExtras().getString("extra_switch_account_num"));
                LandingFragment.setNeedsRefresh(true);
            }
        }

        // Status bar colouring needs API 21 or later; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        /*
         * Provisioning user details.
         */

        account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        // currentFragment is set to the landing fragment before showFragment is called, so its
        // removeFragment step finds a LandingFragment and removes nothing.
        mLandingFragment = new LandingFragment();
        mLandingFragment.setOnUpdateNotifInboxBellListener(this);
        mPrepaidGetMoreDataFragment = new PrepaidGetMoreDataFragment();
        mPostpaidGetMoreDataFragment = new VolumeBoostFragment();
        mSettingsFragment = new SettingsFragment();
        mAccountServicesFragment = new AccountServicesFragment();
        mAccountDetailsFragment = new AccountDetailsFragment();
        mVoucherListFragment = new VoucherListFragment();
        mVoucherFragment = new VoucherFragment();
        currentFragment = mLandingFragment;
        showFragment(currentFragment);

        accountAdapter = new AccountAdapter(this);
        accountsList.setAdapter(accountAdapter);
        // The drawer header toggles between the drawer items and the account switcher.
        navHeader.setOnClickListener(v -> {
            // The target state is read before the adapter refresh: if the account list is hidden
            // the tap shows it and hides the drawer items, and a second tap reverses this.
            boolean showAccounts = rlDrawerAccountsGroup.getVisibility() != View.VISIBLE;
            updateAccountListAdapter();
            rlDrawerAccountsGroup.setVisibility(showAccounts ? View.VISIBLE : View.GONE);
            llDrawerItemGroup.setVisibility(showAccounts ? View.GONE : View.VISIBLE);
        });

        // Only the close event is used. Closing by swipe or by code resets the drawer to its item
        // list and lets the landing fragment decide whether its data needs reloading.
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                resetDrawerState();
                mLandingFragment.checkRefreshData();
                isDrawerOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Kept for displayAccountVerified; a missing extra leaves the field null, which that
        // method treats as nothing to show.
        if (getIntent().getExtras() != null) {
            fromUpdateAccount = getIntent().getExtras().getString("from_update_accnt");
        }

        // A locked app goes straight to the logout confirmation. The from_cms refresh flag is only
        // set when the app is not locked, and onClickLockApp forwards those extras to the login
        // screen instead.
        if (LoginStatePrefs.isLocked()) {
            onClickLockApp();
        } else {
            if (this.getIntent().getExtras() != null) {
                if (this.getIntent().getExtras().getBoolean("from_cms")) {
                    LandingFragment.setNeedsRefresh(true);
                }
            }
        }

        // Applies the static unread flag so the bell matches the state left by an earlier
        // instance.
        onUpdateNotifInboxBell(hasUnreadNotifications);
    }

    /**
     * Asks the user first; on confirm it targets one messaging app by package name, and if no
     * activity in that package can open the link, the ActivityNotFoundException branch resends the
     * same link without a package so any installed handler can take it.
     */
    public void chatWithGie() {
        DialogUtils.showChatWithUSDialog(getApplicationContext(), getSupportFragmentManager(), new DialogOnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                try {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setPackage("com.facebook.orca");
                    intent.setData(Uri.parse("https://m.me/example.page"));
                    progressDialogHelper.show();
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/example.page"));
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressDialogHelper.onDestroy();
    }

    /**
     * Disposing before super.onDestroy stops a late download result from calling into fragments
     * and views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (forceUpdateDisposable != null) {
            forceUpdateDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * It acts only when the requested state differs from the current one, so repeated show calls
     * do not stack dialogs, hiding an already hidden dialog does nothing, and a null helper is
     * ignored.
     */
    @Override
    public void showHideProgress(boolean show) {
        Log.e("showHideProgress", String.valueOf(show + " " + (this.progressDialogHelper == null)));

        if (this.progressDialogHelper != null) {
            if (show && !this.progressDialogHelper.isVisible()) {

                this.progressDialogHelper.show();
            } else if (!show && this.progressDialogHelper.isVisible()) {

                this.progressDialogHelper.hide();
            }
        }
    }

    /**
     * The number shown comes from the fetched details when present, otherwise from
     * fromUpdateAccount. The dialog appears only when fromUpdateAccount is non-empty, the verified
     * dialog has not been shown before and the app-updated notice has. For example, with
     * fromUpdateAccount "123" and those prefs false and true, the dialog shows and the field
     * becomes "", so a second call returns without a dialog.
     */
    public void displayAccountVerified(AccountDetailsData accountDetails) {
        String mNumber = "";
        boolean hasAccountDetails = false;
        if (accountDetails != null) {
            mNumber = accountDetails.getAccountNumber();
            hasAccountDetails = true;
        } else {
            mNumber = fromUpdateAccount;
        }
        if (fromUpdateAccount != null) {
            if (!fromUpdateAccount.isEmpty() && !SettingsPrefs.isAccntVerifShown() && SettingsPrefs.isAppUpdatedShown()) {
                boolean hasPostpaid = false;
                // Only postpaid users counted by getAllPostpaidUsers(false) turn on hasPostpaid,
                // and only then does the dialog's first action open the account list with
                // from_verif_dialog set.
                int postpaidUsers = AccountDao.getAllPostpaidUsers(false).size();
                if (postpaidUsers > 0) {
                    hasPostpaid = true;
                } else {
                    AccountDao.getAllPostpaidUsers().size();
                }

                boolean finalHasPostpaid = hasPostpaid;
                String finalMNumber = mNumber;
                boolean finalHasAccountDetails = hasAccountDetails;
                DialogUtils.showShowAccountVerified(this, getSupportFragmentManager(),
                        () -> {
                            if (finalHasPostpaid) {
                                Intent intent = new Intent(LandingActivity.this, AccountListActivity.class);
                                intent.putExtra("from_verif_dialog", true);
                                startActivity(intent);
                            }
                        },
                        () -> SettingsPrefs.saveAccntVerifShown(true),
                        finalMNumber,
                        finalHasPostpaid,
                        finalHasAccountDetails
                );
                fromUpdateAccount = "";
            }
        }
    }

    /**
     * Prepaid numbers use mobile formatting and other types use account formatting. Verified or
     * prepaid accounts get a switch confirmation. An unverified postpaid account goes to the
     * exhaustion screen when every verification medium is used up, otherwise to presenter
     * verification (answered in onSuccessVerifyAccount or onFailVerifyAccount), and with no
     * network to an error dialog.
     */
    void onAccountItemClicked(AdapterView<?> parent, int position) {
        Account account = (Account) parent.getItemAtPosition(position);
        String fMobileNumber = account.getAccountType().equalsIgnoreCase("PREPAID") ?
                TextUtils.getFormattedMobileNumber(account.getAccountNum()) :
                TextUtils.getFormattedAcctNumber(account.getAccountNum());

        if (account.isSecurityVerified() || account.getAccountType().equalsIgnoreCase("PREPAID")) {
            DialogUtils.verifyDeleteAccount(
                    this,
                    getSupportFragmentManager(),
                    () -> {
                        closeDrawer();
                        LoginStatePrefs.saveCurrentUserId(account.getAccountNum());
                        updateAccountListAdapter();
                        updateDrawerHeaderAvatar();
                        this.showFragment(mLandingFragment);
                    },
                    account.getPhotoPath(),
                    this.getDisplayName(account),
                    fMobileNumber,
                    getResources().getString(R.string.switch_are_you_sure),
                    getResources().getString(R.string.proceed)
            );
        } else {
            if (ExhaustionUtil.isAllPostpaidVerMediumExhausted(account.getAccountNum())) {
                Intent intent = new Intent(this, ExhaustVerifPostpaidAllActivity.class);
                intent.putExtra("exhaust_redirect", "landing");
                startActivity(intent);
            } else {
                if (NetworkUtils.isNetworkConnectedOrConnecting(this)) {
                    showHideProgress(true);
                    getPresenter().verifyAccount(account.getAccountNum());
                } else {
                    // A new error dialog is created only when none exists or the previous one is
                    // no longer added, so repeated taps while offline do not stack dialogs.
                    if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
                        networkErrorDialog = DialogUtils.showNetworkError(
                                this, getSupportFragmentManager()
                        );
                    }
                }
            }
        }
    }

    /**
     * The order is a non-null nickname, even an empty one, then a non-empty first name from the
     * stored details, then the default name resource.
     */
    private String getDisplayName(Account account) {
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance()
                .getAccountDetails(account.getAccountNum());

        String displayName = getResources().getString(R.string.default_display_name);
        if (account.getNickname() != null) {
            displayName = account.getNickname();
        } else if (accountDetailsData != null &&
                accountDetailsData.getFirstName() != null &&
                !accountDetailsData.getFirstName().isEmpty()) {
            displayName = accountDetailsData.getFirstName();
        }

        return displayName;
    }

    /**
     * super.onBackPressed is not called, so the back key does not finish this activity: it closes
     * an open drawer, otherwise returns to the landing fragment, and on the landing fragment with
     * the drawer closed it only resets the icon.
     */
    @Override
    public void onBackPressed() {
        showHamburgerIcon();
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            if (!(currentFragment instanceof LandingFragment)) {
                showFragment(mLandingFragment);
            }
        }
    }

    /**
     * The exclusion uses only the current id, but the unverified check looks at every account, the
     * current one included. For example, with a current unverified postpaid account A and a
     * prepaid B, the list shows only B while the warning banner and warning hamburger icon still
     * appear.
     */
    private void updateAccountListAdapter() {
        hasUnverifiedUser = false;
        accountAdapter.clear();
        for (Account account : AccountDao.getAllUsers()) {
            if (!account.getAccountNum().equals(LoginStatePrefs.getCurrentUserId())) {
                accountAdapter.add(account);
            }

            if (!account.isSecurityVerified() && account.getAccountType().equalsIgnoreCase("POSTPAID")) {
                hasUnverifiedUser = true;
            }
        }

        if (hasUnverifiedUser) {
            verifWarningContainer.setVisibility(View.VISIBLE);
            drawerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_hamburger_warning));
        } else {
            verifWarningContainer.setVisibility(View.GONE);
            drawerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_drawer));
        }

        accountAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only while showBackIcon has tagged the icon "back". Then it returns to account details
     * and restores the hamburger icon; with the "drawer" tag the tap does nothing here.
     */
    @OnClick(R.id.drawer_icon)
    void goBack() {
        if (drawerIcon.getTag() != null && drawerIcon.getTag().toString()
                .equalsIgnoreCase("back")) {
            showFragment(mAccountDetailsFragment);
            showHamburgerIcon();
            onClickDrawer();
            closeDrawer();
        }
    }

    /**
     * The request code lets onActivityResult recognise this screen's OK result and go back to the
     * landing fragment.
     */
    @OnClick(R.id.rl_manage_accounts)
    void onClickManageAccounts() {
        startActivityForResult(new Intent(this, AccountListActivity.class), REQUEST_ACCOUNT_LIST);
    }

    /**
     * The instanceof guard keeps a tap on the screen already shown from replacing it with itself;
     * the drawer closes either way.
     */
    @OnClick(R.id.nav_account_details)
    void onClickViewAccountDetails() {
        if (!(currentFragment instanceof AccountDetailsFragment)) {
            showFragment(mAccountDetailsFragment);
        }
        closeDrawer();
    }

    @OnClick(R.id.nav_dashboard)
    void onClickDashBoard() {
        if (!(currentFragment instanceof LandingFragment)) {
            showFragment(mLandingFragment);
        }

        closeDrawer();
    }

    /**
     * Uses the account field, which updateDrawerHeaderAvatar reloads on each resume. Postpaid
     * accounts either get the reward dialog or start GetMoreDataActivity; other types show the
     * prepaid fragment. The drawer closes in every branch.
     */
    @OnClick(R.id.nav_more_data)
    public void onClickGetMoreData() {
        if (account.getAccountType().equals("POSTPAID")) {
            AccountDetailsData accountDetails = AccountDetailsDao.createAccountDetailsDaoInstance()
                    .getAccountDetails(LoginStatePrefs.getCurrentUserId());
            try {
                // If this lookup throws, the exception is only logged and mDataUsageData keeps its
                // earlier value, which is null until a lookup succeeds.
                mDataUsageData = DataUsageDao
                        .createDataUsageDaoInstance()
                        .getDataUsageResult(LoginStatePrefs.getCurrentUserId());
            } catch (Exception e) {
                Log.i("BBAPP", "No datausage data");
            }

            GalaxyData galaxyData = accountDetails != null ? accountDetails.getGalaxyData() : null;

            // The reward dialog appears only for an AVAILABLE reward of type UNLI_DATA; a missing
            // detail record or missing galaxy data falls through to GetMoreDataActivity.
            if (galaxyData != null &&
                    galaxyData.getRewardStatus().equalsIgnoreCase("AVAILABLE") &&
                    galaxyData.getRewardType().equalsIgnoreCase("UNLI_DATA")) {

                RewardRedeemDialog dialog = RewardRedeemDialog.newInstance();

                // The reward's end time is parsed with the UTC timestamp pattern and reformatted
                // as full month name, day and year for the dialog text.
                String availableUntil = DateUtils.getDate(
                        DateUtils.getEpochTime(galaxyData.getValidUntil(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                        "MMMM dd, yyyy");

                dialog.initDialog(getString(R.string.you_havent_redeemed_free_volume_boost),
                        getString(R.string.you_can_redeem_gift_until_x, availableUntil),
                        getString(R.string.proceed),
                        getString(R.string.maybe_later),
                        () -> {
                            // Redeeming is skipped while the usage data reports an active volume
                            // boost; otherwise the chain runs volumeBoostGalaxy, then
                            // onSuccessVolumeBoost, then redeemReward, then onSuccessRedeem.
                            if (mDataUsageData != null && mDataUsageData.getVolumeBoost() != null) {
                                showHasActiveVolumeSubscriptionDialog(galaxyData);
                            } else {
                                showHideProgress(true);
                                getPresenter().volumeBoostGalaxy(galaxyData);
                            }
                            dialog.dismiss();
                        },
                        () -> {
                            // The later option falls back to the volume boost fragment held in
                            // mPostpaidGetMoreDataFragment instead of redeeming.
                            if (!(currentFragment instanceof PostpaidGetMoreDataFragment)) {
                                showFragment(mPostpaidGetMoreDataFragment);
                            }
                            dialog.dismiss();
                        },
                        R.drawable.info_yellow,
                        true
                );

                dialog.show(getSupportFragmentManager(), null);
            } else {
                Intent intent = new Intent(this, GetMoreDataActivity.class);
                // CLEAR_TOP together with REORDER_TO_FRONT brings an existing instance of the
                // screen forward instead of stacking another copy on each tap.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }

        } else {
            if (!(currentFragment instanceof PrepaidGetMoreDataFragment)) {
                showFragment(mPrepaidGetMoreDataFragment);
            }

        }
        closeDrawer();
    }

    @OnClick(R.id.nav_account_services)
    void onClickAccountServices() {
        if (!(currentFragment instanceof AccountServicesFragment)) {
            showFragment(mAccountServicesFragment);
        }
        closeDrawer();
    }

    @OnClick(R.id.nav_settings)
    void onClickSettings() {
        if (!(currentFragment instanceof SettingsFragment)) {
            showFragment(mSettingsFragment);
        }
        closeDrawer();
    }

    @OnClick(R.id.nav_privacy_policy)
    void onClickUPrivacyPolicy() {
        LinkingUtil.openActionView(this, "http://www.telco.example/privacy-policy");
        closeDrawer();
    }

    /**
     * The fragment swap is posted 300 ms later on the main thread, so it runs after closeDrawer
     * below has already started closing the drawer.
     */
    @OnClick(R.id.nav_my_rewards)
    void onClickMyRewards() {

        if (!(currentFragment instanceof VoucherFragment)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFragment(mVoucherFragment);
                }
            }, 300);

        }
        closeDrawer();
    }

    @OnClick(R.id.nav_help_support)
    void onClickHelpSupport() {
        startActivity(new Intent(this, HelpAndSupportActivity.class));
        closeDrawer();
    }

    /**
     * Also called from onCreate when the app is locked. Confirming logs out through the presenter,
     * marks the app locked, clears the drawer flag, and starts LoginActivity in a new task with
     * the old one cleared. The launching extras are forwarded only when from_cms is set.
     */
    @OnClick(R.id.nav_lock_app)
    void onClickLockApp() {

        closeDrawer();
        DialogUtils.showOKCancel(
                LandingActivity.this,
                getSupportFragmentManager(),
                null,
                "Are you sure you want to logout?",
                "LOGOUT",
                () -> {
                    getPresenter().logout(LandingActivity.this);
                    LoginStatePrefs.setIsLocked(true);
                    isDrawerOpen = false;
                    Intent intent = new Intent(LandingActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    if (LandingActivity.this.getIntent().getExtras() != null) {
                        if (LandingActivity.this.getIntent().getExtras().getBoolean("from_cms")) {
                            intent.putExtras(LandingActivity.this.getIntent().getExtras());
                        }
                    }

                    startActivity(intent);
                    finish();
                },
                "CANCEL", new DialogOnClickListener() {
                    @Override
                    public void onClick() {

                    }
                });

    }

    private void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Records the open state in the static flag so onResume can reopen the drawer, and drops the
     * keyboard that a fragment's input field may have left up.
     */
    @OnClick(R.id.drawerLogo)
    void onClickDrawer() {
        mDrawer.openDrawer(GravityCompat.START);
        isDrawerOpen = true;
        hideKeyboard();
    }

    /**
     * Does nothing when the drawer is already closed, so the flag and drawer layout are not
     * touched; the drawer listener's onDrawerClosed performs the same reset when the drawer
     * closes.
     */
    private void closeDrawer() {
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
            isDrawerOpen = false;
            resetDrawerState();
        }
    }

    /**
     * The warning banner is only turned on here, never off; hiding it is left to
     * updateAccountListAdapter when no unverified postpaid account remains.
     */
    private void resetDrawerState() {
        llDrawerItemGroup.setVisibility(View.VISIBLE);
        rlDrawerAccountsGroup.setVisibility(View.GONE);
        navHeaderSwitch.setImageResource(R.drawable.down);
        if (hasUnverifiedUser) {
            verifWarningContainer.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The previous fragment is removed, currentFragment updated, a title chosen by fragment type,
     * and the container replaced. Non-landing fragments go on the back stack and commit allowing
     * state loss; the landing fragment uses a plain commit. A null fragment only removes the old
     * one and leaves currentFragment null.
     */
    protected void showFragment(Fragment fragment) {
        removeFragment(currentFragment);
        this.currentFragment = fragment;
        if (fragment != null) {
            if (fragment instanceof VoucherFragment
                    || fragment instanceof VoucherListFragment) {
                setTitle(getString(R.string.nav_my_vouchers));
            }
            boolean isLandingFragment = fragment instanceof LandingFragment;

            if (isLandingFragment)
                setTitle("");

            if (fragment instanceof AccountDetailsFragment)
                setTitle(getString(R.string.account_details));

            if (fragment instanceof PostpaidGetMoreDataFragment
                    || fragment instanceof PrepaidGetMoreDataFragment)
                setTitle(getString(R.string.get_more_data));


            if (fragment instanceof AccountServicesFragment) {
                setTitle(getString(R.string.nav_account_services));
            }

            if (fragment instanceof SettingsFragment) {
                setTitle(getString(R.string.action_settings)
                );
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.flcontent, fragment);

            if (!isLandingFragment) {
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
            } else
                fragmentTransaction.commit();
        }

        // commit is asynchronous, so a landing fragment shown for the first time is not yet added
        // here; loadDetails runs only when it is already attached, as after an account switch.
        if (fragment instanceof LandingFragment && fragment.isAdded()) {
            ((LandingFragment) fragment).loadDetails();
        }
    }

    /**
     * The landing fragment is never removed here, so it stays in the manager until the replace
     * transaction swaps it out.
     */
    public void removeFragment(Fragment fragment) {
        if (fragment != null && !(fragment instanceof LandingFragment)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void refreshDrawerInfo(String displayName, String acctLandlineNum, String acctCpNumber) {
        sptxtDisplayName.setText(displayName);
        sptxtAcctLandlineNo.setText(acctLandlineNum);
        sptxtPhone.setText(acctCpNumber);
    }


    /**
     * The small title and subtitle form is the only one here that makes the refresh and bell icons
     * visible.
     */
    public void setTitle(String title, String subTitle) {
        mTitleSmallTV.setText(title);
        mSubTitleTV.setText(subTitle);
        mSubTitleTV.setVisibility(View.VISIBLE);
        mTitleSmallTV.setVisibility(View.VISIBLE);
        mTitleTV.setVisibility(View.GONE);
        mRefreshIV.setVisibility(View.VISIBLE);
        mNotifInbox.setVisibility(View.VISIBLE);
    }

    /**
     * Every title set by showFragment uses this overload, so showing a fragment through it hides
     * the refresh and bell icons until the two-argument overload is called again.
     */
    public void setTitle(String title) {
        mTitleTV.setText(title);
        mTitleTV.setVisibility(View.VISIBLE);

        mSubTitleTV.setVisibility(View.GONE);
        mTitleSmallTV.setVisibility(View.GONE);
        mRefreshIV.setVisibility(View.GONE);
        mNotifInbox.setVisibility(View.GONE);
    }

    /**
     * The presenter picks the inbox screen and answers through
     * onShowMultipleAccountsNotificationInboxPage or onShowSingleAccountNotificationInboxPage,
     * both of which hide the progress dialog again.
     */
    @OnClick(R.id.mNotifInbox)
    void onClickNotiInbox() {
        showHideProgress(true);
        getPresenter().updateNotificationsStatus(LoginStatePrefs.getCurrentUserId());
    }

    /**
     * Only the first tap while the landing fragment is shown starts a force-update check and a
     * chat refresh. While refreshTapped stays true, or when another fragment is shown, a tap just
     * shows the landing fragment again.
     */
    @OnClick(R.id.mRefreshIV)
    void onClickRefresh() {
        if (!refreshTapped && currentFragment instanceof LandingFragment) {
            refreshTapped = true;
            checkForceUpdate();
            chatRefresh();
        } else {
            showFragment(mLandingFragment);
        }
    }

    /**
     * Each resume reloads the avatar (which also refreshes the account field), the header text,
     * the drawer items and the account list from the DAOs, and registers both receivers that
     * onPause unregisters. The launcher badge is cleared only below API 26 and only when the count
     * is non-zero.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chatRefresh();
        isInForeground = true;
        updateDrawerHeaderAvatar();
        onUpdateDrawerHeaderText();
        updateDrawerItems();
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("sns-notification"));
        updateAccountListAdapter();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ph.com.talribex.mybusiness.TECHTRACKERUPDATE");
        registerReceiver(techStatusUpdateReceiver, intentFilter);

        if (isDrawerOpen) mDrawer.openDrawer(GravityCompat.START);

        // CLEAR BADGE
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (BBAppMessagingService.getBadgeCount() != 0) {
                BBAppMessagingService.setBadgeCount(0);
                ShortcutBadger.applyCount(this, 0);
            }
        }
    }

    /**
     * Mosby calls this to build the presenter, which gets this view and a model built on the
     * account details DAO and an analytics wrapper.
     */
    @Override
    public LandingPagePresenter createPresenter() {
        return new LandingPagePresenter(this,
                new VolumeBoostModel(AccountDetailsDao.createAccountDetailsDaoInstance(),
                        new GoogleAnalyticsForFirebase(this)));
    }

    /**
     * Both caches are bypassed, so a photo replaced at the same path is read again instead of
     * being served stale; accounts without a photo show the default avatar drawable.
     */
    private void updateDrawerHeaderAvatar() {

        this.account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        if (this.account.getPhotoPath() != null) {

            Glide.with(this)
                    .load(this.account.getPhotoPath())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(civAvatar);

        } else {
            Glide.with(this)
                    .load(getResources().getDrawable(R.drawable.sun_add))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(civAvatar);
        }

    }

    /**
     * The name order is a non-empty nickname, then a non-empty first name, then the default.
     * Prepaid accounts show the current id as a formatted mobile number on both lines; other types
     * show the formatted and raw account number, which are empty when no details are stored.
     */
    private void onUpdateDrawerHeaderText() {

        String displayName = getString(R.string.default_display_name);

        AccountDetailsData accountDetails = AccountDetailsDao.createAccountDetailsDaoInstance()
                .getAccountDetails(LoginStatePrefs.getCurrentUserId());
        this.account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        String acctNum = "";
        String mobileNumber = "";

        if (accountDetails != null) {

            if (!ValidationUtils.isEmpty(accountDetails.getFirstName())) {
                displayName = accountDetails.getFirstName();
            }

            if (!ValidationUtils.isEmpty(accountDetails.getMobileNumber())) {
                mobileNumber = accountDetails.getMobileNumber();
            }

            if (!ValidationUtils.isEmpty(accountDetails.getAccountNumber())) {
                acctNum = accountDetails.getAccountNumber();
            }

        }

        if (account.getNickname() != null && !account.getNickname().equals("")) {
            displayName = account.getNickname();
        }

        Account mAccount = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        if (mAccount.getAccountType().equals("PREPAID")) {
            refreshDrawerInfo(displayName, TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()),
                    TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()));
        } else {
            refreshDrawerInfo(displayName, TextUtils.getFormattedAcctNumber(acctNum), acctNum);
        }

    }

    /**
     * Unregisters exactly what onResume registered, so the receivers only fire while this screen
     * is in front; the progress dialog is hidden so it does not stay over another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isInForeground = false;
        showHideProgress(false);
        if (techStatusUpdateReceiver != null)
            unregisterReceiver(techStatusUpdateReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    public void removeGetMoreData() {
        navMoreData.setVisibility(View.GONE);
    }

    public void showGetMoreData() {
        navMoreData.setVisibility(View.VISIBLE);
    }

    /**
     * Reads a static flag, so it reports the state left by whichever instance last resumed or
     * paused.
     */
    public boolean isInForeground() {
        return isInForeground;
    }

    public void setAccountServicesVisibility(boolean value) {

        if (value)
            txtNavAccountServices.setVisibility(View.VISIBLE);
        else
            txtNavAccountServices.setVisibility(View.GONE);
    }

    /**
     * Only an OK result from the account list returns the user to the landing fragment; every
     * other result keeps the current fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ACCOUNT_LIST) {
                if (!(currentFragment instanceof LandingFragment)) {
                    showFragment(mLandingFragment);
                }
            }
        }
    }

    /**
     * A NullPointerException from either lookup is logged and leaves that value null, which the
     * overload below handles.
     */
    public void updateDrawerItems() {
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        AccountDetailsData accountDetails = null;
        PromoDetailData promoData = null;

        try {
            accountDetails = AccountDetailsDao.createAccountDetailsDaoInstance()

                    .getAccountDetails(LoginStatePrefs.getCurrentUserId());
        } catch (NullPointerException e) {
            Log.e("BBAPP", e.getLocalizedMessage());
        }

        try {
            promoData = PromoDetailsDao.createPromoDetailsDaoInstance()

                    .getPromoDetails(LoginStatePrefs.getCurrentUserId());
        } catch (NullPointerException e) {

            Log.e("BBAPP", e.getLocalizedMessage());

        }

        updateDrawerItems(account, promoData, accountDetails);
    }

    /**
     * Postpaid shows Account Services unless the details say the account has upgraded, with
     * missing details counting as not upgraded. Prepaid hides it, and any other type leaves it as
     * it is. The account is then reloaded, so the passed one only affects this first step.
     */
    public void updateDrawerItems(Account account, PromoDetailData promoData, AccountDetailsData accountDetails) {

        if (account.getAccountType().equals("POSTPAID")) {
            try {

                if (accountDetails == null) {
                    setAccountServicesVisibility(true);
                } else {
                    setAccountServicesVisibility(!accountDetails.isHasUpgraded());
                }

            } catch (Exception e) {
                Log.e("BBAPP", e.getLocalizedMessage());
            }

        } else if (account.getAccountType().equals("PREPAID")) {

            try {

                setAccountServicesVisibility(false);

            } catch (Exception e) {
                Log.e("BBAPP", e.getLocalizedMessage());
            }

        }

        account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());


        // Get More Data is hidden only for postpaid with missing details, a status other than
        // ACTIVE, or promo data without a volume boost. For example, postpaid, ACTIVE, no promo
        // data shows it, and every prepaid account shows it.
        boolean disableMenu =
                account.getAccountType().equals("POSTPAID") &&
                        (accountDetails == null ||
                                !accountDetails.getStatus().equals("ACTIVE") ||
                                (promoData != null && !promoData.isHasVolumeBoost()));

        if (disableMenu) {
            removeGetMoreData();
        } else {
            showGetMoreData();
        }


    }

    /**
     * Receives the local sns-notification broadcast while the screen is resumed and passes its
     * data bundle to PushListenerService.getMessage.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("data");
            PushListenerService.getMessage(bundle);
        }
    };


    //region Force Update
    private void checkForceUpdate() {
        // The download runs on the computation scheduler and its result is handled on the main
        // thread. An error thrown inside the success lambda, such as a parse failure, goes to the
        // error lambda, which simply loads the user details.
        Log.i(TAG, "checkForceUpdate");

        mLandingFragment.startProgressDialog();
        forceUpdateDisposable = new JsonDownloader()
                .downloadFileObservable(AppUtils.getForceUpdateLinkBaseOnEnv())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                            String jsonContent = JsonDownloader.convertResponseBodyToString(responseBody);
                            Log.i(TAG, "JSON :: " + jsonContent);
                            ForceUpdateData forceUpdateData = ForceUpdateParser.convertStringToForceUpdateData(jsonContent);
                            // A forced update needs the flag "1", a server build above 538, and no
                            // excluded entry equal to 538. For example, build "540" with excluded
                            // "539" shows the blocker, while excluded "538" clears remind-me-later
                            // and loads user details as usual.
                            int serverBuildVersion = Integer.parseInt(forceUpdateData.getBuildVersion());
                            // 538 is this build's version code
                            if (forceUpdateData.getForceUpdate().equalsIgnoreCase("1") &&
                                    538 < serverBuildVersion &&
                                    !isExcludedVersion(forceUpdateData.getExcludedVersions())) {
                                // FORCE UPDATE!
                                showForceUpdateBlocker(forceUpdateData);
                                refreshTapped = false;
                            } else {
                                ForceUpdatePrefs.setKeyRemindMeLater(false);
                                mLandingFragment.loadUserDetails(true);
                            }
                        },
                        throwable -> {
                            mLandingFragment.loadUserDetails(true);
                        }
                );
    }

    /**
     * Closes the landing progress first. A user who already chose remind-me-later, or a device
     * with no stored accounts, gets the dialog without a second button; otherwise the second
     * button sets the pref, so the next forced check shows the dialog with no way to postpone.
     */
    private void showForceUpdateBlocker(ForceUpdateData forceUpdateData) {
        Log.i(TAG, "showForceUpdateBlocker");
        mLandingFragment.dismissProgressDialog();
        String appUpdateUrlCopy = forceUpdateData.getForceUpdateUrl();

        if (ForceUpdatePrefs.getKeyRemindMeLater() || AccountDao.getAllUsers().isEmpty()) {
            DialogUtils.showForcedUpdateDialog(this, getSupportFragmentManager(), forceUpdateData,
                    () -> {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateUrlCopy)));
                    },
                    "",
                    null);
        } else {
            DialogUtils.showForcedUpdateDialog(this, getSupportFragmentManager(), forceUpdateData,
                    () -> {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateUrlCopy)));
                    },
                    "Remind me later",
                    () -> ForceUpdatePrefs.setKeyRemindMeLater(true));
        }
    }

    /**
     * Each entry is parsed as an integer, so a non-numeric entry throws and ends up in
     * checkForceUpdate's error lambda; an empty array returns false.
     */
    private boolean isExcludedVersion(JSONArray excludedVersion) throws JSONException {
        for (int i = 0; i < excludedVersion.length(); i++) {
            int excluded = Integer.parseInt(excludedVersion.getString(i));
            if (538 == excluded) {
                return true;
            }
        }
        return false;
    }
    //endregion

    @Override
    public void onSuccessVerifyAccount(VerifyAccountResponse response, Account account) {
        // The returned type is saved for the account, and its number is kept so onSuccessOtp can
        // pass it to the OTP screen.
        String accountType = response.getResults().getType();

        LoginStatePrefs.setAccntType(account.getAccountNum(), accountType);
        verifyingAccountNum = account.getAccountNum();

        if (response.getResults().getType().equals("POSTPAID")) {
            showHideProgress(false);
            // Security questions are used only when both email and mobile must be asked; if either
            // one alone is needed, the account verification screen opens instead.
            if (shouldAskEmailAndMobile(response.getResults())) {
                gotoSecurityQuestions();
            } else {
                gotoVerifyAccount(account);
            }
        } else {
            String deviceId = AppUtils.getDeviceID(getApplicationContext());
            // Send OTP for PREPAID, reference no. = mobileNumber
            getPresenter().sendOtp(response.getResults().getMobileNumber(), false, true, deviceId);
            showHideProgress(false);
        }

    }

    /**
     * Network errors and other request errors get different dialogs; the same split is used by the
     * redeem and volume boost failure callbacks.
     */
    @Override
    public void onFailVerifyAccount(Throwable throwable) {
        showHideProgress(false);

        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(
                    this, getSupportFragmentManager()
            );
        } else {
            DialogUtils.showRequestError(
                    this, getSupportFragmentManager()
            );
        }
    }

    @Override
    public void onSuccessOtp(SendOtpResponse response) {
        showHideProgress(false);
        // verifyingAccountNum was set in onSuccessVerifyAccount before the OTP request, so it
        // names the drawer account being verified.
        Intent intent = new Intent(this, VerifyOtpActivity.class);

        intent.putExtra("exhaust_redirect", "landing");
        intent.putExtra("extra_acct", verifyingAccountNum);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    @Override
    public void onFailOtp() {
        showHideProgress(false);
    }

    @Override
    public void onShowMultipleAccountsNotificationInboxPage() {
        showHideProgress(false);
        startActivity(new Intent(this, MultipleEnrolledAccntsNotificationsInboxActivity.class));
    }

    @Override
    public void onShowSingleAccountNotificationInboxPage() {
        showHideProgress(false);
        startActivity(new Intent(this, NotificationsInboxMasterActivity.class));
    }

    /**
     * A successful boost is followed directly by redeeming the reward for the current user;
     * progress stays up until onSuccessRedeem or onFailRedeem hides it.
     */
    @Override
    public void onSuccessVolumeBoost(VolumeBoostData volumeBoostData) {
        getPresenter().redeemReward(LoginStatePrefs.getCurrentUserId());
    }

    @Override
    public void onSuccessRedeem(RedeemResponse redeemResponse) {
        showHideProgress(false);
        // The galaxy data is reread from the DAO, not taken from the dialog. Only UNLI_DATA
        // rewards open the success screen; for other types the progress is just hidden.
        AccountDetailsData accountDetails = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        GalaxyData galaxyData = accountDetails.getGalaxyData();
        // Validity joins amount and unit with a space while the value below joins them without
        // one; for example value "1" with "GB" and validity "7" with "DAYS" give "1GB" and "7
        // DAYS".
        String validity = galaxyData.getValidity() + " " + galaxyData.getValidityUom();

        if (galaxyData.getRewardType().equals("UNLI_DATA")) {

            String value = galaxyData.getValue() + galaxyData.getValueUom();

            Intent intent = new Intent(this, SuccessRedeemRewardActivity.class);
            intent.putExtra("extra_description", getString(R.string.success_message_volume_boost, value, validity));
            intent.putExtra("extra_sub_content", getString(R.string.success_note_volume_boost));

            startActivity(intent);
        }
    }

    @Override
    public void onFailRedeem(Throwable throwable) {
        showHideProgress(false);
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(
                    this, getSupportFragmentManager()
            );
        } else {
            DialogUtils.showRequestError(
                    this, getSupportFragmentManager()
            );
        }

    }

    @Override
    public void onFailVolumeBoost(Throwable throwable) {
        showHideProgress(false);
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(
                    this, getSupportFragmentManager()
            );
        } else {
            DialogUtils.showRequestError(
                    this, getSupportFragmentManager()
            );
        }

    }

    private boolean shouldAskEmailAndMobile(VerifyAccountData res) {
        return res.shouldAskEmail() && res.shouldAskMobile();
    }

    /**
     * The account number goes under from_update_accnt, the same key onCreate reads into
     * fromUpdateAccount when this activity is started with it.
     */
    private void gotoVerifyAccount(Account acct) {
        IntermediaryDataUtil.clearLastVerifyMedium();
        Intent intent = new Intent(this, VerifyAccountActivity.class);
        intent.putExtra("from_forgotpin", false);
        intent.putExtra("from_update_accnt", acct.getAccountNum());
        intent.putExtra("exhaust_redirect", "landing");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    private void gotoSecurityQuestions() {
        startActivity(new Intent(this, SecurityQuestionsActivity.class));
    }

    /**
     * Shown instead of redeeming when the usage data already has a volume boost; the text uses the
     * same end date formatting as the reward dialog, and its only button dismisses it.
     */
    private void showHasActiveVolumeSubscriptionDialog(GalaxyData galaxyData) {
        RewardRedeemDialog dialog = RewardRedeemDialog.newInstance();

        String availableUntil = DateUtils.getDate(
                DateUtils.getEpochTime(galaxyData.getValidUntil(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                "MMMM dd, yyyy");


        dialog.initDialog(
                getString(R.string.you_still_have_active_volume_boost_x, availableUntil),
                null,
                getString(R.string.dismiss),
                () -> {
                    dialog.dismiss();
                },
                R.drawable.info_yellow,
                true
        );

        dialog.show(getSupportFragmentManager(), null);
    }

    public static synchronized void setDidForceUpdateOnSplashScreen(boolean didForceUpdateOnSplashScreen) {
        LandingActivity.didForceUpdateOnSplashScreen = didForceUpdateOnSplashScreen;
    }

    /**
     * Stores the flag statically as well, so a later instance's onCreate draws the same unread or
     * read bell.
     */
    @Override
    public void onUpdateNotifInboxBell(boolean mHasUnreadNotifications) {
        setHasUnreadNotifications(mHasUnreadNotifications);
        Glide.with(this).load(
                mHasUnreadNotifications ?
                        R.drawable.notif_unread :
                        R.drawable.notif_read)
                .into(mNotifInbox);
    }

    /**
     * The "drawer" tag makes goBack ignore taps on this icon; showBackIcon sets "back" to turn the
     * icon into a return to account details.
     */
    @Override
    public void showHamburgerIcon() {
        drawerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_drawer));
        drawerIcon.setTag("drawer");
    }

    @Override
    public void showBackIcon() {
        drawerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back));
        drawerIcon.setTag("back");
    }

    /**
     * 118 triggers the Get More Data drawer item and then shows the prepaid fragment, 115 hides
     * that drawer item, and any other value is ignored.
     */
    @Override
    public void controlMain(int active) {

        if (active == 118) {
            navMoreData.performClick();
            showFragment(mPrepaidGetMoreDataFragment);
        } else if (active == 115) {
            navMoreData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChatSettings(boolean visible) {
        showHideProgress(false);
        if (visible) {
            ll_chat_with_us.setVisibility(View.VISIBLE);
        } else {
            ll_chat_with_us.setVisibility(View.GONE);
        }
    }

    /**
     * Registered in onResume for the tech tracker update action; only broadcasts carrying the
     * extra_techupdate extra make the landing fragment reload user details.
     */
    class TechStatusUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras().get("extra_techupdate") != null) {
                mLandingFragment.loadUserDetails(true);
            }
        }
    }
}
