/*
 * Shows the user's current promo plan and a list of upgrade plans, then routes a chosen plan
 * through an email step to a summary screen. onCreate fills the header from the promo stored
 * locally for the current user. It then either asks PlanPresenter for plans or rebuilds them from
 * JSON cached in UpgradePlanEmailPrefs when the last successful fetch is under 24 hours old. The
 * presenter answers through the PlanView callbacks: success caches the response with a timestamp,
 * and failure opens PlanListFailedActivity, whose result makes onActivityResult retry or leave. A
 * tapped plan is kept in selectedPlan until proceedToReviewSummary passes it on with the email.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.util.PlanListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.PromoDetailsDao;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.PlanData;
import ph.com.talribex.mybusiness.http.model.PlanResponse;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.adapter.PlansAdapter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UpgradePlanEmailPrefs;

public class PlanUpgradeActivity extends MvpActivity<PlanView, PlanPresenter> implements PlanView {

    @BindView(R.id.rv_plan_upgrade)
    RecyclerView rvPlanUpgrade;
    @BindView(R.id.txt_current_plan_desc)
    TextView txtCurrentPlanDesc;
    @BindView(R.id.txt_current_plan_name)
    TextView txtCurrentPlanName;
    @BindView(R.id.txt_current_plan_recurring_fee)
    TextView txtCurrentPlanRecurringFee;
    @BindView(R.id.ll_current_plan_container)
    LinearLayout llCurrentPlanContainer;
    /**
     * Created on the first fetch and reused on retries; the callbacks dismiss it only if it
     * exists, so a list loaded from cache never touches it.
     */
    private RippleProgressDialog rippleProgressDialog;
    /**
     * Set by the adapter's listener before the email step; proceedToReviewSummary reads it,
     * including after EmailPromptActivity returns.
     */
    private PlanData selectedPlan;
    private PromoDetailData promoDetailData;
    /**
     * Formatted fee text for the header, assigned only when the promo has both a price and a short
     * description.
     */
    private String currentPlanPriceDesc;
    /**
     * Extra key used to read the address from EmailPromptActivity's result intent.
     */
    private final String EMAIL = "email";
    /**
     * Age in whole hours at which the cached plan list counts as stale; toHours truncates, so 23 h
     * 59 min still uses the cache.
     */
    private static final int HOURS_VALID = 24;
    /**
     * Request code for EmailPromptActivity, distinct from the codes 2 and 3 used for
     * PlanListFailedActivity, so onActivityResult can tell the results apart.
     */
    public static final int RESULT_EMAIL = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_upgrade);
        // Binding must come first, because the try block below already touches
        // llCurrentPlanContainer.
        ButterKnife.bind(this);
        // Any exception while loading or formatting the promo, a malformed price included, hides
        // the header instead of stopping the screen.
        try {
            //get local promo details
            PromoDetailsDao promoDao = PromoDetailsDao.createPromoDetailsDaoInstance();
            PromoDetailData promoDetailsData;
            // The DAO result is kept only when it is not null; no stored promo means no header.
            if ((promoDetailsData = promoDao.getPromoDetails(LoginStatePrefs.getCurrentUserId())) != null) {
                promoDetailData = promoDetailsData;
                populateCurrentPromoHeader(promoDetailsData);
            } else {
                llCurrentPlanContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            llCurrentPlanContainer.setVisibility(View.GONE);
            Log.d("BBAPP", e.getLocalizedMessage());
        }

        // With no fetch recorded, or one 24 hours old or older, plans are fetched behind a
        // progress dialog; otherwise the cached JSON is parsed back into a PlanResponse with no
        // network call.
        if (requiresUpdate()) {
            onStartGetPlans();
        } else {
            populatePlans(new Gson().fromJson(UpgradePlanEmailPrefs.getPlanListForUser(LoginStatePrefs.getCurrentUserId()), PlanResponse.class));
        }
    }

    /**
     * The header stays visible only when price and short description are both non-empty, and the
     * description line is hidden when the plan description is empty.
     */
    private void populateCurrentPromoHeader(PromoDetailData promoDetailsData) {
        llCurrentPlanContainer.setVisibility(View.VISIBLE);
        if (promoDetailsData.getPrice().isEmpty() || promoDetailsData.getShortDescription().isEmpty()) {
            llCurrentPlanContainer.setVisibility(View.GONE);
        } else {
            // Takes the locale currency pattern, drops the currency sign, then strips the locale
            // grouping separator where it sits between digits. With a locale that groups by commas and uses two decimals,
            // "1499" formats as "1,499.00" and ends as "1499.00". A price that does not parse as a
            // number throws, and onCreate then hides the header.
            DecimalFormat formater = (DecimalFormat) NumberFormat.getCurrencyInstance();
            formater = new DecimalFormat(formater.toPattern().replace("\u00a4", "").trim());
            String price = formater.format(Double.parseDouble(promoDetailsData.getPrice()));
            // Pattern.quote keeps a separator such as "." from acting as a regex wildcard; the
            // cleaned price goes into the monthly_recurring_fee_placeholder string.
            currentPlanPriceDesc = getString(R.string.monthly_recurring_fee_placeholder, Pattern.compile("(?<=[\\d])(" + Pattern.quote(String.valueOf(formater.getDecimalFormatSymbols().getGroupingSeparator())) + ")(?=[\\d])").matcher(price).replaceAll(""));
            txtCurrentPlanRecurringFee.setText(currentPlanPriceDesc);

            txtCurrentPlanName.setVisibility(View.VISIBLE);
            txtCurrentPlanName.setText(promoDetailsData.getShortDescription());
            if (promoDetailsData.getPlanDescription().isEmpty()) {
                txtCurrentPlanDesc.setVisibility(View.GONE);
            } else {
                txtCurrentPlanDesc.setVisibility(View.VISIBLE);
                txtCurrentPlanDesc.setText(promoDetailsData.getPlanDescription());
            }
        }
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public PlanPresenter createPresenter() {
        return new PlanPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Also runs again when PlanListFailedActivity returns RESULT_OK; the result comes back through
     * onSuccessGetPlans or onFailGetPlans.
     */
    private void onStartGetPlans() {
        if (rippleProgressDialog == null) {
            rippleProgressDialog = new RippleProgressDialog();
        }
        rippleProgressDialog.show(getSupportFragmentManager(), "Plans");
        getPresenter().getPlans(LoginStatePrefs.getCurrentUserId());
    }

    @Override
    public void onSuccessGetPlans(PlanResponse planResponse) {
        if (rippleProgressDialog != null) rippleProgressDialog.dismiss();
        // Timestamp and JSON are stored under the current user id, so requiresUpdate and onCreate
        // reuse this response for the next 24 hours.
        UpgradePlanEmailPrefs.setLastSuccessfulGetPlanTimestamp(
                LoginStatePrefs.getCurrentUserId(),
                System.currentTimeMillis());
        UpgradePlanEmailPrefs.setPlanListForUser(LoginStatePrefs.getCurrentUserId(), new Gson().toJson(planResponse));
        populatePlans(planResponse);
    }

    @Override
    public void onFailGetPlans(Throwable e) {
        if (rippleProgressDialog != null) rippleProgressDialog.dismiss();
        Intent intent = new Intent(PlanUpgradeActivity.this, PlanListFailedActivity.class);
        if (ResponseUtil.isNetworkError(e)) {
            intent.putExtra("error_code", 3);
            startActivityForResult(intent, 3);
            PlanUpgradeActivity.this.overridePendingTransition(0, 0);
        } else {
            intent.putExtra("error_code", 2);
            startActivityForResult(intent, 2);
            PlanUpgradeActivity.this.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onHasAlreadyUpgraded() {
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        accountDetailsData.setHasUpgraded(true);
        accountDetailsData.setUpgradeable(false);
        AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
        showIneligibleDialog();
    }

    private void showIneligibleDialog() {
        DialogUtils.showIneligibleDialog(PlanUpgradeActivity.this, getSupportFragmentManager(), new DialogOnClickListener() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });
    }

    /**
     * Zero means no successful fetch is recorded. Example: a fetch 30 hours ago gives 30 >= 24, so
     * plans are fetched again; one 5 hours ago gives 5, so the cache is used.
     */
    private boolean requiresUpdate() {
        long lastUpdate = UpgradePlanEmailPrefs.getLastSuccessfulGetPlanTimestamp(LoginStatePrefs.getCurrentUserId());
        return lastUpdate == 0 || (TimeUnit.MILLISECONDS.toHours((System.currentTimeMillis() - UpgradePlanEmailPrefs.getLastSuccessfulGetPlanTimestamp(LoginStatePrefs.getCurrentUserId()))) >= HOURS_VALID);
    }

    /**
     * A new adapter is built on every call; tapping a plan stores it and starts the email step.
     */
    private void populatePlans(PlanResponse planResponse) {
        List<PlanData> plans = planResponse.getResults();
        PlansAdapter plansAdapter = new PlansAdapter(PlanUpgradeActivity.this, plans, new PlanListener() {
            @Override
            public void onPlanSelected(PlanData planData) {
                selectedPlan = planData;
                showEmailPrompt();
            }
        });
        rvPlanUpgrade.setAdapter(plansAdapter);
        rvPlanUpgrade.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A stored temporary email for the user skips the prompt and goes straight to the summary; an
     * empty string means none is stored, so EmailPromptActivity is started for a result.
     */
    private void showEmailPrompt() {
        String temporaryEmail = UpgradePlanEmailPrefs.getTempEmailForNumber(LoginStatePrefs.getCurrentUserId());
        if (!temporaryEmail.isEmpty()) {
            proceedToReviewSummary(temporaryEmail);
        } else {
            Intent intent = new Intent(PlanUpgradeActivity.this, EmailPromptActivity.class);
            startActivityForResult(intent, RESULT_EMAIL);
            PlanUpgradeActivity.this.overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_EMAIL && resultCode == RESULT_OK) {
            proceedToReviewSummary(data.getStringExtra(EMAIL));
        } else if (requestCode == 2 || requestCode == 3) {
            if (resultCode == RESULT_OK) onStartGetPlans();
            else onBackPressed();
        }
    }

    /**
     * Sends the email under "email" and the selected plan under "plan"; this activity is not
     * finished, so it stays beneath the summary.
     */
    private void proceedToReviewSummary(String email) {
        Intent intent = new Intent(PlanUpgradeActivity.this, PlanUpgradeSummaryActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("plan", selectedPlan);
        startActivity(intent);
    }
}
