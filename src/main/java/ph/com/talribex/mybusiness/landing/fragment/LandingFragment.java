/*
 * Runs the dashboard screen. It reads cached account, usage, payment, promo, subscription and
 * work-order records for the current user id, picks which plan card to show, and fills a swipeable
 * carousel of notice views held in notifViews. Alongside this it drives a multiple-accounts
 * dashboard (announcements, branch list, wallet and promo-request sections) from presenter
 * callbacks. The usual flow is: onCreateView binds views, onViewCreated runs initUI, and onResume
 * calls loadDetails. loadDetails reaches loadUserDetails, which either renders the cache through
 * displayDetails or starts presenter.startRefreshData; that refresh ends in onRefreshDone or
 * displayRefreshError. The static flags needsRefresh and dataHasRefreshed, the refresh timestamp
 * in LoginStatePrefs and a one-shot Timer decide whether the next load goes to the network.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.rd.PageIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.PlanUpgradeActivity;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.GradWelcomeTakeoverActivity;
import ph.com.talribex.mybusiness.custom.view.DashboardCardAutoTdView;
import ph.com.talribex.mybusiness.custom.view.DashboardCardNonUnliView;
import ph.com.talribex.mybusiness.custom.view.DashboardCardPrepaidView;
import ph.com.talribex.mybusiness.custom.view.DashboardCardUnliView;
import ph.com.talribex.mybusiness.custom.view.DashboardMultipleAccountsDuckView;
import ph.com.talribex.mybusiness.custom.view.DataUsageAlertView;
import ph.com.talribex.mybusiness.custom.view.Free10GbView;
import ph.com.talribex.mybusiness.custom.view.GenericCarouselItemView;
import ph.com.talribex.mybusiness.custom.view.GoodAfternoonSmallView;
import ph.com.talribex.mybusiness.custom.view.GoodAfternoonView;
import ph.com.talribex.mybusiness.custom.view.GoodEveningSmallView;
import ph.com.talribex.mybusiness.custom.view.GoodEveningView;
import ph.com.talribex.mybusiness.custom.view.GoodMorningSmallView;
import ph.com.talribex.mybusiness.custom.view.GoodMorningView;
import ph.com.talribex.mybusiness.custom.view.TechTrackerStatusView;
import ph.com.talribex.mybusiness.custom.view.TemporaryDisconnectView;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RewardRedeemDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPrepaidPromoImpl;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPromoValidDateFactory;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.PromoValidDate;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.DataUsageDao;
import ph.com.talribex.mybusiness.dao.PaymentDetailsDao;
import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.dao.PromoDetailsDao;
import ph.com.talribex.mybusiness.dao.SubscriptionsDao;
import ph.com.talribex.mybusiness.dao.SurveyResponseDao;
import ph.com.talribex.mybusiness.dao.TechDetailsDao;
import ph.com.talribex.mybusiness.dao.WorkOrderDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.GalaxyData;
import ph.com.talribex.mybusiness.dao.model.UsagePercentAlert;
import ph.com.talribex.mybusiness.dao.model.UsageRemainingAlert;
import ph.com.talribex.mybusiness.dao.model.WorkOrder;
import ph.com.talribex.mybusiness.dashboard.DashboardActivity;
import ph.com.talribex.mybusiness.emailmobileupdate.AccountPinVerificationActivity;
import ph.com.talribex.mybusiness.forms.RequestReconnectionActivity;
import ph.com.talribex.mybusiness.galaxy.RewardsPromptActivity;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.DataUsageData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.GraduationData;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsDetailsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerAndDetailsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.PaymentDetailsData;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;
import ph.com.talribex.mybusiness.http.model.ReconnectionResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.http.model.SurveyData;
import ph.com.talribex.mybusiness.http.model.SurveyResponse;
import ph.com.talribex.mybusiness.http.model.TechDetailData;
import ph.com.talribex.mybusiness.http.model.TechDetailResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.kyc.KYCRewardsPageActivity;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.OnCallbackListener;
import ph.com.talribex.mybusiness.landing.ViewDetailsActivity;
import ph.com.talribex.mybusiness.landing.adapter.LandingNotifsAdapter;
import ph.com.talribex.mybusiness.landing.prepaidwifi.SuccessFree10GBActivity;
import ph.com.talribex.mybusiness.landing.util.ApiResultTracker;
import ph.com.talribex.mybusiness.landing.util.CardClickListener;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.login.verify.SupplyMissingDetailsActivity;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;
import ph.com.talribex.mybusiness.multipleaccounts.HTMLAnnouncementActivity;
import ph.com.talribex.mybusiness.multipleaccounts.MultipleAccountFormFreshAddModemActivity;
import ph.com.talribex.mybusiness.multipleaccounts.MultipleAccountFromParentFreshChildViewActivity;
import ph.com.talribex.mybusiness.multipleaccounts.MultipleAccountFromParentOnlyHeadquartersDetailsActivity;
import ph.com.talribex.mybusiness.multipleaccounts.MultipleAccountsRequestPromoSuccess;
import ph.com.talribex.mybusiness.multipleaccounts.adapters.DashboardAnnouncementsAdapter;
import ph.com.talribex.mybusiness.multipleaccounts.adapters.DashboardAnnouncementsListener;
import ph.com.talribex.mybusiness.multipleaccounts.adapters.ModemBranchesAdapter;
import ph.com.talribex.mybusiness.multipleaccounts.adapters.ModemBranchesListener;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationInboxHelper;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;
import ph.com.talribex.mybusiness.prefs.VerifPrefs;
import ph.com.talribex.mybusiness.utils.AccountUtils;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.NetworkUtils;
import ph.com.talribex.mybusiness.utils.SubscriptionUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;
import ph.com.talribex.mybusiness.xmas.XMasTakeOverActivity;

/**
 * Dashboard page.
 */
public class LandingFragment extends MvpFragment<LandingView, LandingPresenter>
    implements LandingView,
    CardClickListener, ModemBranchesListener, DashboardAnnouncementsListener, DashboardMultipleAccountsDuckView.DuckAPIInterface {
    /**
     * Tag for this class.
     */
    public static final String TAG = LandingFragment.class.getSimpleName();

    /**
     * Request codes for startActivityForResult. In onActivityResult, only TECH_TRACKER_REQUEST,
     * FREE10GB_SUCCESS_REQUEST and FREE10GB_SMS_REQUEST are matched by name. DIALOG_REQUEST and
     * FREE10GB_MODEM_SELECT are passed to other launches.
     */
    public static final int DIALOG_REQUEST = 30249;
    private static final int TECH_TRACKER_REQUEST = 101;
    private static final int FREE10GB_SUCCESS_REQUEST = 103;
    private static final int FREE10GB_SMS_REQUEST = 104;
    public static final int VERIFY_FOR_FREE10GB = 100;
    public static final int FREE10GB_MODEM_SELECT = 105;

    /**
     * 1000 * 60 * 60 = 3,600,000 ms, so one hour. This is the gap between an automatic refresh and
     * the next one, both in checkRefreshData and in the timer set by onRefreshDone.
     */
    private static final long REFRESH_TIME = 1000 * 60 * 60;
    /**
     * Divisor for turning a megabyte alert threshold into gigabytes when the usage result reports
     * its remaining amount in GB.
     */
    private static final int KILOBYTE = 1024;
    /**
     * Static, so it is shared by every instance and survives the fragment being recreated. It is
     * set when a timer fires while the screen is hidden, after a reconnect, and after the free
     * 10GB success screen returns. loadDetails reads it to force a network reload, and
     * onRefreshDone clears it.
     */
    private static boolean needsRefresh;
    /**
     * Static as well. It becomes true only after a refresh that finished while the loader was
     * visible. While it is true, a non-forced loadUserDetails renders cached data instead of
     * calling the network again.
     */
    private static boolean dataHasRefreshed;
    /**
     * Plan-type labels built in displayDataUsage. They are compared case-insensitively in the
     * alert methods and also go into the alert message text.
     */
    private final String MONTHLY = "monthly";
    private final String DAILY = "daily";
    private final String TOTAL = "total";
    private Unbinder unbinder;
    /**
     * Usage card for multiple accounts. It gets the same usage results and freebies as the plan
     * cards and provides the usage result and subscriptions that addChildrenDashboard hands to the
     * branch adapter.
     */
    DashboardMultipleAccountsDuckView dashboardMultipleAccountsDuckView;
    /**
     * Holds the small greeting header. It is refilled by displayGreetings and made visible
     * whenever the large greeting is hidden for a non-active account or the carousel is empty.
     */
    @BindView(R.id.greet_am_header)
    LinearLayout mGreetingsGroupHeader;
    /**
     * Container of the notice carousel. It is made visible by hideBigGreetings or hideAllGreetings
     * and hidden by hideNotifGroup.
     */
    @BindView(R.id.catalog_group_header)
    RelativeLayout mNofiGroup;
    /**
     * Arrow buttons that toggleAnnouncements and toggleModems rotate as their lists open and
     * close.
     */
    @BindView(R.id.iv_arrow_announcements)
    ImageButton iv_arrow_announcements;
    @BindView(R.id.iv_arrow_modem_branches)
    ImageButton iv_arrow_dashboard_modems;
    @BindView(R.id.rv_announcements)
    RecyclerView rv_announcements;
    @BindView(R.id.rv_modem_branches)
    RecyclerView rv_modem_branches;
    /**
     * Both adapters are replaced with new instances on each data update rather than changed in
     * place.
     */
    DashboardAnnouncementsAdapter announcementsAdapter;
    ModemBranchesAdapter modemBranchesAdapter;
    @BindView(R.id.nav_cards_container)
    RelativeLayout navCardsContainer;
    @BindView(R.id.greet_am)
    LinearLayout mGreetingsGroup;
    /**
     * Pager that shows notifViews through LandingNotifsAdapter. pivNotif mirrors its page count
     * and selection.
     */
    @BindView(R.id.vp_notifs)
    ViewPager vpNotifs;
    @BindView(R.id.piv_notif)
    PageIndicatorView pivNotif;
    /**
     * Next and previous controls. updateNotifCarousel makes them visible only when the carousel
     * holds more than one item.
     */
    @BindView(R.id.rl_notif_navigation_controls)
    RelativeLayout rlNotifNavigationControls;
    @BindView(R.id.img_notif_next)
    ImageView imgNext;
    @BindView(R.id.img_notif_previous)
    ImageView imgPrevious;
    /**
     * Plan cards. displayUnliState, displayNonUnliState and displayPrepaidState each leave exactly
     * one of the first three visible, and the auto-TD card is shown only by displayTDAutoView.
     */
    @BindView(R.id.card_unli)
    DashboardCardUnliView mDashboardCardUnliView;
    @BindView(R.id.card_non_unli)
    DashboardCardNonUnliView mDashboardCardNonUnliView;
    @BindView(R.id.card_prepaid)
    DashboardCardPrepaidView mDashboardCardPrepaidView;
    @BindView(R.id.card_auto_td)
    DashboardCardAutoTdView dashboardCardTdView;
    /**
     * Sections of the multiple-accounts dashboard whose visibility changeUIDashboard and
     * addChildrenDashboard set according to account type and branch count.
     */
    @BindView(R.id.include_dashboard_wallet)
    View include_dashboard_wallet;
    @BindView(R.id.include_dashboard_announcements)
    View include_dashboard_announcements;
    @BindView(R.id.include_dashboard_branches)
    View include_dashboard_branches;
    @BindView(R.id.include_dashboard_linked_devices)
    View include_dashboard_linked_devices;
    @BindView(R.id.include_dashboard_transaction_list)
    View include_dashboard_transaction_list;

    /**
     * Shows MultipleAccountsPrefs.getCurrentStateString(); addChildrenDashboard adds the branch
     * count after it.
     */
    @BindView(R.id.tv_debug)
    TextView tv_debug;
    @BindView(R.id.tv_dashboard_balance)
    TextView tv_dashboard_balance;
    @BindView(R.id.tv_add_modem)
    TextView tv_add_modem;
    @BindView(R.id.tv_modem_date)
    TextView tv_modem_date;
    @BindView(R.id.tv_dashboard_buy_load)
    TextView tv_dashboard_buy_load;
    @BindView(R.id.tv_dashboard_add_more_data)
    TextView tv_dashboard_add_more_data;
    /**
     * displayGreetings recreates these greeting views on every call; only the pair for the current
     * time of day is attached.
     */
    private GoodMorningView mGoodAMView;
    private GoodAfternoonView mGoodPMView;
    private GoodEveningView mGoodEveView;

    private GoodMorningSmallView mGoodAMSmallView;
    private GoodAfternoonSmallView mGoodPMSmallView;
    private GoodEveningSmallView mGoodEveSmallView;

    /**
     * Created again by every updateNotifCarousel call. It stays null until the first carousel
     * update, which is why hideNotifGroup checks it before notifying.
     */
    private LandingNotifsAdapter landingNotifsAdapter;
    /**
     * Kept in a field so the view's own dismiss callback can remove this exact instance from
     * notifViews.
     */
    private TechTrackerStatusView techTrackerStatusView;

    /**
     * displayErrorDialog is dismissed by loadDetails before a forced reload so it does not stay
     * over fresh data.
     */
    private SimpleDialog errorDialog;
    /**
     * Kept so that, while one network error dialog is still added, a later offline load does not
     * open a second one.
     */
    private SimpleDialog networkErrorDialog;

    /**
     * One-shot flag. When it is true, the next cached render in loadUserDetails leaves the loader
     * showing and clears the flag instead of hiding the loader.
     */
    private boolean persistLoader;

    /**
     * Field so its "Maybe later" listener can remove this instance from notifViews.
     */
    private GenericCarouselItemView galaxyExpirationView;
    /**
     * Outside listener that onUpdateNotifInboxBell forwards unread-state changes to; null means
     * the updates are dropped.
     */
    private NotificationInboxHelper.OnUpdateNotifInboxBellListener onUpdateNotifInboxBellListener;
    /**
     * Field so displayCarouselDismissAlert can remove the graduation item after the user confirms.
     */
    private GenericCarouselItemView gradCampaignView;

    @BindView(R.id.ll_wallet_buy_load)
    LinearLayout ll_wallet_buy_load;

    /**
     * Created in initUI. The horizontal one is used for announcements and the vertical one for the
     * branch list.
     */
    LinearLayoutManager horizontalLayoutManager, verticalLayoutManager;

    /**
     * Ordered carousel items. displayDetails clears the list on each pass and the check and
     * display methods append to it, so item order follows the order of calls in displayDetails.
     * Dismiss listeners remove their own view and then refresh the carousel.
     */
    private List<View> notifViews = new ArrayList<>();
    private ProgressDialogHelper progressDialogHelper;
    /**
     * Created lazily by getTimer. Each scheduled task cancels it and sets it to null when it runs,
     * so the next schedule call gets a new Timer.
     */
    private Timer timer;
    /**
     * Buffer for addCustomAnnouncement. A LinkedHashSet drops duplicate entries and keeps
     * insertion order, so the newly added announcement stays first.
     */
    private LinkedHashSet<MultipleAccountsAnnouncementsDetailsResponse> announcementList;
    /**
     * Instance flag, so the rewards takeover opens at most once per fragment instance even though
     * displayDetails runs on every load.
     */
    private boolean isGalaxyTakeoverShown = false;

    /**
     * Static accessors for the shared refresh flag, so the activity or other screens can request a
     * forced reload on the next loadDetails.
     */
    public static boolean isNeedsRefresh() {
        return needsRefresh;
    }

    public static void setNeedsRefresh(boolean needsRefresh) {
        LandingFragment.needsRefresh = needsRefresh;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_landing, container, false);
        unbinder = ButterKnife.bind(this, view);
        mDashboardCardUnliView.setCardClickListener(this);
        mDashboardCardNonUnliView.setCardClickListener(this);
        mDashboardCardPrepaidView.setCardClickListener(this);
        dashboardMultipleAccountsDuckView.setCardClickListener(this);
        progressDialogHelper = new ProgressDialogHelper(getContext());
        announcementList = new LinkedHashSet<>();
        return view;
    }

    /**
     * Instance accessors for the static dataHasRefreshed flag; any instance reads and writes the
     * same value.
     */
    public boolean isDataHasRefreshed() {
        return dataHasRefreshed;
    }

    public void setDataHasRefreshed(boolean isDataHasRefreshed) {
        LandingFragment.dataHasRefreshed = isDataHasRefreshed;
    }

    /**
     * Changes the dialog only when the requested state differs from the current one, so repeated
     * show or hide calls do nothing extra. It does nothing before onCreateView has created the
     * helper.
     */
    @Override
    public void showHideProgressDialog(boolean show) {
        if (progressDialogHelper != null) {
            if (show && !progressDialogHelper.isVisible()) {
                progressDialogHelper.show();
            } else if (!show && progressDialogHelper.isVisible()) {
                progressDialogHelper.hide();
            }
        }
    }

    /**
     * Shows the loader before asking the presenter to check account state; hiding it is left to
     * the view callbacks the presenter triggers.
     */
    @Override
    public void checkState() {
        Log.e("from landingFragment", "checkState");
        showHideProgressDialog(true);
        presenter.checkAccountState(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // After unbind the @BindView fields are cleared, so code that runs after this point, such
        // as a timer task, must not touch them.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground it goes through loadDetails, which
        // decides between a cached render and a network refresh.
        loadDetails();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the progress helper when the fragment stops.
        progressDialogHelper.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the tech tracker result; it triggers no reload.
        if (requestCode == TECH_TRACKER_REQUEST) {
            Log.i("TECHTRACKER", "TECH TRACKER RESULT");
        } else if ((requestCode == 1002 || requestCode == 1001 || requestCode == 1004
                || requestCode == 1003) && resultCode == Activity.RESULT_OK) {
            // add / verify email or mobile finished
            loadUserDetails(false);
        } else if (requestCode == FREE10GB_SUCCESS_REQUEST) {
            // Returning from the free 10GB success screen marks the data stale so the next
            // onResume forces a network reload.
            needsRefresh = true;
        } else if (requestCode == FREE10GB_SMS_REQUEST) {
            // A successful SMS step opens the success screen. Any other result code shows a
            // request error dialog, except 500, which is only logged.
            if (resultCode == Activity.RESULT_OK) {
                persistLoader = false;
                startActivityForResult(new Intent(getContext(), SuccessFree10GBActivity.class),
                        FREE10GB_SUCCESS_REQUEST);
            } else {
                Log.e("LandingFragment", "ERROR CODE ::" + resultCode);
                if (resultCode != 500) {
                    DialogUtils.showRequestError(getContext(), getChildFragmentManager(), null);
                }
            }
            // The loader is hidden for the SMS result whether it succeeded or failed.
            showHideProgressDialog(false);
        }
    }

    /**
     * Forced path: closes any error dialog, clears dataHasRefreshed and calls
     * loadUserDetails(true), which goes to the network if online. Normal path: renders through
     * loadUserDetails(false), then checkRefreshData either forces a load once an hour has passed
     * since the last refresh or schedules one for that time.
     */
    public void loadDetails() {
        if (needsRefresh) {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
            dataHasRefreshed = false;
            loadUserDetails(true);
        } else {
            loadUserDetails(false);
            checkRefreshData();
        }
    }

    @Override
    public LandingPresenter createPresenter() {
        // Mosby calls this to build the presenter that this view attaches to; it is given the host
        // activity.
        return new LandingPresenter(getActivity());
    }

    /**
     * true skips the cached branch, so the presenter refresh runs if the device is online. The
     * refresh result arrives later in onRefreshDone or displayRefreshError.
     */
    @Override
    public void loadUserDetails(boolean forceGetFromDB) {
        // The first load after a forced update on the splash screen displays only cached data and
        // starts no refresh; later loads refresh as usual.
        if (LandingActivity.isDidForceUpdateOnSplashScreen()) {
            LandingActivity.setDidForceUpdateOnSplashScreen(false);
            showHideProgressDialog(false);
            displayDetails();
            LandingActivity.setRefreshTapped(false);
            return;
        }

        // No activity means the fragment is detached, which can happen when a timer or presenter
        // callback arrives late; nothing is rendered.
        if (getActivity() == null) {
            return;
        }

        // Cached path: used when a refresh has already completed and no forced reload was asked
        // for.
        if (dataHasRefreshed && !forceGetFromDB) {
            // persistLoader keeps the loader up once, for when another flow is still running; the
            // flag is cleared so it applies to a single render only.
            if (!persistLoader) {
                showHideProgressDialog(false);
            } else {
                persistLoader = false;
            }
            displayDetails();
            LandingActivity.setRefreshTapped(false);
        } else {
            // Shows the loader before starting the refresh; onRefreshDone hides it only when it is
            // still visible.
            if (NetworkUtils.isNetworkConnectedOrConnecting(getActivity())) {
                showHideProgressDialog(true);
                getPresenter().startRefreshData();
            } else {
                showHideProgressDialog(false);
                // Reuses an existing network error dialog if it is still added, so repeated
                // offline loads do not stack dialogs.
                if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
                    networkErrorDialog =
                            DialogUtils.showNetworkError(getActivity(), getChildFragmentManager(),
                                    new OnCallbackListener() {
                                        @Override
                                        public void onCallback() {
                                            // Closing the network error dialog continues with
                                            // onShowOnDemandNotif, the same as after a refresh
                                            // failure.
                                            onShowOnDemandNotif();
                                        }
                                    });
                }
                LandingActivity.setRefreshTapped(false);
                // Offline, the cached records are still rendered, so the dashboard shows the last
                // known data.
                displayDetails();
            }
        }
    }

    /**
     * Renders everything from cached DAO records for the current user id and rebuilds the
     * carousel. The announcements request goes out before the isAdded check, so it is sent even
     * when the fragment is detached.
     */
    private void displayDetails() {
        presenter.getAnnouncements(getContext());
        if (!isAdded()) {
            return;
        }

        // The carousel is rebuilt from scratch on each pass; without this clear, items from
        // earlier loads would repeat.
        notifViews.clear();

        AccountDetailsDao accountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
        AccountDetailsData accountDetailsData =
                accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());
        DataUsageDao dataUsageDao = DataUsageDao.createDataUsageDaoInstance();
        DataUsageResult dataUsageResult =
                dataUsageDao.getDataUsageResult(LoginStatePrefs.getCurrentUserId());
        PaymentDetailsDao paymentDetailsDao = PaymentDetailsDao.createPaymentDetailsDaoInstance();
        PaymentDetailsData paymentDetailsData = paymentDetailsDao
                .getPaymentDetails(LoginStatePrefs.getCurrentUserId());
        PromoDetailsDao promoDetailsDao = PromoDetailsDao.createPromoDetailsDaoInstance();
        PromoDetailData promoDetailData = promoDetailsDao
                .getPromoDetails(LoginStatePrefs.getCurrentUserId());
        SubscriptionsDao subscriptionsDao = SubscriptionsDao.createSubscriptionsDaoInstance();
        SubscriptionsResponse subscriptionsResponse = subscriptionsDao
                .getSubscriptions(LoginStatePrefs.getCurrentUserId());
        TechDetailsDao techDetailsDao = TechDetailsDao.createTechDetailsDaoInstance();
        TechDetailResponse techDetailResponse = techDetailsDao
                .getTechDetails(LoginStatePrefs.getCurrentUserId());
        String nickName = getString(R.string.default_display_name);
        String accountNameOrNumber = null;
        // Requires a stored Account for the current user id, since its account type is read below
        // without a null check.
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());


        // toggle account services depending on plan upgrade status
        if (account.getAccountType().equals("POSTPAID")) {
            // For postpaid, account services are shown when no details are cached; otherwise they
            // are shown only when the account has not upgraded. Any exception, such as a missing
            // activity, is only logged.
            try {
                if (getActivity() != null && accountDetailsData == null) {
                    ((LandingActivity) getActivity()).setAccountServicesVisibility(true);
                } else {
                    ((LandingActivity) getActivity())
                            .setAccountServicesVisibility(!accountDetailsData.isHasUpgraded());
                }
            } catch (Exception e) {
                Log.e("BBAPP", e.getLocalizedMessage());
            }

        } else if (account.getAccountType().equals("PREPAID")) {
            // Prepaid accounts always hide account services.
            try {
                if (getActivity() != null) {
                    ((LandingActivity) getActivity()).setAccountServicesVisibility(false);
                }
            } catch (Exception e) {
                Log.e("BBAPP", e.getLocalizedMessage());
            }
        }

        // Postpaid with details: a non-empty first name replaces the default display name. The
        // mobile number is assigned first but is then always replaced, by the account number if
        // that is non-empty and otherwise by the user id.
        if (accountDetailsData != null && account.getAccountType()
                .equals("POSTPAID")) {
            if (!ValidationUtils.isEmpty(accountDetailsData.getFirstName())) {
                nickName = accountDetailsData.getFirstName();
            }
            if (!ValidationUtils.isEmpty(accountDetailsData.getMobileNumber())) {
                accountNameOrNumber = accountDetailsData.getMobileNumber();
            }
            if (!ValidationUtils.isEmpty(accountDetailsData.getAccountNumber())) {
                accountNameOrNumber = accountDetailsData.getAccountNumber();
            } else {
                accountNameOrNumber = LoginStatePrefs.getCurrentUserId();
            }
        } else {
            // Prepaid, or postpaid without details: the user id is used as the account label.
            accountNameOrNumber = LoginStatePrefs.getCurrentUserId();
        }

        // A non-empty nickname on the stored Account wins over both the first name and the default
        // display name.
        if (account.getNickname() != null && !account.getNickname().equals("")) {
            nickName = account.getNickname();
        }



        // Prepaid title and drawer use the user id formatted as a mobile number. Postpaid uses the
        // account label formatted as an account number, and passes the raw label as the drawer's
        // third argument.
        if (AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountType()
                .equals("PREPAID")) {
            ((LandingActivity) getActivity()).setTitle(nickName,
                    TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()));
            ((LandingActivity) getActivity()).refreshDrawerInfo(nickName,
                    TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()), TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()));
        } else {
            ((LandingActivity) getActivity()).setTitle(nickName,
                    TextUtils.getFormattedAcctNumber(accountNameOrNumber));
            ((LandingActivity) getActivity()).refreshDrawerInfo(nickName,
                    TextUtils.getFormattedAcctNumber(accountNameOrNumber), accountNameOrNumber);
        }

        displayGreetings(nickName);

        // Survey data feeds the graduation campaign. It stays null when no survey response is
        // cached.
        SurveyResponseDao surveyDao = SurveyResponseDao.createSurveyResponseDaoInstance();
        SurveyResponse surveyResponse =
                surveyDao.getSurveyResponse(LoginStatePrefs.getCurrentUserId());
        SurveyData surveyData = null;
        if (surveyResponse != null) {
            surveyData = GraduationData.Util.findSurveyData(surveyResponse.getResult());
        }
        // graduation campaign: carousel for active or prepaid, takeover also for auto-disconnected
        PromoDateDao promoDateDao = PromoDateDao.createDaoInstance();
        GraduationData graduationData = null;

        // Campaign dates are built only when a promo date is stored under this key; otherwise a
        // null GraduationData goes to the strategy.
        if (promoDateDao.getPromoDate("GRADUATION_2019") != null) {
            PromoValidDate promoValidDate =
                    new FeaturedPromoValidDateFactory(PromoDateDao.createDaoInstance()).makeDate(
                            "GRADUATION_2019");

            graduationData = new GraduationData(surveyData, promoValidDate);

        }
        // Entered for any non-postpaid account, or for postpaid when details are cached.
        if (!AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountType()
                .equals("POSTPAID")
                || accountDetailsData != null) {
            boolean isActive =
                    account.getAccountType().equals("POSTPAID") && accountDetailsData != null
                            && "ACTIVE".equals(accountDetailsData.getStatus());
            boolean isPrepaid = account.getAccountType().equals("PREPAID");
            // The carousel item is for prepaid or active postpaid only. The takeover below also
            // covers postpaid accounts whose status is "AUTOMATICALLY DISCONNECTED".
            if (isPrepaid || isActive) {
                presenter.getGraduationCampaignStrategy().showGraduationCarousel(graduationData);
            }

            boolean isAutoDisc =
                    account.getAccountType().equals("POSTPAID") && accountDetailsData != null
                            && "AUTOMATICALLY DISCONNECTED".equals(accountDetailsData.getStatus());
            if (isActive || isAutoDisc || isPrepaid) {
                presenter.getGraduationCampaignStrategy().showGraduationTakeover(graduationData);
            }
        }

        // Adds the temporary-disconnect item and card state when a postpaid account is not active.
        if (accountDetailsData != null && account.getAccountType()
                .equals("POSTPAID")) {
            onCheckTDStatus(accountDetailsData);
        }

        // Email and mobile prompts are added only for active postpaid accounts.
        if (accountDetailsData != null && account.getAccountType()
                .equals("POSTPAID") && "ACTIVE"
                .equals(accountDetailsData.getStatus())) {
            checkEmailVerification(accountDetailsData);
            checkMobileVerification(accountDetailsData);
        }

        // Entered only when at least one work order is cached; checkTechTrackerNotifications uses
        // the first one.
        if (techDetailResponse != null && techDetailResponse.getTechDetailDatas() != null
                && !techDetailResponse.getTechDetailDatas().isEmpty()) {
            checkTechTrackerNotifications(techDetailResponse);
        }

        // for data usage info
        if (dataUsageResult != null && dataUsageResult.getTotal() != null) {
            displayDataUsage(dataUsageResult, promoDetailData);
        } else {
            this.dashboardMultipleAccountsDuckView.showErrorDataUsage();
            this.dashboardMultipleAccountsDuckView.showErrorDataUsage();
            this.mDashboardCardNonUnliView.showErrorDataUsage();
            this.mDashboardCardPrepaidView.showErrorDataUsage();
        }

        // The free 10GB offer is checked only for prepaid. It runs after the other items are
        // added, so its notifViews.size() check sees them.
        if (account.getAccountType().equals("PREPAID")) {
            checkFree10GB(subscriptionsResponse);
        }

        // Christmas check first, then the rewards takeover; during the Christmas window
        // onCheckChristmasTakeover calls the galaxy check as well.
        onCheckChristmasTakeover();

        onCheckGalaxyTakeover();
        ((LandingActivity) getActivity())
                .updateDrawerItems(account, promoDetailData, accountDetailsData);
        navCardsContainer.setVisibility(View.VISIBLE);

        // Card choice: prepaid gets the prepaid card. Active postpaid with plan type "TRUE UNLI"
        // or "DAILY RESET" gets the unli card, any other plan type the non-unli card, and no promo
        // record the unli card. Non-active postpaid keeps whatever the temporary-disconnect views
        // set.
        if (AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountType()
                .equals("PREPAID")) {
            displayPrepaidState();
        } else if (accountDetailsData != null && accountDetailsData
                .getStatus()
                .equalsIgnoreCase("ACTIVE")) {
            if (promoDetailData != null) {
                if (promoDetailData.getPlanType().equalsIgnoreCase("TRUE UNLI")
                        || promoDetailData.getPlanType()
                        .equalsIgnoreCase("DAILY RESET")) {
                    displayUnliState();
                    mDashboardCardUnliView.setPaymentDetailsData(paymentDetailsData);
                } else {
                    displayNonUnliState();
                    mDashboardCardNonUnliView.setPaymentDetailsData(paymentDetailsData);
                }
            } else {
                // assume unli
                displayUnliState();
                mDashboardCardUnliView.setPaymentDetailsData(paymentDetailsData);
            }
        }
        // With the carousel now complete, it decides between showing the carousel and showing only
        // the greetings.
        onCheckUpdatedCarouselContents();
        showHideProgressDialog(true);
    }

    /**
     * Hides the large greeting. The small header is shown only when account details exist and the
     * status is not "ACTIVE", then the carousel is rebuilt from notifViews.
     */
    private void hideBigGreetings() {
        AccountDetailsDao accountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
        AccountDetailsData accountDetailsData =
                accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());
        mGreetingsGroup.setVisibility(View.GONE);
        if (accountDetailsData != null && !accountDetailsData.getStatus()
                .equalsIgnoreCase("ACTIVE")) {
            mGreetingsGroupHeader.setVisibility(View.VISIBLE);
        }
        mNofiGroup.setVisibility(View.VISIBLE);
        updateNotifCarousel(notifViews);
    }

    /**
     * Same as hideBigGreetings, except the small header is shown whatever the account status.
     */
    private void hideAllGreetings() {
        mGreetingsGroup.setVisibility(View.GONE);
        mGreetingsGroupHeader.setVisibility(View.VISIBLE);

        mNofiGroup.setVisibility(View.VISIBLE);
        updateNotifCarousel(notifViews);
    }

    /**
     * Both groups are emptied first so repeated loads do not stack greeting views.
     * DateUtils.getGreetingTime() is read in each branch; any value other than "MORNING" or
     * "AFTERNOON" gets the evening views.
     */
    private void displayGreetings(String nickName) {
        mGreetingsGroup.removeAllViews();
        mGreetingsGroupHeader.removeAllViews();

        if (DateUtils.getGreetingTime().equals("MORNING")) {
            mGoodAMView = new GoodMorningView(getActivity());
            mGoodAMView.setDisplayName(nickName);
            mGreetingsGroup.addView(mGoodAMView);

            mGoodAMSmallView = new GoodMorningSmallView(getActivity());
            mGoodAMSmallView.setDisplayName(nickName);
            mGreetingsGroupHeader.addView(mGoodAMSmallView);
        } else if (DateUtils.getGreetingTime().equals("AFTERNOON")) {
            mGoodPMView = new GoodAfternoonView(getActivity());
            mGoodPMView.setDisplayName(nickName);
            mGreetingsGroup.addView(mGoodPMView);

            mGoodPMSmallView = new GoodAfternoonSmallView(getActivity());
            mGoodPMSmallView.setDisplayName(nickName);
            mGreetingsGroupHeader.addView(mGoodPMSmallView);
        } else {
            mGoodEveView = new GoodEveningView(getActivity());
            mGoodEveView.setDisplayName(nickName);
            mGreetingsGroup.addView(mGoodEveView);

            mGoodEveSmallView = new GoodEveningSmallView(getActivity());
            mGoodEveSmallView.setDisplayName(nickName);
            mGreetingsGroupHeader.addView(mGoodEveSmallView);
        }
    }

    /**
     * Pushes usage to every card, loads freebies into the multiple-accounts card, then may add one
     * usage alert. Plan type is "total" for prepaid, "monthly" for "CONSUMABLE" and "daily" for
     * "DAILY RESET"; any other plan type leaves it empty, and then no alert is checked.
     */
    private void displayDataUsage(DataUsageResult dataUsageResult, PromoDetailData promoDetailData) {
        String planType = "";
        Account account = null;

        Log.e("displayDataUsage 656", "" + dataUsageResult.getTotal().getDataUsage());
        if (dataUsageResult != null && dataUsageResult.getTotal() != null) {
            mDashboardCardNonUnliView.setDataUsageResults(dataUsageResult);
            mDashboardCardUnliView.setDataUsageResults(dataUsageResult);
            mDashboardCardPrepaidView.setDataUsageResults(dataUsageResult);
            dashboardMultipleAccountsDuckView.setDataUsageResults(dataUsageResult);

        } else {
            this.mDashboardCardNonUnliView.showErrorDataUsage();
            this.mDashboardCardPrepaidView.showErrorDataUsage();
            this.dashboardMultipleAccountsDuckView.showErrorDataUsage();
        }
        /// adds freebies
        SubscriptionsDao subscriptionsDao = SubscriptionsDao.createSubscriptionsDaoInstance();
        SubscriptionsResponse subscriptionsResponse = subscriptionsDao
                .getSubscriptions(LoginStatePrefs.getCurrentUserId());
        dashboardMultipleAccountsDuckView.setDuckFreebies(subscriptionsResponse);

        account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        if (account.getAccountType().equals("PREPAID")) {
            planType = TOTAL;
        } else if (promoDetailData != null) {
            if (promoDetailData.getPlanType().equals("CONSUMABLE")) {
                planType = MONTHLY;
            } else if (promoDetailData.getPlanType().equals("DAILY RESET")) {
                planType = DAILY;
            }
        }

        if (!planType.isEmpty()) {
            // Percent consumed is 100 minus the percent remaining. Example: 25% remaining gives 25
            // - 100 = -75, and negating that gives 75% consumed.
            double dataUsagePercentage = dataUsageResult.getTotal()
                    .getTotalRemainingPercentageBigDecimal().doubleValue() - 100.00;
            dataUsagePercentage *= -1;
            boolean isConsumed = false;
            boolean isNotif = false;

            // At 100% or more consumed, onDataUsageAlertConsumed uses the plan's fully-used
            // message instead of the figures.
            if (dataUsagePercentage >= 100.00) {
                isConsumed = true;
            }

            // Remaining-amount alerts are checked only when the alert setting is on. The first
            // stored alert whose threshold the remaining amount has reached wins, and the loop
            // stops there.
            if (SettingsPrefs.getDataUsageAlertEnabled()) {

                for (UsageRemainingAlert remainingAlert : account.getUsageRemainingAlerts()) {
                    double remainingRecord = 0.00;
                    // Thresholds are stored in MB, so they are divided by 1024 when usage is
                    // reported in GB. Example: a 2048 MB alert becomes 2, which fires when 2 GB or
                    // less remains.
                    if (dataUsageResult.getTotal().getRemainingUOM().equalsIgnoreCase("GB")) {
                        // because the data being saved is in mb
                        remainingRecord = remainingAlert.getValueByMb() / KILOBYTE;
                    } else {
                        remainingRecord = remainingAlert.getValueByMb();
                    }

                    if (dataUsageResult.getTotal().getRemaining() <= remainingRecord) {
                        // A zero quota never raises an alert, so plans with no quota are skipped.
                        if (dataUsageResult.getTotal().getQuota().doubleValue() != 0) {
                            isNotif = true;
                            onDataUsageAlertRemaining(dataUsageResult.getTotal().getRemaining(),
                                    dataUsageResult.getTotal().getRemainingUOM(), planType);
                            break;
                        }
                    }
                }
            }

            // Percent alerts are checked only when no remaining-amount alert fired, and they do
            // not depend on the setting checked above. The first stored alert whose percent is at
            // or below the consumed percent fires. Example: 75% consumed with stored alerts [90,
            // 50] skips 90 and fires 50.
            if (!isNotif) {
                for (UsagePercentAlert percentAlert : account.getUsagePercentAlerts()) {
                    if (dataUsagePercentage >= percentAlert.getPercent()) {
                        if (dataUsageResult.getTotal().getQuota().doubleValue() != 0) {
                            onDataUsageAlertConsumed(dataUsageResult.getTotal().getDataUsage().doubleValue(),
                                    dataUsageResult.getTotal().getDataUsageUOM(),
                                    dataUsageResult.getTotal().getQuota().doubleValue(),
                                    dataUsageResult.getTotal().getQuotaUOM(), planType, isConsumed);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a speed-upgrade or unlimited-data expiry reminder, for ACTIVE accounts only. Any
     * exception, such as missing account details, is logged and no item is added.
     */
    private void displayExpirationReminder(GalaxyData galaxyData) {
        try {
            AccountDetailsDao accountDetailsDao =
                    AccountDetailsDao.createAccountDetailsDaoInstance();
            AccountDetailsData accountDetailsData =
                    accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());

            String accountStatus = accountDetailsData.getStatus();
            String expiryDate = getFormattedValidUntil(galaxyData);
            if (accountStatus.equalsIgnoreCase("ACTIVE")) {
                String title = getString(R.string.text_expiry_speed_upgrade_title);
                String description =
                        getString(R.string.text_expiry_speed_upgrade_content_x, expiryDate);
                // "UNLI_DATA" rewards use the unlimited-data title and text; every other reward
                // type keeps the speed-upgrade wording.
                if (galaxyData.getRewardType().equalsIgnoreCase(
                        "UNLI_DATA")) {
                    title = getString(R.string.text_expiry_unli_data_title);
                    description =
                            getString(R.string.text_expiry_unli_data_content_x, expiryDate);
                }

                String secondButton = null;
                // The second button is offered only when the reward data allows postponing; with a
                // null label the view gets no second action text.
                if (galaxyData.isShowMaybeLater()) {
                    secondButton = "Maybe later";
                }

                galaxyExpirationView = new GenericCarouselItemView(getContext(), title, description,
                        getString(R.string.btn_label_upgrade_now), secondButton,
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity().getApplicationContext(),
                                PlanUpgradeActivity.class);
                        startActivity(intent);
                    }
                }, new View.OnClickListener() {
                    // "Maybe later" removes the item and stores the dismissal for this user.
                    // onCheckGalaxyTakeover also reads that stored flag and then stops opening the
                    // rewards takeover.
                    @Override
                    public void onClick(View v) {
                        notifViews.remove(galaxyExpirationView);
                        landingNotifsAdapter.notifyDataSetChanged();
                        LoginStatePrefs.setGalaxyRewardDismissed(
                                LoginStatePrefs.getCurrentUserId(), true);
                        onCheckUpdatedCarouselContents();

                    }
                });
                notifViews.add(galaxyExpirationView);
            }
        } catch (Exception e) {
            Log.e("BBAPP", e.getMessage());
        }
    }

    /**
     * Returns the valid until of a given data.
     *
     * @param galaxyData - data where to compute the valid until
     * @return Formatted data
     */
    private String getFormattedValidUntil(GalaxyData galaxyData) {
        String formattedValidUntil = "";
        try {
            Calendar calendar = Calendar.getInstance();
            long milliseconds =
                    DateUtils.getEpochTime(galaxyData.getRedemptionDate(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            calendar.setTimeInMillis(milliseconds);
            calendar.add(Calendar.DAY_OF_YEAR, Integer.parseInt(galaxyData.getValidity()));

            formattedValidUntil =
                    DateUtils.getDate(calendar.getTimeInMillis(),
                            "MMMM dd, yyyy");
        } catch (Exception e) {
            Log.e("BBAPP", "Cannot parse redeemed at");
        }

        return formattedValidUntil;
    }

    /**
     * Each state method shows one plan card and hides the other two; the auto-TD card is left as
     * it is.
     */
    private void displayUnliState() {
        mDashboardCardUnliView.setVisibility(View.VISIBLE);
        mDashboardCardNonUnliView.setVisibility(View.GONE);
        mDashboardCardPrepaidView.setVisibility(View.GONE);
    }

    private void displayNonUnliState() {
        mDashboardCardNonUnliView.setVisibility(View.VISIBLE);
        mDashboardCardUnliView.setVisibility(View.GONE);
        mDashboardCardPrepaidView.setVisibility(View.GONE);
    }

    private void displayPrepaidState() {
        mDashboardCardPrepaidView.setVisibility(View.VISIBLE);
        mDashboardCardNonUnliView.setVisibility(View.GONE);
        mDashboardCardUnliView.setVisibility(View.GONE);
    }

    /**
     * Builds the "consumed" alert. Below 100% the message lists used and total amounts with their
     * units and the plan type; at 100% or more it uses the monthly, daily or prepaid fully-used
     * text. It also adds an announcement whose tap opens the add-more-data flow.
     */
    @Override
    public void onDataUsageAlertConsumed(double dataUsed, String dataUsedUOM, double dataTotal,
                                         String dataTotalUOM, String usageType,
                                         boolean isConsumed) {
        String message = "";

        Log.e("817", "onDataUsageAlertConsumed");

        if (!isConsumed) {
            message = getString(R.string.data_usage_alert_message_placeholder,
                    Double.toString(dataUsed), dataUsedUOM, Double.toString(dataTotal), dataTotalUOM,
                    usageType);
        } else {
            if (usageType.equalsIgnoreCase(MONTHLY)) {
                message = getString(R.string.data_usage_alert_message_monthly_max_placeholder);
            } else if (usageType.equalsIgnoreCase(DAILY)) {
                message = getString(R.string.data_usage_alert_message_daily_max_placeholder);
            } else if (usageType.equalsIgnoreCase(TOTAL)) {
                message = getString(R.string.data_usage_alert_message_prepaid_max_placeholder);
            }
        }
        MultipleAccountsAnnouncementsDetailsResponse customAnnouncement = new MultipleAccountsAnnouncementsDetailsResponse();

        // Monthly and prepaid alerts have no dismiss action. Only daily alerts get a listener that
        // removes the view and refreshes the carousel.
        if (usageType.equalsIgnoreCase(MONTHLY) || usageType.equalsIgnoreCase(TOTAL)) {
            dataUsageAlertView = new DataUsageAlertView(getContext(),
                    getString(R.string.data_usage_alert),
                    message);
        } else if (usageType.equalsIgnoreCase(DAILY)) {
            dataUsageAlertView = new DataUsageAlertView(getContext(),
                    getString(R.string.data_usage_alert),
                    message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifViews.remove(dataUsageAlertView);
                    landingNotifsAdapter.notifyDataSetChanged();
                    onCheckUpdatedCarouselContents();
                }
            });
        }
        dataUsageAlertView.setAlertMessage(message);

        // The carousel item is added only for prepaid or active postpaid, but the announcement
        // below is created in every case.
        if (isCurrentAccountActiveOrPrepaid()) {
            notifViews.add(dataUsageAlertView);
        }

        customAnnouncement.setTitle(getString(R.string.data_usage_alert));
        customAnnouncement.setMessage(message);
        customAnnouncement.setFooter(getString(R.string.plus_get_more_data));
        // The announcement callback opens add-more-data and returns the label string it expects
        // from the interface.
        customAnnouncement.setAnnouncementsResponseInterface(() -> {
            clickAddMoreData();
            return "loadNow";
        });
        presenter.createCustomAnnouncement(customAnnouncement);

    }

    /**
     * Builds the "remaining" alert. Monthly or daily text includes the amount, unit and plan type;
     * any other type uses the prepaid text with just amount and unit. The view then follows the
     * same dismiss and visibility rules as onDataUsageAlertConsumed.
     */
    @Override
    public void onDataUsageAlertRemaining(double dataLeft, String dataLeftUOM,
                                          String usageType) {
        String message = "";
        if (usageType.equalsIgnoreCase(MONTHLY) || usageType.equals(DAILY)) {
            message = getString(R.string.data_remaining_alert_message_placeholder,
                    Double.toString(dataLeft), dataLeftUOM, usageType);
        } else {
            message = getString(R.string.data_remaining_alert_message_prepaid_placeholder,
                    Double.toString(dataLeft), dataLeftUOM);
        }

        if (usageType.equalsIgnoreCase(MONTHLY) || usageType.equalsIgnoreCase(TOTAL)) {
            dataUsageAlertView = new DataUsageAlertView(getContext(),
                    getString(R.string.data_usage_alert), message);
        } else if (usageType.equalsIgnoreCase(DAILY)) {
            dataUsageAlertView = new DataUsageAlertView(getContext(),
                    getString(R.string.data_usage_alert), message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifViews.remove(dataUsageAlertView);
                    landingNotifsAdapter.notifyDataSetChanged();
                    onCheckUpdatedCarouselContents();
                }
            });
        }
        dataUsageAlertView.setAlertMessage(message);

        if (isCurrentAccountActiveOrPrepaid()) {
            notifViews.add(dataUsageAlertView);
        }
    }

    /**
     * Uses the first cached work order only, and only when the account status is "ACTIVE". Missing
     * account details raise an exception that is logged, and nothing is added.
     */
    private void checkTechTrackerNotifications(TechDetailResponse techDetailResponse) {

        TechDetailData techDetailData =
                techDetailResponse.getTechDetailDatas().get(0);

        try {
            AccountDetailsDao accountDetailsDao =
                    AccountDetailsDao.createAccountDetailsDaoInstance();
            AccountDetailsData accountDetailsData =
                    accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());

            String accountStatus = accountDetailsData.getStatus();
            if (accountStatus.equalsIgnoreCase("ACTIVE")) {
                if (techDetailData != null) {
                    displayTechTracker(techDetailData);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    private void displayTechTracker(TechDetailData techDetailData) {
        // Dismissing marks the stored work order as dismissed, so later loads skip it, then
        // removes the view and rebuilds the carousel.
        techTrackerStatusView = new TechTrackerStatusView(getContext(), view -> {
            WorkOrderDao woDao = WorkOrderDao.createWorkOrderDaoInstance();
            WorkOrder woRecord = woDao.getWorkOrder(LoginStatePrefs.getCurrentUserId());

            if (woRecord != null) {
                woRecord.setDismissed(true);
                woDao.saveWorkOrder(LoginStatePrefs.getCurrentUserId(), woRecord);
            }

            notifViews.remove(techTrackerStatusView);
            landingNotifsAdapter.notifyDataSetChanged();
            updateNotifCarousel(notifViews);
            onCheckUpdatedCarouselContents();
        });
        techTrackerStatusView.populateDetails(techDetailData);

        WorkOrderDao woDao = WorkOrderDao.createWorkOrderDaoInstance();
        WorkOrder woRecord = woDao.getWorkOrder(LoginStatePrefs.getCurrentUserId());

        // With a stored work order, the item is shown only when its number and status both match
        // the cached tech details and it was not dismissed. With no stored record, it is shown
        // whenever the account is prepaid or active.
        if (woRecord != null) {
            if (woRecord.getWorkOrderNumber()
                    .equalsIgnoreCase(techDetailData.getWorkOrderNumber()) && woRecord.getStatus()
                    .equalsIgnoreCase(techDetailData.getWorkOrderStatus()) && !woRecord.isDismissed()
                    && isCurrentAccountActiveOrPrepaid()) {
                notifViews.add(techTrackerStatusView);
            }
        } else {
            if (isCurrentAccountActiveOrPrepaid()) {
                notifViews.add(techTrackerStatusView);
            }
        }
    }



    /**
     * Adds the temporary-disconnect item. Tapping it opens the voluntary-reconnect dialog when the
     * status is "VOLUNTARY DISCONNECTED" and the reconnection request form for any other status.
     */
    private void diplayTempDisconnect(String status) {
        TemporaryDisconnectView temporaryDisconnectView =
                new TemporaryDisconnectView(getContext());
        temporaryDisconnectView.setVisibility(View.VISIBLE);
        temporaryDisconnectView.setStatus(status);
        temporaryDisconnectView.setTemporaryDisconnectListener(() -> {
            if (status.equals("VOLUNTARY DISCONNECTED")) {
                displayTDVoluntaryDialogView();
            } else {
                startActivity(new Intent(getActivity(), RequestReconnectionActivity.class));
            }
        });

        notifViews.add(temporaryDisconnectView);

        // "AUTOMATICALLY DISCONNECTED" shows the auto-TD card with payment details. Every other
        // non-active status hides all plan cards and leaves only the container visible.
        if (status.equals("AUTOMATICALLY DISCONNECTED")) {
            displayTDAutoView();
        } else {
            displayTDPendingOrVoluntaryView();
        }
    }

    private void onCheckTDStatus(AccountDetailsData accountDetailsData) {
        // Only non-active statuses get the temporary-disconnect treatment, and the status text
        // goes to the view unchanged.
        if (accountDetailsData != null && !accountDetailsData.getStatus()
                .equalsIgnoreCase("ACTIVE")) {
            diplayTempDisconnect(accountDetailsData.getStatus());
        }

    }

    /**
     * Shows the auto-TD card with cached payment details and this fragment as its click listener,
     * and hides the three plan cards.
     */
    private void displayTDAutoView() {
        PaymentDetailsDao paymentDetailsDao = PaymentDetailsDao.createPaymentDetailsDaoInstance();
        PaymentDetailsData paymentDetailsData =
                paymentDetailsDao.getPaymentDetails(LoginStatePrefs.getCurrentUserId());

        dashboardCardTdView.setVisibility(View.VISIBLE);
        dashboardCardTdView.setPaymentDetailsData(paymentDetailsData);
        dashboardCardTdView.setCardClickListener(this);
        navCardsContainer.setVisibility(View.VISIBLE);
        mDashboardCardUnliView.setVisibility(View.GONE);
        mDashboardCardNonUnliView.setVisibility(View.GONE);
        mDashboardCardPrepaidView.setVisibility(View.GONE);
    }

    private void displayTDPendingOrVoluntaryView() {
        navCardsContainer.setVisibility(View.VISIBLE);
        dashboardCardTdView.setVisibility(View.GONE);
        mDashboardCardUnliView.setVisibility(View.GONE);
        mDashboardCardNonUnliView.setVisibility(View.GONE);
        mDashboardCardPrepaidView.setVisibility(View.GONE);
    }

    /**
     * Confirms a voluntary reconnection, filling the formatted user id into the spiel. Proceed
     * shows the loader and asks the presenter to reconnect with type "VOLUNTARY" and every other
     * argument null; cancel does nothing.
     */
    private void displayTDVoluntaryDialogView() {
        String formattedMobileNumber =
                TextUtils.getFormattedAcctNumber(LoginStatePrefs.getCurrentUserId());
        String spielSentence1 =
                getResources().getString(R.string.request_reconnection_spiel);

        DialogUtils.showOKCancel(getActivity(), getActivity().getSupportFragmentManager(), null,
                String.format(spielSentence1, formattedMobileNumber),
                getResources().getString(R.string.proceed), () -> {
                    showHideProgressDialog(true);

                    presenter.reconnect(LoginStatePrefs.getCurrentUserId(),
                            "VOLUNTARY", null,
                            null, null, null, null);
                }, getResources().getString(R.string.cancel), null);
    }

    @Override
    public void onSuccessReconnect(ReconnectionResponse reconnectionResponse) {
        showHideProgressDialog(false);
        needsRefresh = true;
        loadDetails();
    }

    @Override
    public void onFailReconnect(Throwable throwable) {
        showHideProgressDialog(false);
        Log.e("onFailReconnect", "" + throwable.getLocalizedMessage());
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(getContext(), getChildFragmentManager());
        } else {
            DialogUtils.showRequestError(getContext(), getChildFragmentManager());
        }
    }

    /**
     * Adds at most one email item: "add" when the account is eligible to add an email, otherwise
     * "verify" when AccountUtils says verification should show. Verify opens
     * SupplyMissingDetailsActivity for request 1003, which onActivityResult answers with a reload.
     */
    private void checkEmailVerification(AccountDetailsData data) {
        String email = AccountUtils.getAccountDetailsEmail(data);
        String description = getString(R.string.verify_email_desc_carousel, email);

        if (AccountUtils.isEmailEligibleForAdd(data)) {
            GenericCarouselItemView emailAdd =
                    new GenericCarouselItemView(getContext(), getString(R.string.add_email_title_carousel),
                            getString(R.string.add_email_desc_carousel),
                            getString(R.string.add_now),
                            view -> {
                                onClickUpdateDetails(Field.EMAIL, 1001);
                            });
            notifViews.add(emailAdd);
        } else if (AccountUtils.shouldShowVerifyEmail(data)) {
            GenericCarouselItemView emailVerify =
                    new GenericCarouselItemView(getContext(),
                            getString(R.string.verify_email_title_carousel),
                            description,
                            getString(R.string.verify_now),
                            view -> {
                                Intent intent = new Intent(getContext(),
                                        SupplyMissingDetailsActivity.class);
                                intent.putExtra("should_verify",
                                        true);
                                intent.putExtra("acct_field",
                                        Field.EMAIL);
                                intent.putExtra("default_email",
                                        email);
                                intent.putExtra("action",
                                        1003);
                                startActivityForResult(intent,
                                        1003);
                            });
            notifViews.add(emailVerify);
        }
    }

    /**
     * Mobile version of the email check. "Add" uses request 1002 through onClickUpdateDetails, and
     * "verify" opens AccountPinVerificationActivity with the number for request 1004.
     */
    private void checkMobileVerification(AccountDetailsData data) {
        String mobile = AccountUtils.getAccountDetailsMobile(data);
        String description =
                getString(R.string.verify_mobile_desc_carousel, TextUtils.getFormattedMobileNumber(mobile));

        if (AccountUtils.isMobileEligibleForAdd(data)) {
            GenericCarouselItemView mobileAdd =
                    new GenericCarouselItemView(getContext(),
                            getString(R.string.add_mobile_title_carousel),
                            getString(R.string.add_mobile_desc_carousel),
                            getString(R.string.add_now),
                            view -> {
                                onClickUpdateDetails(Field.MOBILE_NO,
                                        1002);
                            });
            notifViews.add(mobileAdd);
        } else if (AccountUtils.shouldShowVerifyMobile(data)) {
            GenericCarouselItemView mobileVerify =
                    new GenericCarouselItemView(getContext(),
                            getString(R.string.verify_mobile_title_carousel),
                            description,
                            getString(R.string.verify_now),
                            view -> {
                                Intent intent =
                                        new Intent(getContext(),
                                                AccountPinVerificationActivity.class);
                                intent.putExtra(
                                        "extra_mobile_no",
                                        mobile);
                                startActivityForResult(intent,
                                        1004);
                            });
            notifViews.add(mobileVerify);
        }
    }

    /**
     * Started through the activity, so the result reaches the activity's onActivityResult rather
     * than this fragment's. The action value is both the extra and the request code.
     */
    private void onClickUpdateDetails(Field field, int action) {
        Intent intent = new Intent(getActivity(), SupplyMissingDetailsActivity.class);
        intent.putExtra("should_verify", true);
        intent.putExtra("acct_field", field);
        intent.putExtra("action", action);
        getActivity().startActivityForResult(intent, action);
    }

    /**
     * If just started free10GB or if Not yet started nor expired or finished
     */
    private void checkFree10GB(SubscriptionsResponse subscriptionsResponse) {
        Log.i(TAG, "checkFree10GBX");
        Log.e(TAG, "checkFree10GB 1");
        if ((subscriptionsResponse == null
                && LoginStatePrefs
                .isOfflineEligibleForFree10Gb(LoginStatePrefs.getCurrentUserId()) && !
                ExhaustionUtil
                        .isSmsExhausted(LoginStatePrefs.getCurrentUserId())) || (
                subscriptionsResponse != null
                        && !SubscriptionUtils.isFree10GbActivated(subscriptionsResponse.getResults())
                        && !ExhaustionUtil.isSmsExhausted(LoginStatePrefs.getCurrentUserId()))) {

            Log.e(TAG, "checkFree10GB 2");
            Free10GbView free10GbView = new Free10GbView(getContext());
            boolean isAccountVerified =
                    AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).isVerified();


            // this is for the 30GB giveaway
            Log.e(TAG, "GETTING FREE 30GB shit");
            MultipleAccountsAnnouncementsDetailsResponse customAnnouncement30GB = new MultipleAccountsAnnouncementsDetailsResponse();
            customAnnouncement30GB.setTitle(getString(R.string.activate_your_free_10gb_data));
            // Message text depends on whether the stored Account is verified; the announcement and
            // the carousel view get the same wording.
            if (isAccountVerified) {
                customAnnouncement30GB.setMessage(getString(R.string.activate_free_10_gb_spiel_verified));
                free10GbView.setFree10GbMessage(getContext().getString(R.string.activate_free_10_gb_spiel_verified));
            } else {
                customAnnouncement30GB.setMessage(getString(R.string.activate_free_10_gb_spiel_non_verified));
                free10GbView.setFree10GbMessage(getContext().getString(R.string.activate_free_10_gb_spiel_non_verified));
            }
            // The announcement decides verification from IntermediaryDataUtil at tap time. The
            // carousel view below uses the isVerified value captured when it was built. Verified
            // users activate directly, and the rest go through OTP.
            customAnnouncement30GB.setAnnouncementsResponseInterface(() -> {
                if (IntermediaryDataUtil.getIntermediaryData().isVerified()) {
                    showHideProgressDialog(true);
                    presenter.free10GB(LoginStatePrefs.getCurrentUserId());
                } else {
                    onPreOtpVerificationForFree10Gb();
                }
                return "ACTIVATE FREE 10GB";
            });
            customAnnouncement30GB.setFooter(getString(R.string.activate_now));
            // The announcement is created only while the free 30GB reward is not recorded as
            // claimed; the carousel view is added either way.
            if (!MultipleAccountsPrefs.isFree30GBClaimed()) {
                getPresenter().createCustomAnnouncement(customAnnouncement30GB);
            }


            Log.e(getClass().getName(), "" + !MultipleAccountsPrefs.isFree30GBClaimed());
            free10GbView.setActivateFree10GbListener(() -> {
                if (isAccountVerified) {
                    showHideProgressDialog(true);
                    presenter.free10GB(LoginStatePrefs.getCurrentUserId());
                } else {
                    onPreOtpVerificationForFree10Gb();
                }
            });
            notifViews.add(free10GbView);
        } else if (notifViews.size() == 0) {
            Log.e(TAG, "checkFree10GB 3");
            LoginStatePrefs.setFree10GbAvailed(LoginStatePrefs.getCurrentUserId(), true);
            hideNotifGroup();
        }
    }

    /**
     * Shows the loader and asks for an OTP bound to this device id; onSuccessSendOtp then opens
     * modem selection.
     */
    private void onPreOtpVerificationForFree10Gb() {
        showHideProgressDialog(true);
        String deviceId =
                AppUtils.getDeviceID(getContext().getApplicationContext());
        presenter.sendOtp(LoginStatePrefs.getCurrentUserId(), false, true, deviceId);
    }

    @Override
    public void onSuccessGetFree10GB(ProvisionResponse provisionResponse) {
        Log.i(TAG, "onSuccessGetFree10GB");
        showHideProgressDialog(false);
        startActivityForResult(new Intent(getContext(), SuccessFree10GBActivity.class).putExtra("extra_eligible", true),
                FREE10GB_SUCCESS_REQUEST);
    }

    @Override
    public void onFailGetFree10GB(Throwable throwable) {
        Log.i(TAG, "onFailGetFree10GB");
        showHideProgressDialog(false);
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(getContext(), getChildFragmentManager());
        } else {
            DialogUtils.showRequestError(getContext(), getChildFragmentManager());
        }
    }

    /**
     * Shows the carousel when it has items and otherwise falls back to the greeting views.
     */
    private void onCheckUpdatedCarouselContents() {
        if (notifViews.size() > 0) {
            hideBigGreetings();
        } else {
            hideNotifGroup();
        }
    }

    /**
     * Shows both greeting groups and hides the carousel. notifyDataSetChanged runs only when an
     * adapter already exists.
     */
    private void hideNotifGroup() {
        mGreetingsGroup.setVisibility(View.VISIBLE);
        mGreetingsGroupHeader.setVisibility(View.VISIBLE);
        if (landingNotifsAdapter != null) {
            landingNotifsAdapter.notifyDataSetChanged();
        }
        mNofiGroup.setVisibility(View.GONE);
    }

    /**
     * Remembers the current page, since a new adapter replaces the old one. The page is restored
     * only while it still exists. Example: on page 2 with three items left, it stays on page 2;
     * with two items left, it is not restored.
     */
    private void updateNotifCarousel(List<View> notifViews) {
        int currentIndex = vpNotifs.getCurrentItem();
        landingNotifsAdapter = new LandingNotifsAdapter(getContext(), notifViews);
        vpNotifs.setAdapter(landingNotifsAdapter);
        pivNotif.setCount(notifViews.size());
        if (notifViews.size() > 1) {
            rlNotifNavigationControls.setVisibility(View.VISIBLE);
            if (currentIndex < notifViews.size()) {
                vpNotifs.setCurrentItem(currentIndex);
                pivNotif.setSelection(currentIndex);
            }
            setCarouselNavigationListener();
        } else {
            rlNotifNavigationControls.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The handlers read the notifViews field, not the list passed to updateNotifCarousel. Next
     * moves forward and previous stops at the first page.
     */
    private void setCarouselNavigationListener() {
        imgNext.setOnClickListener(view -> {
            if (vpNotifs.getCurrentItem() < notifViews.size()) {
                vpNotifs.setCurrentItem(vpNotifs.getCurrentItem() + 1);
            }
        });

        imgPrevious.setOnClickListener(view -> {
            if (vpNotifs.getCurrentItem() > 0) {
                vpNotifs.setCurrentItem(vpNotifs.getCurrentItem() - 1);
            }
        });
    }

    /**
     * Clears the forced-refresh flag, renders the new data and updates the verified badge. It
     * counts as a completed refresh only when the loader is still up; then it records the time and
     * schedules the next automatic reload one hour later.
     */
    @Override
    public void onRefreshDone() {
        needsRefresh = false;
        displayDetails();

        AccountDetailsDao accountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
        AccountDetailsData accountDetailsData = accountDetailsDao
                .getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (getActivity() != null) {
            ((LandingActivity) getActivity()).displayAccountVerified(accountDetailsData);
        }
        LandingActivity.setRefreshTapped(false);

        if (progressDialogHelper.isVisible()) {
            showHideProgressDialog(false);

            dataHasRefreshed = true;
            LoginStatePrefs.setLastRefreshTimeStamp(LoginStatePrefs.getCurrentUserId(),
                    new Date().getTime());

            // When the task fires, it reloads on the UI thread if the activity is in the
            // foreground and this fragment is visible, and otherwise sets needsRefresh for the
            // next onResume. It then cancels and drops the Timer, since java.util.Timer rejects
            // new tasks once cancelled.
            getTimer().schedule(new TimerTask() {
                @Override
                public void run() {
                    FeaturedPrepaidPromoImpl.setAutoRefreshed(true);
                    if (getActivity() != null && ((LandingActivity) getActivity()).isInForeground()
                            && isVisible()) {
                        // The timer's own thread may not touch views; the reload runs on the UI thread.
                        getActivity().runOnUiThread(() -> loadUserDetails(true));
                    } else {
                        needsRefresh = true;
                    }

                    getTimer().cancel();
                    getTimer().purge();
                    timer = null;
                }
            }, new Date(System.currentTimeMillis() + REFRESH_TIME));
        }
    }

    @Override
    public void displayRefreshError(ApiResultTracker.ErrorType errorType) {
        if (errorType == ApiResultTracker.ErrorType.REQUEST) {
            Log.e("LandingFragment", "ERROR TYPE");

        } else {
            DialogUtils.showNetworkError(getContext(), getChildFragmentManager(), () -> onShowOnDemandNotif());
        }

        ((LandingActivity) getActivity()).displayAccountVerified(null);
    }

    /**
     * The next refresh is due one hour after the stored last-refresh time. Example: 70 minutes
     * later it forces a load now; 20 minutes later it schedules a task for the 60-minute mark,
     * which behaves like the one in onRefreshDone.
     */
    public void checkRefreshData() {
        long lastRefreshTimestamp =
                LoginStatePrefs.getLastRefreshTimeStamp(LoginStatePrefs.getCurrentUserId());
        long nextRefreshTimestamp = lastRefreshTimestamp + REFRESH_TIME;

        if (nextRefreshTimestamp <= new Date().getTime()) {

            FeaturedPrepaidPromoImpl.setAutoRefreshed(true);
            loadUserDetails(true);
        } else {
            getTimer().schedule(new TimerTask() {
                @Override
                public void run() {
                    FeaturedPrepaidPromoImpl.setAutoRefreshed(true);
                    if (getActivity() != null && ((LandingActivity) getActivity()).isInForeground()
                            && isVisible()) {
                        getActivity().runOnUiThread(() -> loadUserDetails(true));
                    } else {
                        needsRefresh = true;
                    }

                    getTimer().cancel();
                    getTimer().purge();
                    timer = null;
                }
            }, new Date(nextRefreshTimestamp));
        }
    }

    /**
     * Lazily creates the Timer that the refresh tasks set back to null after they run.
     */
    private Timer getTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    @Override
    public void onClickViewDetails() {
        Intent intent = new Intent(getActivity(), ViewDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getActivity().startActivityForResult(intent, DIALOG_REQUEST);
    }

    @Override
    public void onClickViewDashBoard() {
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, 0);
    }

    @Override
    public void onClickPayNow() {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse("https://www.carrier.example/paybill"));
        startActivity(intent);

        GoogleAnalyticsForFirebase gaFirebase = new GoogleAnalyticsForFirebase(getActivity());
        gaFirebase.trackRedirectionToPaybill(LoginStatePrefs.getCurrentUserId());
    }

    /**
     * Adds the expiry reminder when the reward data asks for carousel display. It opens the
     * rewards takeover only for an "AVAILABLE" reward the user has not dismissed, and only once
     * per fragment instance.
     */
    void onCheckGalaxyTakeover() {
        AccountDetailsDao accountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
        AccountDetailsData accountDetailsData =
                accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());

        if (accountDetailsData != null && accountDetailsData.getGalaxyData() != null) {
            GalaxyData record = accountDetailsData.getGalaxyData();

            if (record != null && record.isShowOnCarousel()) {
                displayExpirationReminder(record);
            }

            if (record != null && record.getRewardStatus()
                    .equalsIgnoreCase("AVAILABLE")) {
                if (!LoginStatePrefs.isGalaxyRewardDismissed(LoginStatePrefs.getCurrentUserId())) {
                    if (!isGalaxyTakeoverShown) {
                        Intent intent = new Intent(getContext(), RewardsPromptActivity.class);
                        startActivity(intent);
                        isGalaxyTakeoverShown = true;
                    }
                }
            }
        }
    }

    /**
     * Opens the Christmas takeover without animation for postpaid accounts inside the promo
     * window, then runs the galaxy check.
     */
    void onCheckChristmasTakeover() {
        String accntType = LoginStatePrefs.getAccntType(LoginStatePrefs.getCurrentUserId());
        if (DateUtils.isWithinXmasPromo(new Date()) && accntType
                .equals("POSTPAID")) {
            Intent intent = new Intent(getActivity(), XMasTakeOverActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            onCheckGalaxyTakeover();
        }
    }

    /**
     * Prepaid always counts. Postpaid counts only with cached details whose status equals "ACTIVE"
     * exactly, case-sensitive, unlike the case-insensitive checks elsewhere.
     */
    private boolean isCurrentAccountActiveOrPrepaid() {
        // Check if account is active
        AccountDetailsDao accountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
        AccountDetailsData accountDetailsData =
                accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());

        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        boolean isPrepaid = false;
        isPrepaid = account.getAccountType().equalsIgnoreCase("PREPAID");
        boolean isActive = false;

        if (accountDetailsData != null
                && (accountDetailsData.getStatus().equals("ACTIVE"))) {
            isActive = true;
        } else {
            isActive = false;
        }

        if (isPrepaid) {
            return true;
        } else {
            return isActive;
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialogHelper != null && progressDialogHelper.isVisible()) {
            showHideProgressDialog(false);
        }
    }

    @Override
    public void onSuccessSendOtp(SendOtpResponse sendOtpResponse) {
        showHideProgressDialog(false);
        Intent intent = new Intent(getActivity(), NewModemSelectionActivity.class);
        intent.putExtra("FROM_LANDING", true);
        intent.putExtra("verif_type", "free10gb");
        intent.putExtra("mob_num", LoginStatePrefs.getCurrentUserId());
        intent.putExtra("extra_use_hack", true);
        intent.putExtra("extra_selected_modem",
                VerifPrefs.getModemType(LoginStatePrefs.getCurrentUserId()));
        intent.putExtra("extra_need_auth", true);
        startActivityForResult(intent, FREE10GB_MODEM_SELECT);
    }

    @Override
    public void onFailSendOtp(Throwable throwable) {
        showHideProgressDialog(false);
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(getContext(), getChildFragmentManager());
        } else {
            DialogUtils.showRequestError(getContext(), getChildFragmentManager());
        }
    }

    @Override
    public void onShowOnDemandNotif() {
        if (getActivity() != null && getActivity().getIntent()
                .getBooleanExtra("from_cms", false)) {
            Intent intent = getActivity().getIntent();
            DialogUtils.showOnDemandNotif(getContext(), getChildFragmentManager(),
                    intent.getStringExtra("title"),
                    intent.getStringExtra("body"),
                    () -> {
                        intent.replaceExtras(new Bundle());
                        showBigBangAdsAndSetups();
                    });

        } else {
            showBigBangAdsAndSetups();
        }
    }

    private void showBigBangAdsAndSetups() {
        // The featured promo is shown only for prepaid accounts.
        if (LoginStatePrefs.getAccntType(LoginStatePrefs.getCurrentUserId())
                .equals("PREPAID")) {
            presenter.showPrepaidFeaturedPromo();
        }
    }

    public void startProgressDialog() {
        showHideProgressDialog(true);
    }

    @Override
    public void displayGradCarousel() {
        gradCampaignView =
                new GenericCarouselItemView(getContext(), getString(R.string.graduation_title),
                        getString(R.string.grad_spiel),
                        getString(R.string.grad_join), getString(R.string.grad_dismiss),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(),
                                        GradWelcomeTakeoverActivity.class);
                                startActivity(intent);
                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.getGraduationCampaignStrategy().onDismiss();
                    }
                });
        notifViews.add(gradCampaignView);
    }

    @Override
    public void displayGradTakeover() {
        Intent intent = new Intent(getContext(), GradWelcomeTakeoverActivity.class);
        startActivity(intent);
    }

    @Override
    public void displayCarouselDismissAlert() {
        RewardRedeemDialog rewardRedeemView = RewardRedeemDialog.newInstance();

        rewardRedeemView.initDialog(getString(R.string.grad_carousel_alert_title),
                getString(R.string.grad_carousel_alert_description),
                getString(R.string.yes),
                getString(R.string.cancel),
                () -> {
                    presenter.getGraduationCampaignStrategy().onAlertConfirm();
                    notifViews.remove(gradCampaignView);
                    landingNotifsAdapter.notifyDataSetChanged();
                    onCheckUpdatedCarouselContents();
                    rewardRedeemView.dismiss();
                },
                () -> {
                    rewardRedeemView.dismiss();
                },
                R.drawable.info_yellow
        );

        rewardRedeemView.show(getActivity().getSupportFragmentManager(), null);
    }

    public void setOnUpdateNotifInboxBellListener(
            NotificationInboxHelper.OnUpdateNotifInboxBellListener onUpdateNotifInboxBellListener) {
        this.onUpdateNotifInboxBellListener = onUpdateNotifInboxBellListener;
    }

    @Override
    public void onUpdateNotifInboxBell(boolean isUnread) {
        if (onUpdateNotifInboxBellListener != null) {
            onUpdateNotifInboxBellListener.onUpdateNotifInboxBell(isUnread);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refreshes the debug state text once the activity exists.
        this.tv_debug.setText(MultipleAccountsPrefs.getCurrentStateString());
    }

    void toggleAnnouncements() {
        // 540 degrees is one and a half turns, so each toggle leaves the arrow 180 degrees from
        // where it was.
        if (this.rv_announcements.getVisibility() == View.VISIBLE) {
            this.rv_announcements.setVisibility(View.GONE);
            this.iv_arrow_announcements.animate().rotationBy(540).start();
        } else {
            this.rv_announcements.setVisibility(View.VISIBLE);
            this.iv_arrow_announcements.animate().rotationBy(540).start();
        }
    }

    void toggleModems() {
        if (this.rv_modem_branches.getVisibility() == View.VISIBLE) {
            this.rv_modem_branches.setVisibility(View.GONE);
            this.iv_arrow_dashboard_modems.animate().rotationBy(540).start();
        } else {
            this.rv_modem_branches.setVisibility(View.VISIBLE);
            this.iv_arrow_dashboard_modems.animate().rotationBy(540).start();
        }
    }

    /**
     * Usage result read in initUI.
     */
    private DataUsageResult mDataUsageData;
    private DataUsageAlertView dataUsageAlertView;

    /**
     * Runs from onViewCreated, before onResume. It shows the loader, creates both layout managers,
     * starts with an announcements adapter that has null values, and sets the balance.
     */
    public void initUI() {

        showHideProgressDialog(true);
        this.tv_debug.setText(MultipleAccountsPrefs.getCurrentStateString());

        // announcements recycler view
        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        verticalLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        this.announcementsAdapter = new DashboardAnnouncementsAdapter(getActivity(), null, this);

        mDataUsageData = DataUsageDao.createDataUsageDaoInstance()
                .getDataUsageResult(LoginStatePrefs.getCurrentUserId());
        this.setBalance();
    }


    public void setBalance() {
        // Formats the presenter's current balance as currency with the "P" prefix.
        tv_dashboard_balance.setText(TextUtils.formatAsCurrencyModified(presenter.getCurrentBalance(), "P"));
    }

    @Override
    public void setAnnouncementsData(MultipleAccountsAnnouncementsResponse values) {
        List<MultipleAccountsAnnouncementsDetailsResponse> tempOutputList = deleteOldAnnouncements(this.announcementsAdapter.getValues().getResults());
        this.announcementsAdapter.getValues().getResults().retainAll(tempOutputList);
        this.announcementsAdapter.getValues().getResults().addAll(values.getResults());
        Collections.reverse(this.announcementsAdapter.getValues().getResults());
        LinkedHashSet<MultipleAccountsAnnouncementsDetailsResponse> auxilaryLinkedHashSet = new LinkedHashSet<>(this.announcementsAdapter.getValues().getResults());
        values.setResults(new ArrayList<>(auxilaryLinkedHashSet));
        this.announcementsAdapter = new DashboardAnnouncementsAdapter(getActivity(), values, this);
        this.rv_announcements.setLayoutManager(horizontalLayoutManager);
        this.rv_announcements.setAdapter(this.announcementsAdapter);
    }

    /**
     * Builds three fixed announcements, each with a start and end date.
     */
    public List<MultipleAccountsAnnouncementsDetailsResponse> mock() {
        List<MultipleAccountsAnnouncementsDetailsResponse> mock = new ArrayList<>();

        MultipleAccountsAnnouncementsDetailsResponse mock2 = new MultipleAccountsAnnouncementsDetailsResponse();
        mock2.setId(322);
        mock2.setMessage("mock2");
        mock2.setTitle("mock2");
        mock2.setStart_date("2020-05-21T16:10:00.000Z");
        mock2.setEnd_date("2020-05-21T16:10:00.000Z");
        mock.add(mock2);

        MultipleAccountsAnnouncementsDetailsResponse mock1 = new MultipleAccountsAnnouncementsDetailsResponse();
        mock1.setId(123);
        mock1.setMessage("mock1");
        mock1.setTitle("mock1");
        mock1.setStart_date("2020-05-21T15:40:34.000Z");
        mock1.setEnd_date("2020-05-21T16:10:00.000Z");
        mock.add(mock1);

        MultipleAccountsAnnouncementsDetailsResponse mock3 = new MultipleAccountsAnnouncementsDetailsResponse();
        mock3.setId(1213);
        mock3.setMessage("mock1");
        mock3.setTitle("mock1");
        mock3.setStart_date("2020-06-21T15:40:34.000Z");
        mock3.setEnd_date("2020-06-21T16:10:00.000Z");
        mock.add(mock3);

        return mock;
    }

    /**
     * Returns the entries that are null or have no end date; every entry with an end date is left
     * out, whatever the date. Callers pass the result to retainAll so those entries drop out.
     */
    public List<MultipleAccountsAnnouncementsDetailsResponse> deleteOldAnnouncements(List<MultipleAccountsAnnouncementsDetailsResponse> listToDelete) {
        List<MultipleAccountsAnnouncementsDetailsResponse> oldList = new ArrayList<>();
        for (MultipleAccountsAnnouncementsDetailsResponse each : listToDelete) {
            if (each != null && each.getEnd_date() != null) {
                Log.e("flushed", "flushed out");
            } else {
                oldList.add(each);
            }
        }

        return oldList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initUI();
    }

    @OnClick(R.id.tv_add_modem)
    public void clickAddModem() {
        // Opens the add-modem form only when the stored multiple-accounts state equals one of
        // these two values; otherwise the tap does nothing.
        if (MultipleAccountsPrefs.getCurrentState() == 7899 ||
                MultipleAccountsPrefs.getCurrentState() == 7898) {
            this.goToActivity(GO_TO_ADD_MODEMS, null, null);
        }
    }

    @OnClick(R.id.tv_dashboard_buy_load)
    public void clickBuyLoad() {
        goToActivity(GO_TO_WEBVIEW_BUY_LOAD, null, null);
    }

    @OnClick(R.id.tv_dashboard_add_more_data)
    public void clickAddMoreData() {
        ((LandingPresenter.LandingFragmentController) getActivity()).controlMain(118);
    }


    @Override
    public void addCustomAnnouncement(MultipleAccountsAnnouncementsDetailsResponse response) {
        Log.e("addCustomAnnouncement", "" + response.toString());
        this.announcementList.clear();
        this.announcementList.add(response);
        this.announcementList.addAll(this.announcementsAdapter.getValues().getResults());
        List<MultipleAccountsAnnouncementsDetailsResponse> listCopy = new ArrayList<>(announcementList);
        listCopy.retainAll(deleteOldAnnouncements(listCopy));
        MultipleAccountsAnnouncementsResponse newList = new MultipleAccountsAnnouncementsResponse();
        newList.setResults(listCopy);
        this.announcementsAdapter = new DashboardAnnouncementsAdapter(getActivity(), newList, this);
        this.rv_announcements.setLayoutManager(horizontalLayoutManager);
        this.rv_announcements.setAdapter(this.announcementsAdapter);
        this.announcementsAdapter.notifyDataSetChanged();
        Log.e("addCustomAnnouncement", "end " + listCopy.size());
    }

    /**
     * Policy codes for goToActivity; each selects the target screen and the extras it gets.
     */
    public final static int GO_TO_ADD_MORE_DATA = 98882;
    public final static int GO_TO_ADD_MODEMS = 98883;
    public final static int GO_TO_BRANCH_MANAGER_DETAILS = 98884;
    public final static int GO_TO_HEADQUARTERS_DETAILS = 98885;
    public final static int GO_TO_HTML_ANNOUNCEMENT = 98880;
    public final static int GO_TO_MODEM_SELECTION = 98887;
    public final static int GO_TO_REQUEST_PROMO_SUCCESS = 98888;
    public final static int GO_TO_WEBVIEW_BUY_LOAD = 98889;

    @Override
    public void goToActivity(int intentPolicy, Serializable arg, Serializable arg2) {
        Intent intent = new Intent();
        if (intentPolicy == GO_TO_ADD_MODEMS) {
            intent = new Intent(getActivity(), MultipleAccountFormFreshAddModemActivity.class);
        } else if (intentPolicy == GO_TO_BRANCH_MANAGER_DETAILS) {
            intent = new Intent(getActivity(), MultipleAccountFromParentFreshChildViewActivity.class);
            intent.putExtra("dataResults", arg);
        } else if (intentPolicy == GO_TO_REQUEST_PROMO_SUCCESS) {
            intent = new Intent(getActivity(), MultipleAccountsRequestPromoSuccess.class);
        } else if (intentPolicy == GO_TO_MODEM_SELECTION) {
            intent = new Intent(getActivity(), NewModemSelectionActivity.class);
            intent.putExtra("FROM_LANDING", true);
            intent.putExtra("verif_type", "free10gb");
            intent.putExtra("mob_num", LoginStatePrefs.getCurrentUserId());
            intent.putExtra("extra_use_hack", true);
            intent.putExtra("extra_selected_modem",
                    VerifPrefs.getModemType(LoginStatePrefs.getCurrentUserId()));
            intent.putExtra("extra_need_auth", true);
        } else if (intentPolicy == GO_TO_HEADQUARTERS_DETAILS) {
            intent = new Intent(getActivity(), MultipleAccountFromParentOnlyHeadquartersDetailsActivity.class);
            intent.putExtra("dataUsage", arg);
            intent.putExtra("subscriptionResponse", arg2);

        } else if (intentPolicy == GO_TO_HTML_ANNOUNCEMENT) {
            intent = new Intent(getActivity(), HTMLAnnouncementActivity.class);
            MultipleAccountsAnnouncementsDetailsResponse res = (MultipleAccountsAnnouncementsDetailsResponse) arg;
            intent.putExtra("HTML", res.getHtml_content());
            intent.putExtra("TITLE", res.getTitle());
            intent.putExtra("DATE", res.getStart_date());
        } else if (intentPolicy == GO_TO_WEBVIEW_BUY_LOAD) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.multiple_accounts_dashboard_buy_load_webpage_address)));
        }
        this.startActivity(intent);
    }

    /**
     * Stores whether the KYC reward was availed. It adds an activation announcement only for a
     * KYC-verified account that has not availed it.
     */
    private void create5GBAnnouncement(MultipleAccountsBranchManagerAndDetailsResponse response) {
        Log.e(TAG, "5GB announcement added");
        MultipleAccountsBranchManagerAndDetailsResponse.Results res = response.getResults();

        // for KYC
        KYCPrefs.saveHasAvailKYC(res.isHasAvail_KycRewards());
        if (res.isKyc_isVerified() && !res.isHasAvail_KycRewards()) {
            MultipleAccountsAnnouncementsDetailsResponse customAnnouncement5GB = new MultipleAccountsAnnouncementsDetailsResponse();
            customAnnouncement5GB.setTitle(getString(R.string.activate_5GB_title));
            customAnnouncement5GB.setMessage(getString(R.string.activate_5GB_message));
            customAnnouncement5GB.setFooter(getString(R.string.activate_now3));
            // At tap time, verified accounts open the KYC rewards page. Others go to modem
            // selection in "nominate" mode with the intermediary account number. The activate
            // label is returned.
            customAnnouncement5GB.setAnnouncementsResponseInterface(() -> {
                if (res.isIs_verified()) {
                    startActivity(new Intent(getActivity(), KYCRewardsPageActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), NewModemSelectionActivity.class);
                    intent.putExtra("verif_type", "nominate");
                    intent.putExtra("mob_num",
                            IntermediaryDataUtil.getIntermediaryData().getAccountNum());
                    startActivity(intent);
                }
                return getString(R.string.activate_now3);
            });
            this.presenter.createCustomAnnouncement(customAnnouncement5GB);
        }
    }


    @Override
    public void changeUIDashboard(MultipleAccountsBranchManagerAndDetailsResponse response) {
        List<DataUsageData> promos = null;
        try {
            promos = response.getResults().getMultipleAccountsDataInformation().getDataUsage().getBody().getResults().getPromos();
        } catch (Exception e) {
        }
        MultipleAccountsPrefs.subsCheckerMain(response.getResults().getMultipleAccountsDataInformation().getSubscription().getBody().getResults(), promos, true);
        MultipleAccountsPrefs.saveFree30GBClaimed(response.getResults().isHasAvail_FREE30GB_SGHPW());
        Log.e("saveFree", response.getResults().isHasAvail_FREE30GB_SGHPW() + "");
        this.tv_debug.setText(MultipleAccountsPrefs.getCurrentStateString());
        Log.e("dashboard", "dashboard change" + MultipleAccountsPrefs.getCurrentState());
        create5GBAnnouncement(response);

        // Branch managers cannot add modems. Wallet and promo-request sections follow three flags:
        // promo subscription, buy load and saved payment info.
        if (response.getResults().getAccountType().equalsIgnoreCase("BRANCH_MANAGER")) {
            this.tv_add_modem.setVisibility(View.GONE);
            LandingPresenter.LandingFragmentController controller = (LandingPresenter.LandingFragmentController) getActivity();
            boolean promoSubscription = response.getResults().isPromo_subscription();
            boolean enrollWallet = response.getResults().isSave_payment_information();
            boolean buyLoad = response.getResults().isBuy_load();

            // All three flags true: wallet shown and request-promo hidden. Promo subscription
            // without buy load: wallet shown but the buy-load row hidden. Promo subscription and
            // buy load without saved payment: none of these blocks match, so wallet visibility is
            // left as it was.
            if (promoSubscription && buyLoad && enrollWallet) {
                include_dashboard_wallet.setVisibility(View.VISIBLE);
                dashboardMultipleAccountsDuckView.showHideRequestPromo(false);
            }
            if (promoSubscription && !buyLoad) {
                include_dashboard_wallet.setVisibility(View.VISIBLE);
                this.ll_wallet_buy_load.setVisibility(View.GONE);
                dashboardMultipleAccountsDuckView.showHideRequestPromo(false);
            }
            if (promoSubscription && !buyLoad && enrollWallet) {
                include_dashboard_wallet.setVisibility(View.VISIBLE);
                this.ll_wallet_buy_load.setVisibility(View.GONE);
                dashboardMultipleAccountsDuckView.showHideRequestPromo(false);
            }
            if (!promoSubscription && !buyLoad && !enrollWallet) {
                include_dashboard_wallet.setVisibility(View.GONE);
                dashboardMultipleAccountsDuckView.showHideRequestPromo(true);
                controller.controlMain(115);
            }
            if (!promoSubscription && !buyLoad && enrollWallet) {
                include_dashboard_wallet.setVisibility(View.GONE);
                dashboardMultipleAccountsDuckView.showHideRequestPromo(true);
                controller.controlMain(115);
            }
            // Whenever promo subscription is false, request-promo is shown and controlMain is
            // called with this code. The combined check below also registers this fragment as the
            // duck view's DuckAPIInterface, which lets it call requestAPromo.
            if (!promoSubscription) {
                dashboardMultipleAccountsDuckView.showHideRequestPromo(true);
                controller.controlMain(115);
            }

            if (!promoSubscription || !promoSubscription && !buyLoad && enrollWallet
                    || !promoSubscription && !buyLoad && !enrollWallet) {
                dashboardMultipleAccountsDuckView.showHideRequestPromo(true);
                controller.controlMain(115);
                dashboardMultipleAccountsDuckView.setDuckAPIInterface(this);
            }
            // Branch managers see announcements and the usage card, but not branches, linked
            // devices or transactions.
            this.include_dashboard_announcements.setVisibility(View.VISIBLE);
            this.include_dashboard_branches.setVisibility(View.GONE);
            this.include_dashboard_linked_devices.setVisibility(View.GONE);
            this.include_dashboard_transaction_list.setVisibility(View.GONE);
            this.dashboardMultipleAccountsDuckView.setVisibility(View.VISIBLE);
        } else if (response.getResults().getAccountType().equalsIgnoreCase("NEWBORN")) {
            // NEWBORN accounts see the wallet, announcements, usage card and add-modem, but no
            // branches.
            this.include_dashboard_wallet.setVisibility(View.VISIBLE);
            this.include_dashboard_announcements.setVisibility(View.VISIBLE);
            this.include_dashboard_branches.setVisibility(View.GONE);
            this.include_dashboard_linked_devices.setVisibility(View.GONE);
            this.include_dashboard_transaction_list.setVisibility(View.GONE);
            this.dashboardMultipleAccountsDuckView.setVisibility(View.VISIBLE);
            this.tv_add_modem.setVisibility(View.VISIBLE);
        } else if (response.getResults().getAccountType().equalsIgnoreCase("BUSINESS_OWNER")) {
            // Business owners also see the branch list; the loader shown here is hidden again at
            // the end of this method.
            Log.e("business owner", "called");
            this.showHideProgressDialog(true);
            this.include_dashboard_wallet.setVisibility(View.VISIBLE);
            this.include_dashboard_announcements.setVisibility(View.VISIBLE);
            this.include_dashboard_branches.setVisibility(View.VISIBLE);
            this.include_dashboard_linked_devices.setVisibility(View.GONE);
            this.include_dashboard_transaction_list.setVisibility(View.GONE);
            this.dashboardMultipleAccountsDuckView.setVisibility(View.VISIBLE);
            this.tv_add_modem.setVisibility(View.VISIBLE);
        }
        // Refreshes the balance after the sections change and hides the loader for every account
        // type.
        this.setBalance();
        showHideProgressDialog(false);
    }

    @Override
    public void callBranchManagers() {
        this.showHideProgressDialog(true);
        presenter.checkChildrenCount(getActivity());
    }

    @Override
    public void addChildrenDashboard(ArrayList<MultipleAccountsBranchManagerListResponse.Results> dataResults) {
        if (!MultipleAccountsPrefs.getTackOnEligibilityOverall()) {
            if (dataResults != null) {
                Log.e("manager subsChecker", "manager subsChecker");
                MultipleAccountsPrefs.subsChecker(dataResults);
            }
        }


        // Saves the branch count and stamps the date from the usage card's response. That needs
        // the card to already hold a usage result, which is also passed to the branch adapter.
        if (dataResults != null) {
            AccessTokenPrefs.saveMultipleAccountsBranchCount(dataResults.size());

            this.tv_debug.setText(this.tv_debug.getText().toString() + " " + dataResults.size());
            this.tv_modem_date.setText(getContext().getString(R.string.as_of_today_x, DateUtils
                    .getRetrievedTime(this.dashboardMultipleAccountsDuckView.getmDataUsageResult()
                    .getResponseDate())).toUpperCase());

            this.modemBranchesAdapter = new ModemBranchesAdapter(this.getContext(), dataResults,
                    this, this.dashboardMultipleAccountsDuckView.getmDataUsageResult(),
                    this.dashboardMultipleAccountsDuckView.getSubscriptionsResponse());
            this.rv_modem_branches.setLayoutManager(verticalLayoutManager);
            this.rv_modem_branches.setAdapter(this.modemBranchesAdapter);

            int state = MultipleAccountsPrefs.getCurrentState();
            this.include_dashboard_wallet.setVisibility(View.VISIBLE);
            this.include_dashboard_announcements.setVisibility(View.VISIBLE);
            this.include_dashboard_linked_devices.setVisibility(View.GONE);
            this.include_dashboard_transaction_list.setVisibility(View.GONE);
            // Branches show only in this stored state with at least one result and are then hidden
            // again when there is exactly one. Example: three results show the list; one hides it.
            if (state == 7898) {
                if (dataResults.size() > 0) {
                    this.dashboardMultipleAccountsDuckView.setVisibility(View.VISIBLE);
                    this.include_dashboard_branches.setVisibility(View.VISIBLE);
                }
            }

            if (dataResults.size() == 1) {
                this.include_dashboard_branches.setVisibility(View.GONE);
            }
            Log.e("datasizer", " " + dataResults.size());
        } else {
            // No results: the branch section is hidden.
            this.include_dashboard_branches.setVisibility(View.GONE);

        }

        Log.e("tackoneligibility" + include_dashboard_branches.getVisibility(), "XXX " + MultipleAccountsPrefs.getTackOnEligibilityOverall() + " isNULL? " + (dataResults == null));

    }

    @Override
    public void onClickAnnouncements(MultipleAccountsAnnouncementsDetailsResponse data) {
        Log.e("clicked", "children " + data.toString());
        if (data.getHtml_content() != null && data.getHtml_content().length() > 0) {
            this.goToActivity(GO_TO_HTML_ANNOUNCEMENT, data, null);
        } else if (data.getStart_date() != null) { // current announcements have a date, while custom announcements do not
            DialogUtils.showAnnouncementDetail(getActivity(), getFragmentManager(), data.getTitle(),
                    data.getMessage());
        } else { // else is reserved for custom announcements
            data.getAnnouncementsResponseInterface().onClickAnnouncementInterface();
        }
    }

    @Override
    public void populateDuckFreebies(SubscriptionsResponse response) {
        this.dashboardMultipleAccountsDuckView.setDuckFreebies(response);
    }


    @Override
    public void onDataSelected(Serializable dataUsage, Serializable subscriptionResponse, boolean headquarters) {
        Log.e("clicked", "children" + dataUsage.toString());
        if (headquarters) {
            this.goToActivity(GO_TO_HEADQUARTERS_DETAILS, dataUsage, subscriptionResponse);
        } else {
            this.goToActivity(GO_TO_BRANCH_MANAGER_DETAILS, dataUsage, null);
        }
    }

    /**
     * Confirming asks the presenter to send the promo request and shows the loader; cancelling
     * does nothing.
     */
    protected void showRequestAPromoDialog() {
        DialogUtils.multipleAccountsShareAPromoDialog(this.getActivity(),
                getString(R.string
                                .multiple_accounts_send_promo_request_title),
                getString(R.string
                        .multiple_accounts_send_promo_request_detail),
                getFragmentManager(),
                () -> { // send request
                    this.getPresenter().requestAPromo(getActivity());
                    showHideProgressDialog(true);
                }, () -> {
                });
    }

    @Override
    public void requestAPromo() {
        Log.e("requested a promo", "requested a promo");
        this.showRequestAPromoDialog();
    }
}
