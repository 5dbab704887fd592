/*
 * Confirmation screen after an upgrade request. It reads the upgrade response, the chosen plan and
 * the email from intent extras, then fills in the plan name, the reference number and a notice
 * with the email in bold. Back is ignored, so the home button, which returns to LandingActivity,
 * is the only way out.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.PlanData;
import ph.com.talribex.mybusiness.http.model.UpgradePlanData;
import ph.com.talribex.mybusiness.landing.LandingActivity;

public class PlanUpgradeSuccessActivity extends AppCompatActivity {

    @BindView(R.id.go_to_home)
    Button btnGoToHome;
    @BindView(R.id.txt_submit_upgrade_desc)
    TextView txtSubmitUpgradeDesc;
    @BindView(R.id.txt_submit_upgrade_reference_num)
    TextView txtRefNum;
    @BindView(R.id.txt_submit_upgrade_email_notif)
    TextView txtEmailNotif;
    @BindView(R.id.checking_spiel)
    TextView tvCheckingSpiel;
    private String email;
    private PlanData planData;
    private UpgradePlanData upgradePlanData;
    /**
     * The "plan" and "email" keys match the extras PlanUpgradeActivity sends to the summary
     * screen.
     */
    public static final String EXTRA_PLAN_UPGRADE_DATA = "response";
    public static final String EXTRA_PLAN = "plan";
    public static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_upgrade_success);
        ButterKnife.bind(this);
        tvCheckingSpiel.setText(getText(R.string.upgrade_plan_important_thing_1));
        // The starting intent must carry both serializable extras, because planData and
        // upgradePlanData are dereferenced just below.
        upgradePlanData = (UpgradePlanData) getIntent().getSerializableExtra(EXTRA_PLAN_UPGRADE_DATA);
        planData = (PlanData) getIntent().getSerializableExtra(EXTRA_PLAN);
        email = getIntent().getStringExtra(EXTRA_EMAIL);
        txtSubmitUpgradeDesc.setText(getString(R.string.upgrade_plan_success_placeholder, planData.getPlanName()));
        txtRefNum.setText(upgradePlanData.getReferenceNumber());

        setTextWithSpan(txtEmailNotif, getString(R.string.submit_upgrade_plan_email_notif_placeholder, email), email, new StyleSpan(Typeface.BOLD));
    }


    void setTextWithSpan(TextView view, String text, String target, StyleSpan style) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int start = text.indexOf(target);
        int end = start + target.length();
        ssb.setSpan(style, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(ssb);
    }

    @OnClick(R.id.go_to_home)
    void onClickGoToHome() {
        Intent intent = new Intent(this, LandingActivity.class);
        // If LandingActivity is already in the task, every activity above it, this one included,
        // is finished and the user returns to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }
}
