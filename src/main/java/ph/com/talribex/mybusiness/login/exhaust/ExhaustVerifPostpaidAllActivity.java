package ph.com.talribex.mybusiness.login.exhaust;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.constants.ExhaustRedirect;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.ChooseAccountActivity;
import ph.com.talribex.mybusiness.login.NominateAccountActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Shown when every way to verify a postpaid account (e-mail, SMS, security questions) is used up
 * for the next 24 hours. Leaving it goes back to the screen the verification started from
 * (EXTRA_REDIRECT, see ExhaustRedirect); when that screen was cleared from the task it is opened
 * again.
 */
public class ExhaustVerifPostpaidAllActivity extends AppCompatActivity {

    public static final String EXTRA_REDIRECT = "exhaust_redirect";
    public static final String EXTRA_ACCOUNT_NUM = "exhaust_accountnum";
    public static final String EXTRA_FROM_UPDATE_ACCOUNT = "from_update_accnt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verification_exhaust);

        ((TextView) findViewById(R.id.sptxt_exhaustion_message)).setText(R.string.exhaust_verif_postpaid_all_message);
        ((TextView) findViewById(R.id.txt_please_try_again_after)).setText(R.string.exhaust_verif_try_again);
        findViewById(R.id.txt_nominate_another).setVisibility(View.INVISIBLE);
        findViewById(R.id.imgbtn_back).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Started without clearing the task, the screen below is the one to return to.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        String redirect = getIntent().getStringExtra(EXTRA_REDIRECT);
        Intent intent;
        if (ExhaustRedirect.FROM_CHOOSE_ACCNT.equals(redirect)) {
            intent = new Intent(this, ChooseAccountActivity.class);
        } else if (ExhaustRedirect.FROM_NOMINATE.equals(redirect)
                || ValidationUtils.isEmpty(LoginStatePrefs.getCurrentUserId())) {
            // The number is filled in again, so it can be retried after 24 hours or changed.
            intent = new Intent(this, NominateAccountActivity.class);
            intent.putExtra(NominateAccountActivity.EXTRA_EXHAUSTED_NUM, getAccountNum());
            intent.putExtra(EXTRA_FROM_UPDATE_ACCOUNT, getIntent().getBooleanExtra(EXTRA_FROM_UPDATE_ACCOUNT, false));
        } else {
            // landing, accnts_list and verif_accnts_list: the account list lives on the dashboard.
            intent = new Intent(this, LandingActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private String getAccountNum() {
        String accountNum = getIntent().getStringExtra(EXTRA_ACCOUNT_NUM);
        return accountNum != null ? accountNum : IntermediaryDataUtil.getIntermediaryData().getAccountNum();
    }
}
