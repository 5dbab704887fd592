/*
 * Shows a limit message for an email address or mobile number taken from the launching intent.
 * onCreate reads the type, the nominated value and two flags from the intent, builds the message
 * text from them, and then shows or hides the nominate-another link. The two click handlers close
 * the screen with different result codes, so the caller can tell the exits apart.
 */
package ph.com.talribex.mybusiness.emailmobileupdate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class AccountVerificationExhaustActivity extends AppCompatActivity {

    /**
     * Intent extra keys the caller must use; the EXTRA_TYPE value is compared against EMAIL and
     * MOBILE.
     */
    public final static String EXTRA_TYPE = "extra_type";

    public final static String EXTRA_NOMINATED_VALUE = "extra_nominated_value";

    public final static String EXTRA_SHOW_NOMINATE_ANOTHER = "extra_show_nominate_another";

    public final static String EXTRA_IS_DAILY_MAXED_OUT =  "extra_is_daily_maxed_out";

    /**
     * These two strings are the only EXTRA_TYPE values recognised; any other value leaves the
     * message unset.
     */
    public final static String EMAIL = "email";

    public final static String MOBILE = "mobile";

    @BindView(R.id.txt_nominate_another)
    TextView txtNominateAnother;

    @BindView(R.id.txt_please_try_again_after)
    TextView txtPleaseTryAgainAfter;

    @BindView(R.id.sptxt_exhaustion_message)
    TextView txtExhaustionMessage;

    private String type;
    private String nominatedValue;
    /**
     * Stays null when the type is missing or unrecognised, and setText then shows empty text.
     */
    private SpannableStringBuilder message;
    private boolean showNominateAnother;
    private boolean isDailyMaxNominationReached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verification_exhaust);
        // Binding must follow setContentView so that the annotated fields can be found in the
        // inflated layout.
        ButterKnife.bind(this);

        /**
         * retrieve passed values
         */
        Intent intent = getIntent();
        type = intent.getStringExtra(EXTRA_TYPE);
        nominatedValue = intent.getStringExtra(EXTRA_NOMINATED_VALUE);
        showNominateAnother = intent.getBooleanExtra(EXTRA_SHOW_NOMINATE_ANOTHER, false);
        isDailyMaxNominationReached = intent.getBooleanExtra(EXTRA_IS_DAILY_MAXED_OUT, false);

        // In the daily-limit case each type gets a fixed string and the link text stays as the
        // layout sets it. Otherwise the message embeds the nominated value in bold, and the link
        // text is set to match the type.
        if(type != null) {
            if(isDailyMaxNominationReached) {
                if(type.equals(EMAIL)) {
                    message = new SpannableStringBuilder(getString(R.string.account_verification_exhaustion_email_daily_limit));
                }
                else if(type.equals(MOBILE)) {
                    message = new SpannableStringBuilder(getString(R.string.account_verification_exhaustion_mobile_daily_limit));
                }
            }
            else {
                if(type.equals(EMAIL)) {
                    message = TextUtils.makeSectionOfTextBold(getString(R.string.account_verification_email_exhaustion_message, nominatedValue), nominatedValue) ;
                    txtNominateAnother.setText(TextUtils.getHtmlSpannedText("<u>nominate a different email address</u>"));
                }
                else if(type.equals(MOBILE)) {
                    // Example: for type MOBILE the number is formatted first. The same formatted
                    // text is both inserted into the string and passed as the part to make bold,
                    // so the two match.
                    String formattedNum = TextUtils.getFormattedMobileNumber(nominatedValue);

                    message = TextUtils.makeSectionOfTextBold(getString(R.string.account_verification_mobile_exhaustion_message, formattedNum), formattedNum) ;
                    txtNominateAnother.setText(TextUtils.getHtmlSpannedText("<u>nominate a different mobile number</u>"));

                }
            }
        }

        txtExhaustionMessage.setText(message);

        /**
         * Set nomination link and text
         */
        if(showNominateAnother) {
            txtNominateAnother.setVisibility(View.VISIBLE);
            txtPleaseTryAgainAfter.setText("Please try again after 24 hours or ");
        }
        else {
            txtNominateAnother.setVisibility(View.INVISIBLE);

            txtPleaseTryAgainAfter.setText("Please try again after 24 hours or call 555 or 555-0100 for assistance.");
        }
    }

    @OnClick(R.id.txt_nominate_another)
    void onClickNominateAnother() {
        // Marks this exit with RESULT_OK; onBackPressed then closes the screen, which hands the
        // result back to the caller.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        // 700 differs from both RESULT_OK and RESULT_CANCELED, so the caller can tell a back tap
        // apart from the nominate link.
        setResult(700);
        onBackPressed();
    }

}
