/*
 * Screen where a postpaid account answers security questions: last payment due date, last bill
 * amount and monthly service fee. Each edit to either amount field revalidates them, and the
 * submit button is enabled only when both hold a usable number. Submitting shows a progress dialog
 * and hands the parsed values to the presenter. Its callbacks dismiss the dialog and move to the
 * success screen, an error dialog or an exhaustion screen. Optional intent extras are carried
 * forward to those next screens, and onActivityResult tells the exhaustion screen (request 1)
 * apart from the success screen (request 0).
 */
package ph.com.talribex.mybusiness.login.verify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.SuccessActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidAllActivity;
import ph.com.talribex.mybusiness.login.secure.SecureAppActivity;
import ph.com.talribex.mybusiness.login.util.VerificationMedium;
import ph.com.talribex.mybusiness.login.verify.fragment.DatePickerFragment;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.DecimalInputFilter;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class SecurityQuestionsActivity extends MvpActivity<SecurityQuestionView, SecurityQuestionPresenter> implements SecurityQuestionView, TextWatcher {

    /**
     * The same pattern fills the field, is given to the date picker, and parses the field back in
     * getLastPaymentDueDate, so all three must agree.
     */
    private static final String CALENDAR_FORMAT = "MMMM d, yyyy";

    @BindView(R.id.spet_security_question_last_payment_due_date)
    EditText spetDueDate;
    @BindView(R.id.spet_security_question_last_bill_amount)
    EditText spetLastBillAmount;
    @BindView(R.id.spet_security_question_service_fee)
    EditText tvRecurringFee;
    @BindView(R.id.pbtn_submit)
    PrimaryButton pbtnSubmit;

    private RippleProgressDialog rippleProgressDialog;
    private String fromUpdateAccount;
    private String fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_questions);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // The decimal filter is applied only to the last bill amount, not to the service fee
        // field.
        spetLastBillAmount.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // The due date field is not watched; it is prefilled below and only the picker changes it,
        // so validation ignores it.
        spetLastBillAmount.addTextChangedListener(this);
        tvRecurringFee.addTextChangedListener(this);

        spetDueDate.setText(DateUtils.getDate(System.currentTimeMillis(), CALENDAR_FORMAT));
        spetDueDate.setOnClickListener(view -> onShowDatePicker(spetDueDate, CALENDAR_FORMAT));

        // Both extras are optional; when absent the fields stay null and are null-checked before
        // being forwarded.
        if(getIntent().getExtras()!=null){
            fromUpdateAccount = getIntent().getExtras().getString("from_update_accnt");
            fromPage = getIntent().getExtras().getString("exhaust_redirect");
        }
    }

    @Override
    public SecurityQuestionPresenter createPresenter() {
        return new SecurityQuestionPresenter(this);
    }


    /**
     * Request 1 is the single-medium exhaustion screen: its OK result returns OK to this screen's
     * caller and closes this screen. Any other OK result, which here means the success screen
     * started with request 0, continues to the secure-app page. Results other than OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (resultCode == RESULT_OK) {
            proceedToSecureAppPage();
        }
    }

    /**
     * Converts the displayed date to the timestamp pattern the request uses. Any parse failure
     * returns an empty string instead of throwing, and that empty value is still submitted.
     */
    private String getLastPaymentDueDate() {
        try {
            String dueDate = spetDueDate.getText().toString().trim();
            long milli = DateUtils.getEpochTime(dueDate, CALENDAR_FORMAT);
            return DateUtils.getDate(milli, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The update-account extra is forwarded as a string, and only when it is non-empty.
     */
    private void proceedToSecureAppPage(){
        Intent intent = new Intent(SecurityQuestionsActivity.this, SecureAppActivity.class);
        if(fromUpdateAccount!=null && !fromUpdateAccount.isEmpty()) {
            intent.putExtra("from_update_accnt", fromUpdateAccount);
        }
        startActivity(intent);
    }


    private void onShowDatePicker(EditText editText, String format) {
        DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(format);
        // The picker writes its formatted date straight into the field, replacing the prefilled
        // value.
        datePickerFragment.setDatePickerListener((date, year, month, day) -> editText.setText(date));
        datePickerFragment.show(getSupportFragmentManager(), "DATE");
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onSuccessSubmitSecurityQuestion() {

        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }

        Intent intent = new Intent(this, SuccessActivity.class);
        // The success screen gets a delay and a message. Request code 0 routes its OK result to
        // the secure-app branch of onActivityResult.
        intent.putExtra("extra_delay_millis", 5000);
        intent.putExtra("extra_message", getString(R.string.you_have_successfully_verified_your_account));

        startActivityForResult(intent, 0);
    }

    @Override
    public void onFailSubmitSecurityQuestion(Throwable e) {

        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }

        // Network failures and server-side request failures get different dialogs.
        if (ResponseUtil.isNetworkError(e)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onMismatchedAnswers() {
        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }
    }

    @Override
    public void goToExhaustPostpaid() {
        Intent intent = new Intent(SecurityQuestionsActivity.this, ExhaustVerifPostpaidActivity.class);
        // Tells the exhaustion screen which medium ran out. Request code 1 makes its OK result
        // close this screen with OK.
        intent.putExtra("extra_verification_medium", VerificationMedium.SECURITY_QUESTION);
        if(fromPage!=null){
            intent.putExtra("exhaust_redirect", fromPage);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public void goToExhauseAllPostpaid() {
        Intent intent = new Intent(SecurityQuestionsActivity.this, ExhaustVerifPostpaidAllActivity.class);
        // These flags clear the whole back stack, and finish closes this screen too, so the user
        // cannot navigate back into verification. The update-account extra is sent here as boolean
        // true, not as the received string.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if(fromUpdateAccount!=null && !fromUpdateAccount.isEmpty()){
            intent.putExtra("from_update_accnt", true);
        }

        if(fromPage!=null) {
            intent.putExtra("exhaust_redirect", fromPage);
        }

        startActivity(intent);
        finish();
    }

    @OnClick(R.id.pbtn_submit)
    void onClickSubmit() {

        // A new dialog is created for each submit and replaces the stored reference that the
        // callbacks dismiss.
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getSupportFragmentManager());

        // Relies on isValidInputs having enabled the button. BigDecimal throws
        // NumberFormatException on empty text or a lone ".", which validation rules out, while
        // text such as "12." still parses.
        double serviceFee = new BigDecimal(tvRecurringFee.getText().toString().trim()).doubleValue();
        BigDecimal lastBillAmount = new BigDecimal(spetLastBillAmount.getText().toString().trim());

        // The account number comes from the same intermediary data that the presenter's retry
        // bookkeeping reads.
        getPresenter().submitSecurityQuestion(IntermediaryDataUtil.getIntermediaryData().getAccountNum(), lastBillAmount.doubleValue(),
                serviceFee, getLastPaymentDueDate());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        onValidateInputs();
    }

    private void onValidateInputs() {
        if (isValidInputs()) {
            pbtnSubmit.setEnabled(true);
        } else {
            pbtnSubmit.setEnabled(false);
        }
    }

    /**
     * Each field must be non-empty by ValidationUtils and, once trimmed, not just ".". For example
     * "300" and "12.5" pass, while "." or " . " fail. The result is true only when both fields
     * pass.
     */
    private boolean isValidInputs() {

        boolean isValidRecurringFee = false;
        boolean isValidLastBill = false;

        if (!ValidationUtils.isEmpty(tvRecurringFee.getText().toString())) {
            if (!tvRecurringFee.getText().toString().trim().equals(".")) {
                isValidRecurringFee = true;
            }

        }

        if (!ValidationUtils.isEmpty(spetLastBillAmount.getText().toString())) {
            if (!spetLastBillAmount.getText().toString().trim().equals(".")) {
                isValidLastBill = true;
            }
        }

        return isValidRecurringFee && isValidLastBill;
    }
}
