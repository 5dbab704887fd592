/*
 * Confirmation screen for a free volume boost. It shows a formatted success message built from the
 * amount and validity strings passed as Intent extras. It can be left only through the home
 * button, which clears the landing refresh flag before closing.
 */
package ph.com.talribex.mybusiness.landing.incentivisation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;

public class SuccessFreeVolumeBoostActivity extends AppCompatActivity {

    /**
     * Intent extra keys that callers use to pass the amount and validity. A missing extra yields
     * null, which is formatted into the message as-is.
     */
    public static final String EXTRA_AMOUNT = "extra_amount";
    public static final String EXTRA_VALIDITY = "extra_validity";

    private String amount;
    private String validity;

    @BindView(R.id.tv_success_incentivisation_msg)
    TextView tvSuccessMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_free_volume_boost);
        // Binding must happen after setContentView and before tvSuccessMsg is used below.
        ButterKnife.bind(this);
        overwriteEligibilityFreebies();

        amount = getIntent().getStringExtra(EXTRA_AMOUNT);
        validity = getIntent().getStringExtra(EXTRA_VALIDITY);


        tvSuccessMsg.setText(getString(R.string.free_volumeboost_success_message,
                amount, validity));
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored; the screen is left through the home button.
    }

    @OnClick(R.id.btn_success_incentive_go_to_home)
    void onClickGotoHome() {
        // The flag is cleared first. Calling super.onBackPressed bypasses the no-op override
        // above, so that override does not stop the screen from closing.
        LandingFragment.setNeedsRefresh(false);
        super.onBackPressed();
    }

    private void overwriteEligibilityFreebies() {
    }
}
