/*
 * Shows the outcome of the free 10 GB request from three boolean intent extras and sends the user
 * back to a fresh landing screen. Whenever the eligible extra is true, the free 10 GB flag is
 * saved for the current user, and verification picks which success text appears. With neither flag
 * set it goes home straight away.
 */
package ph.com.talribex.mybusiness.landing.prepaidwifi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class SuccessFree10GBActivity extends AppCompatActivity {

    public static final String EXTRA_HAS_VERIF = "extra_has_verif";
    public static final String FROM_LANDING = "FROM_LANDING";
    @BindView(R.id.tv_success_msg)
    TextView tvSuccessMsg;

    /**
     * All three flags stay false when their extras are missing.
     */
    private boolean hasVerif = false;
    private boolean fromLanding = false;
    private boolean isEligible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_v2);
        ButterKnife.bind(this);

        if (getIntent().hasExtra(EXTRA_HAS_VERIF)) {
            hasVerif = getIntent().getBooleanExtra(EXTRA_HAS_VERIF, false);
        }
        if (getIntent().hasExtra(FROM_LANDING)) {
            fromLanding = getIntent().getBooleanExtra(FROM_LANDING, false);
        }
        if (getIntent().hasExtra("extra_eligible")) {
            isEligible = getIntent().getBooleanExtra("extra_eligible", false);
        }

        // Verified and eligible saves the flag with the verified message; eligible only saves it
        // with the plain message; verified only shows a different message and saves nothing;
        // neither shows empty text and leaves at once.
        if (hasVerif && isEligible) {
            LoginStatePrefs.setFree10GbAvailed(LoginStatePrefs.getCurrentUserId(), true);
            tvSuccessMsg.setText(getString(R.string.free_10gb_success_with_verif));

        } else if (!hasVerif && isEligible) {
            LoginStatePrefs.setFree10GbAvailed(LoginStatePrefs.getCurrentUserId(), true);
            tvSuccessMsg.setText(getString(R.string.free_10gb_success));

        } else if (hasVerif && !isEligible) {
            tvSuccessMsg.setText(getString(R.string.account_verify_hack));

        } else {
            tvSuccessMsg.setText("");
            goHome();
        }
    }

    @OnClick(R.id.btn_success_go_to_home)
    void onClickGotoHome() {
        goHome();
    }

    /**
     * Marks the landing fragment for refresh, then starts LandingActivity in a cleared task, so
     * this screen and the rest of the old stack are removed.
     */
    private void goHome() {
        LandingFragment.setNeedsRefresh(true);
        Intent intent = new Intent(this, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Back is ignored; the home button is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
