/*
 * Shows a summary of the chosen plan and sends the upgrade request for the signed-in user. The
 * email and plan arrive as intent extras and onCreate writes them into the views, which the
 * ButterKnife binding class assigns during bind. Pressing proceed shows a progress dialog and asks
 * the presenter to upgrade, and the presenter answers through the success, failure or pending
 * callback. Success and pending both mark the stored account details as upgraded and no longer
 * upgradeable before leaving the screen. The email can be replaced through a prompt screen started
 * for result with request code 1.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.analytics.InfoPointStatus;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.PlanData;
import ph.com.talribex.mybusiness.http.model.UpgradePlanResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UpgradePlanEmailPrefs;
import ph.com.talribex.mybusiness.utils.MiscUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class PlanUpgradeSummaryActivity extends MvpActivity<UpgradePlanView, UpgradePlanPresenter> implements
        UpgradePlanView {

    /**
     * Intent extra keys, used to read this screen's input and again to pass the same values on to
     * the success screen.
     */
    public static final String EMAIL = "email";
    public static final String PLAN = "plan";

    private String mEmail;
    private PlanData mPlan;
    /**
     * Created only when the upgrade starts, so the callbacks check for null before dismissing it.
     */
    private RippleProgressDialog rippleProgressDialog;

    /**
     * Assigned by PlanUpgradeSummaryActivity_ViewBinding during ButterKnife.bind and set back to
     * null by its unbind.
     */
    TextView txtAllowance;
    TextView txtSpeed;
    TextView txtSpeedIcon;
    TextView txtMonthlyFee;
    TextView txtDesc;
    TextView txtEmail;
    TextView tvSpannableTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_upgrade_summary);
        // Must follow setContentView so the views can be found, and must precede populateDetails,
        // which writes to them.
        ButterKnife.bind(this);

        mEmail = getIntent().getStringExtra(EMAIL);
        // May be null if no plan extra was sent; populateDetails then replaces it with an empty
        // PlanData.
        mPlan = (PlanData) getIntent().getSerializableExtra(PLAN);

        // Turns the "Terms and Conditions" phrase inside the terms string into a blue link that
        // opens the terms page through MiscUtils.openUrl.
        TextUtils.applyLinkOnText(getResources().getString(R.string.upgrade_plan_summary_terms),
                "Terms and Conditions", new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        MiscUtils.openUrl(PlanUpgradeSummaryActivity.this, "http://www.telco.example/terms-and-conditions");
                    }
                }, tvSpannableTerms, Color.BLUE);

        populateDetails();
    }

    @Override
    public UpgradePlanPresenter createPresenter() {
        return new UpgradePlanPresenter(getApplicationContext());
    }

    @Override
    public void onSuccessUpgradePlan(UpgradePlanResponse data) {
        if (rippleProgressDialog != null) rippleProgressDialog.dismissAllowingStateLoss();
        // Records the request outcome against the current user and plan name; the failure callback
        // records the same event with FAILED.
        new GoogleAnalyticsForFirebase(getApplicationContext()).trackPlanUpgradeRequest(LoginStatePrefs.getCurrentUserId(), mPlan
                .getPlanName(), InfoPointStatus.SUCCESS.toString());
        // Overwrites the temporary email that onActivityResult saved for this user, since the
        // request it was meant for has now gone through.
        UpgradePlanEmailPrefs.setTempEmailForNumber(LoginStatePrefs.getCurrentUserId(), "");

        // Reads the stored details, flips both flags and saves them back, so other screens reading
        // the store see the account as already upgraded.
        AccountDetailsData data1 = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs
                .getCurrentUserId());
        data1.setUpgradeable(false);
        data1.setHasUpgraded(true);
        AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), data1);
        Intent i = new Intent(PlanUpgradeSummaryActivity.this, PlanUpgradeSuccessActivity.class);
        i.putExtra(EMAIL, mEmail);
        // The success screen receives the email, the response results and the plan under the same
        // keys this screen read.
        i.putExtra("response", data.getResults());
        i.putExtra(PLAN, mPlan);
        startActivity(i);
    }

    @Override
    public void onFailUpgradePlan(Throwable e) {
        if (rippleProgressDialog != null) rippleProgressDialog.dismissAllowingStateLoss();
        new GoogleAnalyticsForFirebase(getApplicationContext()).trackPlanUpgradeRequest(LoginStatePrefs.getCurrentUserId(), mPlan
                .getPlanName(), InfoPointStatus.FAILED.toString());
        // Network failures get their own dialog; every other error gets the generic request error
        // dialog.
        if (ResponseUtil.isNetworkError(e)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onPendingUpgrade() {
        AccountDetailsData data1 = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs
                .getCurrentUserId());
        data1.setUpgradeable(false);
        data1.setHasUpgraded(true);
        AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), data1);
        showIneligibleDialog();
    }

    private void showIneligibleDialog() {
        DialogUtils.showIneligibleDialog(PlanUpgradeSummaryActivity.this, getSupportFragmentManager(),
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        gotoHome();
                    }
                });
    }

    /**
     * finish() removes this screen so going back from the landing screen does not return to the
     * summary.
     */
    private void gotoHome() {
        startActivity(new Intent(PlanUpgradeSummaryActivity.this, LandingActivity.class));
        finish();
    }

    private void populateDetails() {
        if (mEmail != null) {
            applyEmailLink(mEmail);
        }

        // Substitutes an empty plan so the getters below and the later upgrade request can be
        // called; mPlan keeps this object afterwards.
        if (mPlan == null) mPlan = new PlanData();

        // For example a price of "1299" gives "PhP 1299/month".
        String priceLbl = String.format("PhP %s/month", mPlan.getPrice());
        // "%2s" pads the unit to at least two characters with leading spaces: bandwidth "10" with
        // unit "Mbps" gives "Up to 10Mbps", but unit "M" gives "Up to 10 M".
        String speedLbl = String.format("Up to %s%2s", mPlan.getBandwidth(), mPlan.getUom());

        txtSpeedIcon.setText(mPlan.getBandwidth());
        txtSpeed.setText(speedLbl);
        txtAllowance.setText(mPlan.getAllowance());
        txtMonthlyFee.setText(priceLbl);
        txtDesc.setText(mPlan.getPlanName());
    }

    /**
     * The dialog is shown before the request and dismissed in both result callbacks. They dismiss it
     * allowing state loss, since the reply can come while this screen is stopped.
     */
    private void onStartUpgradePlan() {
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getSupportFragmentManager(), "Plans");
        getPresenter().upgradePlan(LoginStatePrefs.getCurrentUserId(), mPlan.getMpid(), mEmail);
    }

    /**
     * Bound to the back image button by the binding class.
     */
    void onClickBack() {
        super.onBackPressed();
    }

    void onClickProceed() {
        onStartUpgradePlan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches onClickChangeEmail, and the returned email is read only when the
        // prompt reports RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mEmail = data.getStringExtra(EMAIL);
            // Kept as a temporary per-user value until a successful upgrade clears it.
            UpgradePlanEmailPrefs.setTempEmailForNumber(LoginStatePrefs.getCurrentUserId(), mEmail);
            applyEmailLink(mEmail);
        }
    }

    void onClickChangeEmail() {
        Intent i = new Intent(PlanUpgradeSummaryActivity.this, EmailPromptActivity.class);
        // The "extraChange" key is sent with an empty value.
        i.putExtra("extraChange", "");
        startActivityForResult(i, 1);
        // Zero for both animations shows the prompt without a transition.
        overridePendingTransition(0, 0);
    }

    private void applyEmailLink(String email) {
        String changeEmailLabel = String.format("%s - Change email", email);
        txtEmail.setText(changeEmailLabel);

        TextUtils.applyLinkOnText(changeEmailLabel, getString(R.string.change_email_link),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onClickChangeEmail();
                    }
                }, txtEmail, Color.BLUE);
    }
}
