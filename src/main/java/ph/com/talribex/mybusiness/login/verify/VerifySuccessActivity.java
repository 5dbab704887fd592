/*
 * Shows a verification-success screen and then opens LandingActivity, choosing the route from
 * intent extras. A postpaid user who comes from the code page outside the verify-account flow is
 * sent on at once. Every other case shows the screen for two seconds through a Handler, then
 * navigates. onDestroy removes the pending runnable, so leaving the screen early does not open the
 * landing screen.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;

public class VerifySuccessActivity extends AppCompatActivity {
    public static final String TAG = VerifySuccessActivity.class.getSimpleName();

    public static final String EXTRA_ELIGIBLE = "extra_eligible";
    public static final String EXTRA_VERIFY_ACCOUNT = "extra_verify_accnt";
    public static final String EXTRA_ACCOUNT_TYPE = "extra_account_type";
    public static final String EXTRA_FROM_VERIFY_OTP = "extra_from_verify_otp";

    private boolean fromLanding = false;
    private boolean verifyAccount;
    TextView tvTitle;
    private String fromUpdateAccount;
    private Handler handler;
    private Runnable landingRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "VSA1");
        setContentView(R.layout.activity_verify_success);
        // Fills tvTitle, so it must run before the title is set below.
        ButterKnife.bind(this);

        // When the eligible flag is missing or false, the layout's own title stays.
        if (getIntent().getBooleanExtra(EXTRA_ELIGIBLE, false)) {
            tvTitle.setText(getString(R.string.verify_success));
        }

        if (getIntent().hasExtra("FROM_LANDING")) {
            fromLanding = getIntent().getBooleanExtra("FROM_LANDING", false);
        }

        verifyAccount = getIntent().getBooleanExtra(EXTRA_VERIFY_ACCOUNT, false);

        if (getIntent().getExtras() != null) {
            // This value is passed on to LandingActivity unchanged, and only when it is not empty.
            fromUpdateAccount = getIntent().getExtras().getString("from_update_accnt");
        }

        // The immediate route leaves handler null, which onDestroy checks for.
        if (isFromVerifyOtpPage() && isPostpaidUser() && !verifyAccount) {
            Intent landingIntent = new Intent(this, LandingActivity.class);
            if (fromUpdateAccount != null && !fromUpdateAccount.isEmpty()) {
                landingIntent.putExtra("from_update_accnt", fromUpdateAccount);
            }
            startActivity(landingIntent);
            finish();
        } else {
            handler = new Handler();
            landingRunnable = new Runnable() {
                @Override
                public void run() {
                    // The Handler was created on the main thread, so this code already runs on the
                    // UI thread and runOnUiThread executes it at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (verifyAccount) {
                                Log.e(TAG, "VSA2");
                                LandingFragment.setNeedsRefresh(true);
                                Intent intent = new Intent(VerifySuccessActivity.this, LandingActivity.class);
                                // Clearing the task makes the landing screen the only activity, so
                                // Back can't return to the login screens. The landing screen is
                                // also told to refresh.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                Log.e(TAG, "VSA3");
                                Intent intent = new Intent(VerifySuccessActivity.this, LandingActivity.class);
                                if (fromUpdateAccount != null && !fromUpdateAccount.isEmpty()) {
                                    intent.putExtra("from_update_accnt", fromUpdateAccount);
                                }
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            };
            // Waits two seconds after the success screen is created.
            handler.postDelayed(landingRunnable, 2000);

        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing the runnable stops navigation if the activity is destroyed before the delay
            // ends.
            handler.removeCallbacks(landingRunnable);
        }
        super.onDestroy();
    }

    /**
     * True only when the account-type extra is exactly "POSTPAID"; the comparison is
     * case-sensitive.
     */
    private boolean isPostpaidUser() {
        return (getIntent().getStringExtra(EXTRA_ACCOUNT_TYPE) != null
                && "POSTPAID"
                .equals(getIntent().getStringExtra(EXTRA_ACCOUNT_TYPE))
        ) ? true : false;
    }

    private boolean isFromVerifyOtpPage() {
        Log.e(TAG, "VSA4");
        return getIntent().getBooleanExtra(EXTRA_FROM_VERIFY_OTP, false);
    }
}
