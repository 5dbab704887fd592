/*
 * Lets the user enter a new email address or mobile number and submits it through the presenter's
 * nominateAccount. The Field extra picks the mode: it sets the heading and message, shows one
 * input and attaches a text watcher only to that input. onValidateInput enables submit only while
 * the entered value passes ValidationUtils, and every text change or clear runs it again. The
 * presenter reports back through the view callbacks, which hide the progress dialog. They then
 * return RESULT_OK with the value, show a verified dialog, open AccountVerificationExhaustActivity
 * or show an error dialog.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.emailmobileupdate.AccountVerificationExhaustActivity;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class CampaignUpdateEmailMobileActivity extends
        MvpActivity<CampaignUpdateEmailMobileView, CampaignUpdateEmailMobilePresenter>
        implements CampaignUpdateEmailMobileView {

    /**
     * The caller sends EXTRA_ACCT_FIELD plus the matching request value to prefill the input. The
     * result intent carries EXTRA_ACCT_FIELD again, with EXTRA_EMAIL_RESULT or
     * EXTRA_MOBILE_RESULT.
     */
    public static final String EXTRA_EMAIL_REQUEST = "email_request";
    public static final String EXTRA_MOBILE_REQUEST = "mobile_request";
    public static final String EXTRA_EMAIL_RESULT = "email_result";
    public static final String EXTRA_MOBILE_RESULT = "mobile_result";
    public static final String EXTRA_ACCT_FIELD = "acct_field";
    /**
     * Request code for the exhaust screen, matched in onActivityResult.
     */
    private static final int REQUEST_EXHAUST = 100;

    TextView tvLabel;
    TextView tvSpiel;
    RelativeLayout rlEmailFieldContainer;
    RelativeLayout rlMobileFieldContainer;
    EditText etEmail;
    EditText etMobile;
    ImageView imgMobileClear;
    ImageView imgEmailClear;
    PrimaryButton pbtnSubmit;

    private ProgressDialogHelper progressDialogHelper;
    /**
     * The Field from the intent, null when the extra is missing; every mode decision below
     * compares against it.
     */
    private Field field;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_update_info);
        ButterKnife.bind(this);
        progressDialogHelper = new ProgressDialogHelper(this);

        Field intentField = (Field) getIntent().getSerializableExtra(EXTRA_ACCT_FIELD);
        field = intentField;

        // With no field, neither container's visibility is changed here and no watcher is
        // attached.
        if (intentField != null) {
            if (intentField == Field.EMAIL) {
                String emailRequest = getIntent().getStringExtra(EXTRA_EMAIL_REQUEST);
                etEmail.setText(emailRequest);
                tvLabel.setText(R.string.campaign_email_title);
                tvSpiel.setText(R.string.campaign_email_msg);
                rlEmailFieldContainer.setVisibility(View.VISIBLE);
                rlMobileFieldContainer.setVisibility(View.GONE);
                setUpTextWatcherEmail();
            } else if (field == Field.MOBILE_NO) {
                String mobileRequest = getIntent().getStringExtra(EXTRA_MOBILE_REQUEST);
                etMobile.setText(mobileRequest);
                tvLabel.setText(R.string.campaign_mob_title);
                tvSpiel.setText(R.string.campaign_mob_msg);
                rlEmailFieldContainer.setVisibility(View.GONE);
                rlMobileFieldContainer.setVisibility(View.VISIBLE);
                setUpTextWatcherMobile();
            }
        }

        // Run once at start so submit reflects the prefilled text; for example, a prefilled valid
        // email enables it immediately.
        onValidateInput();

        // Initial clear icons use GONE when empty, while the watchers later use INVISIBLE for
        // empty text.
        if (etMobile.getText().toString().isEmpty()) {
            imgMobileClear.setVisibility(View.GONE);
        } else {
            imgMobileClear.setVisibility(View.VISIBLE);
        }

        if (etEmail.getText().toString().isEmpty()) {
            imgEmailClear.setVisibility(View.GONE);
        } else {
            imgEmailClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CampaignUpdateEmailMobilePresenter createPresenter() {
        // MvpActivity calls this to build the presenter that getPresenter returns; this activity
        // is passed as its view.
        return new CampaignUpdateEmailMobilePresenter(this);
    }

    void onClickBack() {
        super.onBackPressed();
    }

    void onClickClearMobile() {
        // Setting the text also fires the watcher when one is attached. The explicit
        // onValidateInput call covers the input that has none.
        etMobile.setText("");
        onValidateInput();
    }

    void onClickClearEmail() {
        etEmail.setText("");
        onValidateInput();
    }

    private void setUpTextWatcherEmail() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Icon visibility is judged on the trimmed text, while onValidateInput checks the
                // untrimmed text.
                String email = etEmail.getText().toString().trim();

                if(!ValidationUtils.isEmpty(email)) {
                    imgEmailClear.setVisibility(View.VISIBLE);
                } else {
                    imgEmailClear.setVisibility(View.INVISIBLE);
                }

                onValidateInput();
            }
        });
    }

    private void setUpTextWatcherMobile() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mobile = etMobile.getText().toString().trim();

                if(!ValidationUtils.isEmpty(mobile)) {
                    imgMobileClear.setVisibility(View.VISIBLE);
                } else {
                    imgMobileClear.setVisibility(View.INVISIBLE);
                }

                onValidateInput();
            }
        });
    }

    /**
     * EMAIL mode needs a valid email and MOBILE_NO mode a valid mobile number. Any other field
     * value, including null, needs both to be valid at once.
     */
    private void onValidateInput() {

        if (field == Field.EMAIL) {

            if (ValidationUtils.isValidEmail(etEmail.getText().toString())) {
                pbtnSubmit.setEnabled(true);
            } else {
                pbtnSubmit.setEnabled(false);
            }
        } else if (field == Field.MOBILE_NO) {

            if (ValidationUtils.isValidMobileNumber(etMobile.getText().toString())) {
                pbtnSubmit.setEnabled(true);
            } else {
                pbtnSubmit.setEnabled(false);
            }
        } else {
            if (ValidationUtils.isValidEmail(etEmail.getText().toString()) &&
                    ValidationUtils.isValidMobileNumber(etMobile.getText().toString())) {
                pbtnSubmit.setEnabled(true);
            } else {
                pbtnSubmit.setEnabled(false);
            }
        }
    }

    void onClickSubmit() {

        // Only the value for the current mode is sent, the others as null; with no field set,
        // nothing is submitted and no dialog is shown.
        if (field == Field.EMAIL) {
            progressDialogHelper.show();
            getPresenter().nominateAccount(LoginStatePrefs.getCurrentUserId(),
                    etEmail.getText().toString(), null, null);
        } else if (field == Field.MOBILE_NO) {
            progressDialogHelper.show();
            getPresenter().nominateAccount(LoginStatePrefs.getCurrentUserId(), null,
                    etMobile.getText().toString(), null);
        }
    }

    @Override
    public void onSuccessNominate(AccountUpdateResponse accountUpdateResponse) {
        progressDialogHelper.hide();
        Intent output = new Intent();

        // Any field other than EMAIL reports the mobile text.
        if (field == Field.EMAIL) {
            output.putExtra(EXTRA_EMAIL_RESULT, etEmail.getText().toString());
        } else {
            output.putExtra(EXTRA_MOBILE_RESULT, etMobile.getText().toString());
        }

        output.putExtra(EXTRA_ACCT_FIELD, field);
        setResult(RESULT_OK, output);
        finish();
    }

    @Override
    public void onFailNominate(Throwable throwable) {
        progressDialogHelper.hide();

        // Network failures and other failures get different dialogs; neither closes the screen, so
        // the user can submit again.
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(CampaignUpdateEmailMobileActivity.this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(CampaignUpdateEmailMobileActivity.this, getSupportFragmentManager());
        }
    }

    @Override
    public void onAccountAlreadyVerified() {
        progressDialogHelper.hide();

        if (field == Field.EMAIL) {
            displayEmailVerifiedDialog();
        } else if (field == Field.MOBILE_NO) {
            displayMobileVerifiedDialog();
        }
    }

    @Override
    public void onMaxDailyTriesReached() {
        progressDialogHelper.hide();

        // Daily limit reached: the exhaust screen gets showNominateAnother false and
        // isDailyMaxedOut true, with the mobile number passed through
        // TextUtils.getFormattedMobileNumber.
        if (field.equals(Field.EMAIL)) {
            gotoExhaustActivity("email", etEmail.getText().toString(), false, true);
        } else if (field.equals(Field.MOBILE_NO)) {
           gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(etMobile.getText().toString()),
                   false, true);
        }
    }

    @Override
    public void goToExhaustVerification() {
        progressDialogHelper.hide();

        // Opens the exhaust screen with showNominateAnother true and isDailyMaxedOut false.
        if (field.equals(Field.EMAIL)) {
            gotoExhaustActivity("email", etEmail.getText().toString(), true, false);
        } else if (field.equals(Field.MOBILE_NO)) {
            gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(etMobile.getText().toString()),
                    true, false);
        }
    }

    @Override
    public void goToExhaustVerificationAll() {
        progressDialogHelper.hide();

        // Both flags are false, and unlike the other two routes the mobile value is passed as
        // typed, without TextUtils formatting.
        if (field.equals(Field.EMAIL)) {
            gotoExhaustActivity("email", etEmail.getText().toString(), false, false);
        } else if (field.equals(Field.MOBILE_NO)) {
            gotoExhaustActivity("mobile", etMobile.getText().toString(), false, false);
        }
    }

    private void displayEmailVerifiedDialog() {

        // When DialogUtils runs the callback, it returns the same RESULT_OK intent that
        // onSuccessNominate builds and finishes. The last argument is the email shown in the
        // dialog.
        DialogUtils.showEmailSuccessOtp(CampaignUpdateEmailMobileActivity.this,
                getSupportFragmentManager(), () -> {

            Intent output = new Intent();

            if (field == Field.EMAIL) {
                output.putExtra(EXTRA_EMAIL_RESULT, etEmail.getText().toString());
            } else {
                output.putExtra(EXTRA_MOBILE_RESULT, etMobile.getText().toString());
            }

            output.putExtra(EXTRA_ACCT_FIELD, field);
            setResult(RESULT_OK, output);
            finish();
        }, etEmail.getText().toString());
    }

    private void displayMobileVerifiedDialog() {

        // Same result as the email dialog, but the number shown in the dialog goes through
        // TextUtils.getFormattedMobileNumber.
        DialogUtils.showMobileSuccessOtp(CampaignUpdateEmailMobileActivity.this,
                getSupportFragmentManager(), () -> {

            Intent output = new Intent();

            if (field == Field.EMAIL) {
                output.putExtra(EXTRA_EMAIL_RESULT, etEmail.getText().toString());
            } else {
                output.putExtra(EXTRA_MOBILE_RESULT, etMobile.getText().toString());
            }

            output.putExtra(EXTRA_ACCT_FIELD, field);
            setResult(RESULT_OK, output);
            finish();
        }, TextUtils.getFormattedMobileNumber(etMobile.getText().toString()));
    }

    /**
     * Opens the exhaust screen. Unless "nominate a different ..." is chosen there, this screen then
     * finishes with no result set, so the caller gets RESULT_CANCELED.
     */
    private void gotoExhaustActivity(String type, String nominatedValue,
                                     boolean showNominateAnother, boolean isDailyMaxedOut) {
        // The extra keys are plain strings that AccountVerificationExhaustActivity must read under
        // the same names.
        Intent intent = new Intent(this, AccountVerificationExhaustActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_nominated_value", nominatedValue);
        intent.putExtra("extra_show_nominate_another",
                showNominateAnother);
        intent.putExtra("extra_is_daily_maxed_out",
                isDailyMaxedOut);
        startActivityForResult(intent, REQUEST_EXHAUST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_EXHAUST results are checked. RESULT_OK leaves this screen open with its
        // current input.
        if (requestCode == REQUEST_EXHAUST && resultCode != RESULT_OK) {
            finish();
        }
    }
}
