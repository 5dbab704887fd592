package ph.com.talribex.mybusiness.login.exhaust;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * Shown when the SMS codes for a prepaid number (EXTRA_ACCT), its only way to verify, are used up
 * for the next 24 hours. Back returns to the screen below.
 */
public class ExhaustVerifPrepaidActivity extends AppCompatActivity {

    public static final String EXTRA_ACCT = "extra_acct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verification_exhaust);

        String acct = getIntent().getStringExtra(EXTRA_ACCT);
        String formattedNum = TextUtils.getFormattedMobileNumber(acct != null ? acct : "");
        ((TextView) findViewById(R.id.sptxt_exhaustion_message)).setText(
                TextUtils.makeSectionOfTextBold(getString(R.string.exhaust_verif_prepaid_message, formattedNum), formattedNum));
        ((TextView) findViewById(R.id.txt_please_try_again_after)).setText(R.string.exhaust_verif_try_again);
        findViewById(R.id.txt_nominate_another).setVisibility(View.INVISIBLE);
        findViewById(R.id.imgbtn_back).setOnClickListener(view -> onBackPressed());
    }
}
