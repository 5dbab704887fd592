/*
 * Shows the signed-in account's broadband dashboard and runs its reward claim. onCreate reads the
 * stored account, usage, balance, promo and payment records for the current user id. It then picks
 * one data-usage card for the account type and plan, and fills the plan, amount-due,
 * upgrade-banner, premium-subscription and reward cards; try blocks around the usage, plan and
 * amount-due cards turn a failing record into an error or fallback on that card. A claim goes from
 * the redeem button through a confirm dialog to onClaimReward, which asks the presenter for a
 * volume boost, a redeem, or a boost followed by a redeem, keeping a progress dialog up until a
 * DashboardView success or fail callback arrives.
 */
package ph.com.talribex.mybusiness.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.base.BbAllInOneApplication;
import ph.com.talribex.mybusiness.custom.view.AmountDueView;
import ph.com.talribex.mybusiness.custom.view.DashboardCardIncentivisationView;
import ph.com.talribex.mybusiness.custom.view.DataUsageNonUnliView;
import ph.com.talribex.mybusiness.custom.view.DataUsageUnliView;
import ph.com.talribex.mybusiness.custom.view.DataUsageUnliWThresholdView;
import ph.com.talribex.mybusiness.custom.view.DataUsageZeroThresholdView;
import ph.com.talribex.mybusiness.custom.view.PlanView;
import ph.com.talribex.mybusiness.custom.view.PremiumSubscriptionsItem;
import ph.com.talribex.mybusiness.custom.view.PremiumSubscriptionsView;
import ph.com.talribex.mybusiness.custom.view.PrepaidLoadView;
import ph.com.talribex.mybusiness.custom.view.UpgradeBannerView;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.NotReadyToUpgradeDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.RewardRedeemDialog;
import ph.com.talribex.mybusiness.custom.view.listener.AmountDueClickListener;
import ph.com.talribex.mybusiness.custom.view.listener.DataUsageNonUnliClickListener;
import ph.com.talribex.mybusiness.custom.view.listener.LearnMoreClickListener;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.BalanceDao;
import ph.com.talribex.mybusiness.dao.DataUsageDao;
import ph.com.talribex.mybusiness.dao.PaymentDetailsDao;
import ph.com.talribex.mybusiness.dao.PromoDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.GalaxyData;
import ph.com.talribex.mybusiness.galaxy.SuccessRedeemRewardActivity;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.BalanceData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PaymentDetailsData;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.landing.ViewDetailsActivity;
import ph.com.talribex.mybusiness.landing.fragment.VolumeBoostModel;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UpgradePlanBannerSharedPrefs;
import ph.com.talribex.mybusiness.upgradeplanbanner.DismissableUpgradePlanBannerImpl;
import ph.com.talribex.mybusiness.utils.DateUtils;

/**
 * Also acts as the click listener for the usage cards, amount-due card and learn-more links, and
 * as the view the presenter reports results to.
 */
public class DashboardActivity extends MvpActivity<DashboardView, DashboardPresenter> implements DashboardView, DataUsageNonUnliClickListener, AmountDueClickListener, LearnMoreClickListener {

    /**
     * Shows when the usage data was retrieved, taken from the usage record's response date.
     */
    @BindView(R.id.sptxtTimeStamp)
    TextView sptxtTimeStamp;

    /**
     * Holds the single data-usage card chosen in onCreate; displayDataUsageError empties it before
     * adding the fallback card.
     */
    @BindView(R.id.data_usage_group)
    LinearLayout mDataUsageGroup;

    @BindView(R.id.plan_view)
    PlanView mPlanView;

    @BindView(R.id.amount_due_view)
    AmountDueView mAmountDueView;

    @BindView(R.id.prepaid_load)
    PrepaidLoadView mPrepaidLoadView;

    @BindView(R.id.uui_com_glb_bb_FNAdb_vw_DataUsgae)
    DataUsageUnliView mDataUsageUnliView;

    @BindView(R.id.uui_com_glb_bb_DaUsgae_zero_Threshold)
    DataUsageZeroThresholdView mDataUsageZeroThresholdView;

    @BindView(R.id.uui_com_glb_bb_DaUsgae_vw_Threshold)
    DataUsageUnliWThresholdView mDataUsageUnliwThresholdView;

    @BindView(R.id.uui_com_glb_bb_FNAdb_vw_Thu_comp)
    DataUsageNonUnliView mDataUsageNonUnliView;

    @BindView(R.id.premium_subscriptions_view)
    PremiumSubscriptionsView mPremiumSubscriptionsView;

    @BindView(R.id.dashboard_incentivisation_view)
    DashboardCardIncentivisationView mDashboardIncentivisationView;

    @BindView(R.id._bb_fnadb_vw_unli_b0)
    UpgradeBannerView bannerUpgradePlan;

    private ProgressDialogHelper progressDialogHelper;

    /**
     * Reward record read at the start of onCreate; it stays null when that read throws or finds no
     * reward, and the claim flow and success messages depend on it.
     */
    private GalaxyData mGalaxyData;

    private NotReadyToUpgradeDialog notReadyToUpgradeDialog;

    /**
     * Account record looked up by account number; the upgrade banner and the reward card are built
     * from this one, not from mAccountDetailsData.
     */
    private AccountDetailsData accountDetails;

    private DataUsageResult mDataUsageData;

    private AccountDetailsData mAccountDetailsData;

    private PromoDetailData mPromoDetailData;

    private PaymentDetailsData mPaymentDetailsData;

    private BalanceData mBalance;

    /**
     * Reward amount joined with its unit, set only when mGalaxyData exists, and later used in the
     * success messages.
     */
    private String mFormattedValue;

    private String mFormattedDate;

    /**
     * Banner preferences keyed by account number, so a dismissal is remembered per account.
     */
    private UpgradePlanBannerSharedPrefs sharedPreferences;

    private DismissableUpgradePlanBannerImpl dismissableUpgradePlanBannerImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);

        // The status bar colour can only be set from Lollipop onwards, and the translucent flag
        // must be cleared and the system-bar-background flag added for setStatusBarColor to take
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        progressDialogHelper = new ProgressDialogHelper(this);

        // Read separately so that a missing account or reward only leaves mGalaxyData null instead
        // of aborting onCreate.
        try {
            mGalaxyData = AccountDetailsDao
                    .createAccountDetailsDaoInstance()
                    .getAccountDetails(LoginStatePrefs.getCurrentUserId()).getGalaxyData();
        } catch (Exception e) {
            // no reward data for this account
        }

        // Gigabyte values are written without a space: value 5 with unit GB gives "5GB", while
        // value 500 with unit MB gives "500 MB".
        if (mGalaxyData != null) {
            if (mGalaxyData.getValueUom().equalsIgnoreCase("GB")) {
                mFormattedValue = mGalaxyData.getValue() + mGalaxyData.getValueUom();
            } else {
                mFormattedValue = mGalaxyData.getValue() + " " + mGalaxyData.getValueUom();
            }
            // The valid-until string is parsed with the UTC timestamp pattern and reformatted with
            // a full month name, day and year.
            mFormattedDate = DateUtils.getDate(
                    DateUtils.getEpochTime(mGalaxyData.getValidUntil(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "MMMM dd, yyyy");

        }

        // These five reads all use the same current user id and are not wrapped; null results are
        // dealt with in the blocks below.
        mAccountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        mDataUsageData = DataUsageDao.createDataUsageDaoInstance().getDataUsageResult(LoginStatePrefs.getCurrentUserId());
        mBalance = BalanceDao.createBalanceDaoInstance().getBalance(LoginStatePrefs.getCurrentUserId());
        mPromoDetailData = PromoDetailsDao.createPromoDetailsDaoInstance().getPromoDetails(LoginStatePrefs.getCurrentUserId());
        mPaymentDetailsData = PaymentDetailsDao.createPaymentDetailsDaoInstance().getPaymentDetails(LoginStatePrefs.getCurrentUserId());

        try {

            // Prepaid accounts always get the prepaid layout; postpaid accounts with no promo
            // record or a "TRUE UNLI" plan type (any case) get the unlimited card, and every other
            // plan gets the capped card.
            if (AccountDao.getUserById(LoginStatePrefs.getCurrentUserId())
                    .getAccountType().equals("PREPAID")) {
                displayPrepaidData();
            } else {
                if (mPromoDetailData == null) {
                    displayUnliData();
                } else {
                    if (mPromoDetailData.getPlanType().equalsIgnoreCase("TRUE UNLI")) {
                        displayUnliData();
                    } else {
                        displayNonUnliData();
                    }
                }
            }

             // Runs after the card is added, so a null usage record or an unparseable response
             // date also lands in the catch below.
             String asOftoday = DateUtils.getRetrievedTime(mDataUsageData.getResponseDate());
             sptxtTimeStamp.setText(getString(R.string.as_of_today_x,asOftoday));

        } catch (Exception e) {
            Log.e("BBAPP", "" + e.getLocalizedMessage());
            // The fallback clears the group first, so a card added before the exception is not
            // left next to the fallback.
            displayDataUsageError();
        }

        try {
            // A null promo record throws here and shows the plan card's error state; a record
            // without a short description shows the default label.
            if(mPromoDetailData.getShortDescription()!=null)
            {
                mPlanView.updateView(mPromoDetailData.getShortDescription());
            }
            else {
                mPlanView.updateView("Example Broadband");
            }
        } catch (Exception e) {
            mPlanView.showError();
        }

        try {
            // Any exception while filling the card, including from the payment record, leaves the
            // card in its error state and without a click listener.
            mAmountDueView.updateView(mPaymentDetailsData);
            mAmountDueView.setOnClickListener(this);
        } catch (Exception e) {
           mAmountDueView.showError();
        }

        // Must be read before the three calls below, all of which use accountDetails.
        accountDetails = AccountDetailsDao.createAccountDetailsDaoInstance()
                .getAccountDetailsFromAccntNum(LoginStatePrefs.getCurrentUserId());

        showUpgradePlanBannerAndSetups();
        showPrepaidPremiumSubscriptions();
        showRewards();

    }

    /**
     * Only prepaid accounts load premium subscriptions; an unknown user id loads none.
     */
    private void showPrepaidPremiumSubscriptions() {
        Account user = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        if (user != null && user.getAccountType().equals("PREPAID")) {
            getPresenter().updatePremiumSubscriptionsView();
        }
    }

    @Override public void finish() {
        super.finish();
        // Plays a slide-down exit with no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.slide_down);
    }

    void onClickBack() {
        onBackPressed();
    }

    @Override
    public DashboardPresenter createPresenter() {
        // Mosby's MvpActivity calls this to build the presenter that getPresenter() returns; it
        // gets this view plus a volume-boost model with the account DAO and an analytics helper.
        return new DashboardPresenter(this,
                new VolumeBoostModel(AccountDetailsDao.createAccountDetailsDaoInstance(),
                        new GoogleAnalyticsForFirebase(this)));
    }

    /**
     * The threshold card appears only when usage and quota are both positive and nothing remains:
     * usage 120, quota 100, remaining 0 gives the threshold card, while quota 0 or remaining 20
     * gives the regular unlimited card.
     */
    private void displayUnliData() {
        if (mDataUsageData.getTotal().getDataUsage().compareTo(new BigDecimal(0)) > 0 && mDataUsageData.getTotal().getQuota().compareTo(new BigDecimal(0)) > 0) {
            if (mDataUsageData.getTotal().getRemaining() <= 0) {
                mDataUsageUnliwThresholdView = new DataUsageUnliWThresholdView(this);
                mDataUsageUnliwThresholdView.setLearnmoreClickListener(this);
                mDataUsageGroup.addView(mDataUsageUnliwThresholdView);
            } else {
                displayDataUsageUnliView();
            }
        } else {
            displayDataUsageUnliView();
        }
    }

    private void displayDataUsageUnliView() {
        // A fresh card built from the usage, account and promo records replaces the bound
        // instance, and only this new card is added to the group.
        mDataUsageUnliView = new DataUsageUnliView(this, mDataUsageData, mAccountDetailsData, mPromoDetailData);
        mDataUsageUnliView.setLearnmoreClickListener(this);
        mDataUsageGroup.addView(mDataUsageUnliView);
    }

    /**
     * compareTo ignores scale, so a quota of 0.00 counts as zero; only when quota and usage are
     * both zero is the zero-threshold card shown, with its speed line hidden.
     */
    private void displayNonUnliData() {
        if ((mDataUsageData.getTotal().getQuota().compareTo(new BigDecimal(0)) == 0) && (mDataUsageData.getTotal().getDataUsage().compareTo(new BigDecimal(0)) == 0)) {
            mDataUsageZeroThresholdView = new DataUsageZeroThresholdView(this);
            mDataUsageZeroThresholdView.hideDataSpeed();
            mDataUsageGroup.addView(mDataUsageZeroThresholdView);
        } else {
            mDataUsageNonUnliView = new DataUsageNonUnliView(this, mDataUsageData, mAccountDetailsData, mPromoDetailData);
            mDataUsageNonUnliView.updateView(mDataUsageData, mAccountDetailsData);
            mDataUsageNonUnliView.setClickListener(this);
            mDataUsageNonUnliView.setLearnmoreClickListener(this);
            mDataUsageGroup.addView(mDataUsageNonUnliView);
        }
    }

    /**
     * Hides the postpaid plan and amount-due cards, shows a prepaid usage card that gets usage
     * data only, and shows the load balance or its error state when no balance record exists.
     */
    private void displayPrepaidData() {
        mAmountDueView.setVisibility(View.GONE);
        mPlanView.setVisibility(View.GONE);
        mDataUsageNonUnliView = new DataUsageNonUnliView(this);
        mDataUsageNonUnliView.updatePrepaidView(mDataUsageData);
        mDataUsageNonUnliView.setClickListener(this);
        mDataUsageGroup.addView(mDataUsageNonUnliView);

        mPrepaidLoadView.setVisibility(View.VISIBLE);
        if (mBalance != null) {
            mPrepaidLoadView.setBalance(mBalance);
        } else {
            mPrepaidLoadView.showError();
        }
    }

    /**
     * Used as the fallback for any failure while building the usage card, whatever the account
     * type.
     */
    public void displayDataUsageError() {
        mDataUsageGroup.removeAllViews();
        displayPrepaidData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the progress dialog whenever the screen stops, not only when it is destroyed.
        progressDialogHelper.onDestroy();
    }

    @Override
    public void onClickViewBill() {
    }

    @Override
    public void onClickViewDetails() {
        // With CLEAR_TOP, an existing details screen in the task is reused and the activities
        // above it are closed instead of a second copy being stacked.
        Intent newIntent = new Intent(this, ViewDetailsActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(newIntent);
    }

    @Override
    public void onClickViewGetMoreData() {
        Intent newIntent = new Intent(this, GetMoreDataActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(newIntent);
    }

    @Override public void onClickPayNow() {
        // Opens the bill payment page in whatever app handles web links.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://www.carrier.example/paybill"));
        startActivity(i);
    }

    @Override
    public void onclickLearnMore() {
        // Opens the fair-use help page in whatever app handles web links.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://www.carrier.example/help/broadband/fair-use-policy"));
        startActivity(i);
    }

    private void showUpgradePlanBannerAndSetups() {
        // sharedPreferences must be set here before the eligibility check, which reads the
        // dismissal flag from it.
        sharedPreferences =
                new UpgradePlanBannerSharedPrefs(BbAllInOneApplication.getSharedPrefs(),
                        accountDetails.getAccountNumber());
        if (isUserIsEligibleAndHasNotYetDismissedBanner()) {
            // The transaction is handed to the banner for its own fragment work; this method does
            // not commit it.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            try {
                dismissableUpgradePlanBannerImpl =
                        DismissableUpgradePlanBannerImpl.newInstance(this, bannerUpgradePlan,
                                sharedPreferences, accountDetails.getEligibilityType(), transaction);
            } catch (IllegalArgumentException unknownEligibilityType) {
                // An eligibility type the banner has no image for shows no banner.
                return;
            }
            dismissableUpgradePlanBannerImpl.showUpgradePlanBanner();
        }
    }

    private boolean isUserIsEligibleAndHasNotYetDismissedBanner() {

        // Both conditions are required: an eligible account that has dismissed the banner, or a
        // non-eligible account, gets no banner.
        return accountDetails.isEligibleForPlanUpdate() && sharedPreferences
                .hasUserNotYetDismissedBanner();
    }

    @Override public void onUpdatePremiumSubscriptionsView(
            List<PremiumSubscriptionsItem> premiumSubscriptionsItemList) {
        // Replaces the subscriptions card's contents with the list supplied through the
        // DashboardView callback.
        mPremiumSubscriptionsView.onSetDataChanged(premiumSubscriptionsItemList);
    }

    /**
     * Hides the reward card when the account record has no reward; when accountDetails itself is
     * null the card is left untouched.
     */
    private void showRewards() {
        if (accountDetails != null) {
            GalaxyData galaxyData = accountDetails.getGalaxyData();

            if (galaxyData != null) {
                mDashboardIncentivisationView.setVisibility(View.VISIBLE);

                // has rewards
                if (galaxyData.getRewardStatus().equalsIgnoreCase("AVAILABLE")) {
                    mDashboardIncentivisationView.setVisibility(View.VISIBLE);

                    // A SPEED_BOOST reward keeps this default title; an unknown reward type blanks
                    // the title and leaves both the plan type and the redeem text empty.
                    String rewardsTitle = "Free Speed Boost";
                    String rewardsPlanType = "";
                    String redeemText = "";

                    // AVAILABLE UNLI DATA
                    if (galaxyData.getRewardType().equalsIgnoreCase("UNLI_DATA")) {
                        redeemText = getString(R.string.redeem_now);
                        rewardsPlanType = "Unli Data";
                        rewardsTitle = "Free Unli Data";
                    }
                    // AVAILABLE SPEED BOOST
                    else if (galaxyData.getRewardType().equalsIgnoreCase("SPEED_BOOST")) {
                        redeemText = getString(R.string.redeem_now);
                        rewardsPlanType = "Speed Boost";
                    } else {
                        rewardsTitle = "";
                    }

                    // The plan type set above is captured by the redeem listener and becomes part
                    // of the confirm dialog's title.
                    mDashboardIncentivisationView
                            .setOnRedeem(onPlanUpgradeAndSpeedListener(rewardsPlanType));
                    mDashboardIncentivisationView.setRewardsTitle(rewardsTitle);
                    mDashboardIncentivisationView.setRedeemText(redeemText);
                    // The redeem-until date shown on the card is the reward's valid-until
                    // timestamp, reformatted like the one in onCreate.
                    long redeemedDateFormat =
                            DateUtils.getEpochTime(galaxyData.getValidUntil(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    String formattedRedeemDate = DateUtils.getDate(redeemedDateFormat,
                            "MMMM dd, yyyy");
                    mDashboardIncentivisationView.setRedeemUntil(formattedRedeemDate);
                }
                // has redeemed
                else if (galaxyData.getRewardStatus().equals("REDEEMED")) {
                    String rewardTitle = "";
                    String validity = null;

                    // REDEEMED UNLI DATA
                    if (galaxyData.getRewardType().equalsIgnoreCase("UNLI_DATA")) {
                        rewardTitle = "Free Unli Data";
                    }
                    // REDEEMED SPEED BOOST
                    else if (galaxyData.getRewardType().equalsIgnoreCase("SPEED_BOOST")) {
                        rewardTitle = "Free Speed Boost";
                    }

                    // The expiry is the redemption timestamp plus the validity as a whole number
                    // of days: a validity of "7" gives a date seven days after redemption.
                    try {
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(DateUtils.getEpochTime(
                                galaxyData.getRedemptionDate(),
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                        calendar.add(Calendar.DAY_OF_YEAR, Integer.parseInt(galaxyData.getValidity()));
                        validity =
                                DateUtils.getDate(calendar.getTimeInMillis(),
                                        "MMMM dd, yyyy");
                    } catch (Exception e) {
                        // A missing or non-numeric date or validity leaves validity null, and that
                        // null is still passed to the card.
                        Log.e("BBAPP", "Cannot parse redeemed at");
                    }

                    mDashboardIncentivisationView.setValidity(validity);
                    mDashboardIncentivisationView.setStatusAsRequested();
                    mDashboardIncentivisationView.setRewardsTitle(rewardTitle);
                }
            } else {
                mDashboardIncentivisationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Proceed claims the reward and then closes the dialog; cancel only closes it.
     */
    private View.OnClickListener onPlanUpgradeAndSpeedListener(final String rewardTitle) {
        return new View.OnClickListener() {
            @Override public void onClick(View view) {
                RewardRedeemDialog rewardRedeemDialog = RewardRedeemDialog.newInstance();
                rewardRedeemDialog.initDialog(getString(R.string.redeem_x, rewardTitle),
                        getString(R.string.are_you_sure_you_want_to_redeem),
                        getString(R.string.proceed), getString(R.string.cancel),
                        new DialogOnClickListener() {
                            @Override public void onClick() {
                                onClaimReward();
                                rewardRedeemDialog.dismiss();
                            }
                        }, new DialogOnClickListener() {
                            @Override public void onClick() {
                                rewardRedeemDialog.dismiss();
                            }
                        }, 0);
                rewardRedeemDialog.show(getSupportFragmentManager(), null);
            }
        };
    }

    private void onClaimReward() {
        // The card is built from accountDetails, but the claim depends on the record read in
        // onCreate. If that read failed, nothing is sent and no spinner appears.
        // Unli data is given as a free volume boost before the reward is redeemed, unless a boost
        // is already active.
        if (mGalaxyData != null && mGalaxyData.getRewardType().equalsIgnoreCase("UNLI_DATA")) {
            // A non-null volume boost in the stored usage data counts as an active boost; with no
            // usage record the boost is attempted.
            if (mDataUsageData != null && mDataUsageData.getVolumeBoost() != null) {
                showHasActiveVolumeSubscriptionDialog();
            } else {
                volumeBoost();
            }
        } else if (mGalaxyData != null) {
            triggerRewardApi();
        }
    }

    private void showHasActiveVolumeSubscriptionDialog() {
        RewardRedeemDialog rewardRedeemDialog = RewardRedeemDialog.newInstance();
        // The message shows the reward's valid-until date from mGalaxyData, and the only button
        // dismisses the dialog.
        rewardRedeemDialog.initDialog(getString(R.string.you_still_have_active_volume_boost_x,
                DateUtils.getDate(DateUtils.getEpochTime(
                        mGalaxyData.getValidUntil(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "MMMM dd, yyyy")),
                null, getString(R.string.dismiss), new DialogOnClickListener() {
                    @Override public void onClick() {
                        rewardRedeemDialog.dismiss();
                    }
                }, R.drawable.info_yellow, true);
        rewardRedeemDialog.show(getSupportFragmentManager(), null);
    }

    private void volumeBoost() {
        VolumeBoostData volumeBoostData = new VolumeBoostData();
        // The boost is free: value 5 with unit GB gives promo id "Additional 5GB Data - P0.00".
        volumeBoostData.setAlloc(mGalaxyData.getValue());
        volumeBoostData.setAllocUom(mGalaxyData.getValueUom());
        volumeBoostData.setPrice("0.00");
        String promoId = "Additional " + volumeBoostData.getAlloc() + volumeBoostData.getAllocUom() + " Data - "
                + "P" + volumeBoostData.getPrice();

        // trigger volume boost
        progressDialogHelper.show();
        getPresenter().volumeBoost(LoginStatePrefs.getCurrentUserId(), promoId, volumeBoostData);
    }

    private void triggerRewardApi() {
        // Used for speed boosts, and for any reward type other than UNLI_DATA, which go straight
        // to the redeem call.
        progressDialogHelper.show();
        getPresenter().redeemReward(LoginStatePrefs.getCurrentUserId());
    }

    @Override
    public void onSuccessVolumeBoost(VolumeBoostData data) {
        // The boost succeeded, so the reward is now redeemed; the progress dialog stays up until
        // onSuccessRedeem or onFailRedeem hides it.
        getPresenter().redeemReward(LoginStatePrefs.getCurrentUserId());
    }

    @Override
    public void onFailVolumeBoost(Throwable error) {
        // Network errors get the network dialog and every other error gets the general
        // request-error dialog; the redeem call is not made.
        progressDialogHelper.hide();
        if (ResponseUtil.isNetworkError(error)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onSuccessRedeem(RedeemResponse data) {
        progressDialogHelper.hide();

        // Validity is joined with its unit, so validity 7 with unit days gives "7 days".
        String validity = mGalaxyData.getValidity() + " " + mGalaxyData.getValidityUom();
        // These checks are case-sensitive; any other reward type only hides the progress dialog
        // and opens no success screen.
        if (mGalaxyData.getRewardType().equals("UNLI_DATA")) {
            Intent intent = new Intent(this, SuccessRedeemRewardActivity.class);
            intent.putExtra("extra_description", getString(R.string
                    .success_message_volume_boost, mFormattedValue, validity));
            intent.putExtra("extra_sub_content", getString(R.string
                    .success_note_volume_boost));
            startActivity(intent);
        } else if (mGalaxyData.getRewardType().equals("SPEED_BOOST")) {
            Intent intent = new Intent(this, SuccessRedeemRewardActivity.class);
            intent.putExtra("extra_description",
                    getString(R.string.success_message_speed_boost, validity));
            intent.putExtra("extra_sub_content",
                    getString(R.string.success_note_speed_boost, mFormattedValue));
            startActivity(intent);
        }
    }

    @Override
    public void onFailRedeem(Throwable error) {
        // Failure handling matches onFailVolumeBoost: the spinner is hidden and either a network
        // error or a general request error is shown.
        progressDialogHelper.hide();
        if (ResponseUtil.isNetworkError(error)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }
}
