/*
 * Full-screen prompt offering the user's pending galaxy reward, with texts built from stored
 * galaxy data and optionally replaced by intent extras. Redeeming follows one of two paths: unli
 * data is first applied as a free volume boost through the presenter and then redeemed on success,
 * while other reward types are redeemed directly. The progress dialog shown at the start stays up
 * across both steps and is hidden only when the redeem succeeds or either step fails. A successful
 * redeem, the later button and an existing boost each mark the reward dismissed for the current
 * user before leaving, and back is ignored.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.DataUsageDao;
import ph.com.talribex.mybusiness.dao.model.GalaxyData;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.fragment.VolumeBoostModel;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class RewardsPromptActivity extends MvpActivity<RewardsView, RewardsPresenter> implements RewardsView {

    /**
     * Intent extra keys; the title and subtitle extras take priority over texts built from galaxy
     * data.
     */
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_SUBTITLE = "extra_subtitle";
    public static final String EXTRA_REWARDS_TYPE = "extra_rewards_type";
    private String mTitle;
    private String mSubtitle;
    private String mRewardsType;

    /**
     * Reward amount for display. Value and unit are joined directly for unli data (10 and GB give
     * 10GB) and with a space for speed boost (5 and Mbps give 5 Mbps). It stays null for any other
     * type.
     */
    private String mFormattedValue;
    /**
     * Data usage for the current user; a non-null volume boost in it means a boost is already
     * active, which blocks a second free one.
     */
    private DataUsageResult mDataUsageResult;
    /**
     * Stays null if account details are missing or reading them throws, and redeem clicks are then
     * ignored.
     */
    private GalaxyData mGalaxyData;
    private ProgressDialogHelper progressDialogHelper;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.btn_redeem_now)
    Button btnRedeemNow;
    @BindView(R.id.btn_later)
    Button btnLater;
    private String mFormattedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_prompt);
        ButterKnife.bind(this);

        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mSubtitle = getIntent().getStringExtra(EXTRA_SUBTITLE);
        mRewardsType = getIntent().getStringExtra(EXTRA_REWARDS_TYPE);

        progressDialogHelper = new ProgressDialogHelper(this);

        mDataUsageResult = DataUsageDao.createDataUsageDaoInstance().getDataUsageResult(LoginStatePrefs.getCurrentUserId());
        try {
            AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
            mGalaxyData = accountDetailsData.getGalaxyData();
        } catch (Exception e) {

        }

        // Each reward type has one wording for the takeover prompt, where later is allowed, and
        // one for the day-before prompt. A reward of any other type sets no subtitle here.
        if (mGalaxyData != null) {
            String validUntil = DateUtils.getDate(DateUtils.getEpochTime(mGalaxyData.getValidUntil(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "MMMM dd, yyyy");
            mFormattedDate = validUntil;
            if (mGalaxyData.getRewardType().equals(RewardType.UNLI_DATA)) {
                mFormattedValue = mGalaxyData.getValue() + mGalaxyData.getValueUom();
                if(mGalaxyData.isShowMaybeLater()){
                    tvSubtitle.setText(getString(R.string.galaxy_takeover_plan_upgrade_subtitle,
                            mGalaxyData.getValidity(), validUntil));
                } else {
                    tvSubtitle.setText(getString(R.string.galaxy_day_before_redeem_plan_upgrade_x_x, mGalaxyData.getValidity(), validUntil));
                }
            } else if (mGalaxyData.getRewardType().equals(RewardType.SPEED_BOOST)) {
                mFormattedValue = mGalaxyData.getValue() + " " + mGalaxyData.getValueUom();
                if(mGalaxyData.isShowMaybeLater()){
                    tvSubtitle.setText(getString(R.string.galaxy_takeover_speed_boost_subtitle, mFormattedValue, mGalaxyData.getValidity(), validUntil));
                } else {
                    tvSubtitle.setText(getString(R.string.galaxy_day_before_redeem_speed_x_x, mFormattedValue, validUntil));
                }
            }
            // The later button appears only when the reward allows postponing; otherwise redeem is
            // the only way forward.
            if (mGalaxyData.isShowMaybeLater()) {
                btnLater.setVisibility(View.VISIBLE);
            } else {
                btnLater.setVisibility(View.GONE);
            }
        }

        if (!ValidationUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        // Checked after the galaxy branch, so a subtitle extra replaces the text chosen above.
        if (!ValidationUtils.isEmpty(mSubtitle)) {
            tvSubtitle.setText(mSubtitle);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressDialogHelper.onDestroy();
    }

    @Override
    public RewardsPresenter createPresenter() {
        // The presenter gets its own volume boost model, built on the account details DAO and an
        // analytics tracker for this activity.
        VolumeBoostModel volumeBoostModel = new VolumeBoostModel(AccountDetailsDao.createAccountDetailsDaoInstance(), new GoogleAnalyticsForFirebase(this));
        return new RewardsPresenter(this, volumeBoostModel);
    }

    @OnClick(R.id.btn_redeem_now)
    void onClickRedeemNow() {
        // Without galaxy data there is nothing to redeem, so the click is ignored. Unli data is
        // given as a free volume boost before the reward is redeemed.
        if (mGalaxyData != null && mGalaxyData.getRewardType().equals(RewardType.UNLI_DATA)) {
            volumeBoost();
        } else if (mGalaxyData != null) {
            onRedeemReward();
        }
    }

    private void volumeBoost() {
        // An active boost means the reward is not applied again: the reward is marked dismissed
        // and the already-exists screen replaces this one.
        if (mDataUsageResult != null && mDataUsageResult.getVolumeBoost() != null) {
            LoginStatePrefs.setGalaxyRewardDismissed(LoginStatePrefs.getCurrentUserId(), true);
            startActivity(new Intent(this, RewardsExistActivity.class));
            finish();
        } else {
            // A free boost of the reward's amount. With value 10 and unit GB, prodDesc becomes
            // "Additional 10GB Data - P0.00".
            VolumeBoostData volumeBoostData = new VolumeBoostData();
            volumeBoostData.setAlloc(mGalaxyData.getValue());
            volumeBoostData.setAllocUom(mGalaxyData.getValueUom());
            volumeBoostData.setPrice("0.00");
            String prodDesc = "Additional " + volumeBoostData.getAlloc() + volumeBoostData.getAllocUom() + " Data - " + "P" + volumeBoostData.getPrice();
            progressDialogHelper.show();
            // The dialog stays visible until onSuccessRedeem or a failure callback runs, because
            // success here chains into redeeming.
            getPresenter().volumeBoost(LoginStatePrefs.getCurrentUserId(), prodDesc, volumeBoostData);
        }
    }


    private void onRedeemReward() {
        progressDialogHelper.show();
        getPresenter().redeemReward(LoginStatePrefs.getCurrentUserId());
    }


    @Override
    public void onSuccessVolumeBoost(VolumeBoostData volumeBoostData) {
        // Second step of the unli data path: redeem once the boost is applied, with the progress
        // dialog still showing.
        getPresenter().redeemReward(LoginStatePrefs.getCurrentUserId());
    }

    @Override
    public void onFailVolumeBoost(Throwable throwable) {
        // Network errors and other request errors each get their own dialog. The reward is not
        // marked dismissed and the screen stays open, so redeem can be tapped again.
        progressDialogHelper.hide();
        if(ResponseUtil.isNetworkError(throwable)){
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onSuccessRedeem(RedeemResponse response) {
        progressDialogHelper.hide();
        LoginStatePrefs.setGalaxyRewardDismissed(LoginStatePrefs.getCurrentUserId(), true);
        // Validity text joins amount and unit, so 30 and days give "30 days".
        String validity = mGalaxyData.getValidity() + " " + mGalaxyData.getValidityUom();
        // Any other reward is a voucher, shown on the voucher screen.
        if (mGalaxyData.getRewardType().equals(RewardType.UNLI_DATA)) {
            // Both boost types go to the same success screen, each with its own description and
            // note extras.
            Intent intent = new Intent(this, SuccessRedeemRewardActivity.class);
            intent.putExtra("extra_description", getString(R.string.success_message_volume_boost, mFormattedValue, validity));
            intent.putExtra("extra_sub_content", getString(R.string.success_note_volume_boost));
            startActivity(intent);
            finish();
        } else if (mGalaxyData.getRewardType().equals(RewardType.SPEED_BOOST)) {
            Intent intent = new Intent(this, SuccessRedeemRewardActivity.class);
            intent.putExtra("extra_description", getString(R.string.success_message_speed_boost, validity));
            intent.putExtra("extra_sub_content", getString(R.string.success_note_speed_boost, mFormattedValue));
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, VoucherActivity.class));
            finish();
        }
    }

    @Override
    public void onFailRedeem(Throwable throwable) {
        progressDialogHelper.hide();
        if(ResponseUtil.isNetworkError(throwable)){
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @OnClick(R.id.btn_later)
    void onClickLater() {
        // Marks the reward dismissed for the current user before closing, the same as after a
        // successful redeem.
        LoginStatePrefs.setGalaxyRewardDismissed(LoginStatePrefs.getCurrentUserId(), true);
        finish();
    }

    @OnClick(R.id.tv_learn_more)
    void onClickLearnMore() {
        // The FAQ screen opens on top, and its close button returns here with the prompt
        // unchanged.
        startActivity(new Intent(this, FAQActivity.class));
    }

    @Override
    public void onBackPressed() {
       //do nothing
    }

    private void updateAccountDetailsClaimUntil(String claimUntil) {
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        accountDetailsData.getGalaxyData().setClaimUntil(claimUntil);
        AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
    }
}
