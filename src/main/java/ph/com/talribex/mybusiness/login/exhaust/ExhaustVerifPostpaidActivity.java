package ph.com.talribex.mybusiness.login.exhaust;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.util.VerificationMedium;

/**
 * Shown when one way to verify a postpaid account (EXTRA_VERIFICATION_MEDIUM) is used up for the
 * next 24 hours. It always finishes with RESULT_OK, which closes the verification screens that
 * started it.
 */
public class ExhaustVerifPostpaidActivity extends AppCompatActivity {

    public static final String EXTRA_VERIFICATION_MEDIUM = "extra_verification_medium";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verification_exhaust);

        VerificationMedium medium = (VerificationMedium) getIntent().getSerializableExtra(EXTRA_VERIFICATION_MEDIUM);
        int message;
        if (medium == VerificationMedium.EMAIL) {
            message = R.string.exhaust_verif_postpaid_email_message;
        } else if (medium == VerificationMedium.SECURITY_QUESTION) {
            message = R.string.exhaust_verif_postpaid_security_questions_message;
        } else {
            message = R.string.exhaust_verif_postpaid_sms_message;
        }

        ((TextView) findViewById(R.id.sptxt_exhaustion_message)).setText(message);
        ((TextView) findViewById(R.id.txt_please_try_again_after)).setText(R.string.exhaust_verif_try_again);
        findViewById(R.id.txt_nominate_another).setVisibility(View.INVISIBLE);
        findViewById(R.id.imgbtn_back).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
