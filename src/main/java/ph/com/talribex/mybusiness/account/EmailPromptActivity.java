/*
 * Asks the signed-in user for an email address, prefills it from a value stored per user, and
 * returns it to the caller. onCreate picks the title and button wording, fills the field and sets
 * the positive button state. A text watcher then re-runs updateButtonStates on every edit, so the
 * button is enabled only while the text matches the address pattern. The positive button stores
 * the text under the current user id and returns it as the "email" extra with RESULT_OK; the
 * negative button closes without setting a result.
 */
package ph.com.talribex.mybusiness.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Pattern;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UpgradePlanEmailPrefs;

public class EmailPromptActivity extends AppCompatActivity {

    /**
     * Only the presence of this extra is checked, not its value; it switches to the shorter title
     * and an "OK" button instead of "PROCEED".
     */
    public static final String EXTRA_CHANGE = "extraChange";
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_prompt);
        ButterKnife.bind(this);

        if (getIntent().hasExtra(EXTRA_CHANGE)) {
            btnPositive.setText("OK");
            tvTitle.setText("Please provide your email address");
        } else {
            btnPositive.setText("PROCEED");
            tvTitle.setText("Before proceeding, please provide your email address");
        }

        String tempEmail = UpgradePlanEmailPrefs.getTempEmailForNumber(LoginStatePrefs.getCurrentUserId());
        try {
            AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId()).getEmailAddress();
        } catch (NullPointerException e) {
            Log.e("printf", e.getLocalizedMessage());
        }
        // onClickPositive stores the address under the same user id, so reopening the prompt shows
        // the last address the user confirmed.
        if (!tempEmail.isEmpty()) {
            etEmail.setText(tempEmail);
        } else {
            etEmail.setText("");
        }

        // Places the cursor after any prefilled text so typing appends rather than inserting at
        // the start.
        etEmail.setSelection(etEmail.getText().length());

        // The watcher fires only on later edits, so the initial state of the positive button has
        // to be set here from the prefilled text.
        updateButtonStates(etEmail.getText().toString());

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String changedEmail = s.toString();
                updateButtonStates(changedEmail);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is disabled; the screen is closed only through its buttons
    }

    private void updateButtonStates(String email) {
        if (email != null && !email.isEmpty()) {
            Pattern EMAIL_ADDRESS = Pattern.compile(
                    "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
            btnPositive.setEnabled(EMAIL_ADDRESS.matcher(email).matches());
        } else {
            btnPositive.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_positive)
    void onClickPositive() {
        UpgradePlanEmailPrefs.setTempEmailForNumber(LoginStatePrefs.getCurrentUserId(),
                etEmail.getText().toString());
        Intent returnIntent = new Intent();
        returnIntent.putExtra("email", etEmail.getText().toString());
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    @OnClick(R.id.btn_negative)
    void onClickNegative() {
        // No setResult call here, so the caller receives the Activity default, RESULT_CANCELED,
        // with no email extra.
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        // Zero for both animations removes the close transition, and both buttons close through
        // this method.
        overridePendingTransition(0, 0);
    }
}
