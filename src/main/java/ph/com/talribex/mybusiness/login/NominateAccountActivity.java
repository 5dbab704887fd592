/*
 * Lets the user enter an account number on an on-screen number keyboard, checks it against
 * accounts already stored on the device, and hands it to the presenter to verify with the server.
 * Each keyboard tap rewrites the text of spetAcct, and the text watcher then updates the clear
 * icon, the hint and the submit button from the minimum length. The presenter answers through the
 * view callbacks. A successful verification saves the returned contact data in IntermediaryData.
 * Postpaid accounts then go to security questions or account verification; other types go to an
 * OTP request or an exhaustion screen. The acct field carries the submitted number from
 * onClickSubmit to these callbacks and the screens they start.
 */
package ph.com.talribex.mybusiness.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.NumberKeyboard;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountData;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidAllActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPrepaidActivity;
import ph.com.talribex.mybusiness.login.secure.SecureAppActivity;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.login.verify.SecurityQuestionsActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyAccountActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyOtpActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.NetworkUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Account nomination for grabbing security questions and mobile and email
 */
public class NominateAccountActivity extends MvpActivity<NominateAccountView, NominateAccountPresenter>
        implements NominateAccountView, NumberKeyboard.KeyboardListener, TextWatcher,
        View.OnFocusChangeListener {

    public static final String TAG = NominateAccountActivity.class.getSimpleName();
    /**
     * Keys of the intent extras read in onCreate; for EXTRA_FROM_MULTIPLE_ACCOUNT only the
     * presence of the key matters, not its value.
     */
    public static final String EXTRA_PREFIL_NUMBER = "extra_prefil";
    public static final String EXTRA_EXHAUSTED_NUM = "exhauseted_num";
    public static final String EXTRA_FROM_FORGOTPIN = "from_forgotpin";
    public static final String EXTRA_FROM_MULTIPLE_ACCOUNT = "from_multiple_account";

    /**
     * View fields assigned by ButterKnife.bind in onCreate and set back to null by the binding's
     * unbind, so they must not be used before binding or after unbinding.
     */
    NumberKeyboard nkbKeyboard;

    EditText spetAcct;

    Button spbtnSubmit;

    TextView sptxtErrorSpiel;

    ImageView imgClear;

    TextView sptxtTitle;

    TextView sptxtDetails;

    ImageButton imgbtnBack;

    /**
     * Last account number read from the input, set on each keypad tap and on submit; the
     * verification callbacks and the intents they start reuse it, so it must still hold the
     * submitted number when the presenter answers.
     */
    private String acct;

    private ProgressDialogHelper progressDialogHelper;
    /**
     * Length bounds loaded from integer resources in onCreate; mMinLength decides whether the
     * submit button is enabled.
     */
    private int mMinLength;
    private int maxLength;

    /**
     * Kept so that repeated offline submits do not stack a second network error dialog while the
     * first one is still added.
     */
    private SimpleDialog networkErrorDialog;

    /**
     * Mode flags taken from the launching intent; they choose the header texts, the back button
     * visibility and the extras passed to the next screens.
     */
    private boolean fromForgotPin = false;
    private boolean fromUpdateAccnt = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");

        setContentView(R.layout.activity_nominate_account);

        // Must follow setContentView, because the view fields are looked up in the inflated layout
        // and every later line uses them.
        ButterKnife.bind(this);

        progressDialogHelper = new ProgressDialogHelper(this);

        // intent

        fromForgotPin = false;

        // The flag stays false when there are no extras or the key is absent, which selects the
        // normal nomination mode.
        if(getIntent().getExtras()!=null){
            if(getIntent().hasExtra(EXTRA_FROM_FORGOTPIN)){
                fromForgotPin = getIntent().getExtras().getBoolean(EXTRA_FROM_FORGOTPIN);
            }
        }

        // Forgot-pin mode shows the reset texts and always shows the back button.
        if(fromForgotPin){
            sptxtTitle.setText(getString(R.string.reset_your_pin));
            sptxtDetails.setText(R.string.reset_details);
            imgbtnBack.setVisibility(View.VISIBLE);
        }else {
            sptxtTitle.setText(getString(R.string.welcome_to_globe_at_home));
            sptxtDetails.setText(R.string.nominate_account_subheader);

            // Outside forgot-pin mode, the back button shows only when from_update_accnt is true,
            // and that same value marks the flow as an account update.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getBoolean("from_update_accnt")) {
                    imgbtnBack.setVisibility(View.VISIBLE);
                    fromUpdateAccnt = true;
                } else {
                    imgbtnBack.setVisibility(View.INVISIBLE);
                    fromUpdateAccnt = false;
                }
            } else {
                imgbtnBack.setVisibility(View.INVISIBLE);
            }
        }


        // The multiple-account extra overrides the visibility chosen above and shows back in
        // either mode.
        if(getIntent().hasExtra(EXTRA_FROM_MULTIPLE_ACCOUNT)){
            imgbtnBack.setVisibility(View.VISIBLE);
        }

        // The text watcher is attached only below, so this setText does not run afterTextChanged,
        // and submit is enabled whatever the length of the prefilled number.
        if (getIntent().hasExtra(EXTRA_PREFIL_NUMBER)) {
            String prefillNum = getIntent().getStringExtra(EXTRA_PREFIL_NUMBER);
            spetAcct.setText(prefillNum);
            spbtnSubmit.setEnabled(true);
        }

        maxLength = getResources().getInteger(R.integer.account_max_length);
        mMinLength = getResources().getInteger(R.integer.account_min_length);

        spetAcct.addTextChangedListener(this);
        nkbKeyboard.setKeyboardListener(this);
        spetAcct.setOnFocusChangeListener(this);

        imgClear.setVisibility(View.INVISIBLE);

        // This setText runs after the watcher is attached, so afterTextChanged sets the hint,
        // clear icon and submit state for the exhausted number.
        if (!ValidationUtils.isEmpty(getIntent().getStringExtra(EXTRA_EXHAUSTED_NUM))) {
            String num = getIntent().getStringExtra(EXTRA_EXHAUSTED_NUM);
            spetAcct.setText(num);
        }

        focusEditText(spetAcct);
    }

    @Override
    public NominateAccountPresenter createPresenter() {
        return new NominateAccountPresenter();
    }

    /**
     * The number counts as already added if a stored Account has it as its id, or if the saved
     * details of any stored account match it. A match can be the account number, the landline
     * number, or the landline number against the input with its first character dropped. Accounts
     * without a number are skipped. Example: input 0281234567 matches a saved landline 281234567
     * through getTrimmedCustomerId.
     */
    private boolean isAccountAdded(String accountNo) {
        Account account = AccountDao.getUserById(accountNo);

        boolean isLandlineAlreadyAdded = false;
        for (Account _account : AccountDao.getAllUsers()) {

            if (_account.getAccountNum() == null) {
                continue;
            }

            AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(_account.getAccountNum());

            if (accountDetailsData != null
                    && (accountDetailsData.getAccountNumber().equals(accountNo)
                    || accountDetailsData.getLandlineNumber().equals(accountNo)
                    || accountDetailsData.getLandlineNumber()
                    .equals(getTrimmedCustomerId(accountNo)))) {
                isLandlineAlreadyAdded = true;
                break;
            }
        }

        return account != null || isLandlineAlreadyAdded;
    }

    /**
     * Drops the first character only when the id is longer than two characters: "0212" gives
     * "212", while "12" and "" come back unchanged.
     */
    private String getTrimmedCustomerId(String customerId) {
        if (customerId.length() > 2) {
            return customerId.substring(1);
        }
        return customerId;
    }

    /**
     * Returns the trimmed input text, or an empty string if reading the field throws
     * NullPointerException.
     */
    public String getAccountNo() {
        String accountNo = "";

        try {
            accountNo = spetAcct.getText().toString().trim();
        } catch (NullPointerException e) {
            acct = "";
        }

        return accountNo;
    }

    /**
     * Appends the tapped digit to the trimmed text and writes it back, which triggers the text
     * watcher; "081" with 5 gives "0815".
     */
    @Override
    public void onClickNum(int num) {
        acct = spetAcct.getText().toString().trim();

        acct = acct + Integer.toString(num);

        spetAcct.setText(acct);
    }

    /**
     * Removes the last character of the trimmed text; an empty field stays empty.
     */
    @Override
    public void onClickErase() {

        acct = spetAcct.getText().toString().trim();

        if (acct.trim().length() > 0) {
            acct = acct.substring(0, acct.length() - 1);
        } else if (acct.trim().length() == 0) {
            acct = acct.substring(0, 0);
        }

        spetAcct.setText(acct);

    }

    public void onClearInput() {
        spetAcct.setText("");
    }

    /**
     * Saves the raw input in acct and IntermediaryData, while the presenter receives the trimmed
     * value from getAccountNo. When offline, only the network error dialog is shown. In forgot-pin
     * mode the input must equal the current user id before verification starts. Otherwise an
     * account already added gets an OK dialog, and any other number goes to the presenter with the
     * progress dialog shown.
     */
    void onClickSubmit() {

        Log.d(TAG, "onClickSubmit");
        acct = spetAcct.getText().toString();

        if (NetworkUtils.isNetworkConnectedOrConnecting(this)) {
            IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();

            // Creates the holder when none is stored, so the number is saved in either case.
            if (null == intermediaryData) {
                intermediaryData = new IntermediaryData();
            }
            intermediaryData.setAccountNum(acct);
            intermediaryData.save();


            //if from forgot pin
            if (fromForgotPin) {
                if (!LoginStatePrefs.getCurrentUserId().equals(acct)) {
                    sptxtErrorSpiel.setVisibility(View.VISIBLE);
                    sptxtErrorSpiel.setText(getString(R.string.forgot_pin_invalid_landline));
                } else {
                    sptxtErrorSpiel.setVisibility(View.GONE);
                    progressDialogHelper.show();
                    getPresenter().verifyAccountFromForgotPin(getAccountNo());
                }
            } else {
                if (isAccountAdded(getAccountNo())) {
                    try {
                        DialogUtils.showOK(this, getSupportFragmentManager(),
                                getResources().getString(R.string.oops),
                                getResources().getString(R.string.account_already_registered),
                                getResources().getString(R.string.ok),
                                new DialogOnClickListener() {
                                    @Override
                                    public void onClick() {
                                    }
                                }
                        );
                    } catch (Exception e) {
                        // A failure to show the dialog is only logged, and the screen stays as it
                        // is.
                        Log.e(TAG, e.getMessage());
                    }

                } else {
                    sptxtErrorSpiel.setVisibility(View.GONE);
                    progressDialogHelper.show();
                    getPresenter().verifyAccount(getAccountNo());
                }
            }
        } else {
            if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
                networkErrorDialog = DialogUtils.showNetworkError(this, getSupportFragmentManager());
            }
        }
    }

    /**
     * True when the trimmed input has at least mMinLength characters; with a minimum of 3, "028"
     * passes and "02" does not.
     */
    private boolean isValidInput() {
        return spetAcct.getText().toString().trim().length() >= mMinLength;
    }


    /**
     * Keeps the field focused with a visible cursor while the text changes; focusEditText hides
     * the cursor again after the change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        spetAcct.requestFocus();
        spetAcct.setCursorVisible(true);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        spetAcct.requestFocus();
        spetAcct.setCursorVisible(true);
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Reacts only to the account field's own buffer; an empty field shows the example hint and
        // hides the clear icon.
        if (editable == spetAcct.getText()) {

            if (ValidationUtils.isEmpty(spetAcct.getText().toString())) {
                spetAcct.setHint(getString(R.string.nominate_account_prepaid_wifi_number_example));
                imgClear.setVisibility(View.INVISIBLE);
            } else {
                spetAcct.setHint("");
                imgClear.setVisibility(View.VISIBLE);
            }
            spbtnSubmit.setEnabled(isValidInput());

            // Any edit hides an error message that is being shown.
            sptxtErrorSpiel.setVisibility(View.GONE);
        }
        focusEditText(spetAcct);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focusEditText(spetAcct);
    }

    /**
     * Clears stored IntermediaryData each time the screen returns, so onClickSubmit starts from a
     * fresh holder rather than data from an earlier attempt.
     */
    @Override
    public void onResume() {
        super.onResume();

        IntermediaryDataUtil.clearIntermediaryDatas();

        focusEditText(spetAcct);
    }

    /**
     * Marks the field as focused, activated and pressed, with the cursor hidden and the selection
     * at the end, so keyboard digits always append.
     */
    private void focusEditText(EditText editText) {
        editText.requestFocus();
        editText.setActivated(true);
        editText.setPressed(true);
        editText.setCursorVisible(false);
        editText.setSelection(editText.getText().length());
    }

    void onClickBack() {
        onBackPressed();
    }

    void onClickHelp() {
        DialogUtils.showGettingStartedHelp(this, getSupportFragmentManager(), null);
    }

    /**
     * Saves the account type and the returned email and mobile data, then routes the flow.
     * POSTPAID goes to security questions when both mobile and email are empty, and to account
     * verification otherwise. Other types request an OTP through the presenter, unless
     * ExhaustionUtil reports every prepaid verification medium used up, which opens the prepaid
     * exhaustion screen instead. During the OTP request the progress dialog stays up until
     * onSuccessOtp or onFailOtp hides it.
     */
    @Override
    public void onSuccessVerifyAccount(VerifyAccountResponse response) {
        Log.i(TAG, "onSuccessVerifyAccount");
        String type = response.getResults().getType();

        LoginStatePrefs.setAccntType(getAccountNo(), type);

        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();

        if (null == intermediaryData) {
            intermediaryData = new IntermediaryData();
        }

        intermediaryData.setAccountNum(acct);
        intermediaryData.setShouldAskEmail(response.getResults().shouldAskEmail());
        intermediaryData.setShouldAskMobile(response.getResults().shouldAskMobile());
        intermediaryData.setEmail(response.getResults().getEmail());
        intermediaryData.setMobileNumber(response.getResults().getMobileNumber());

        intermediaryData.save();

        if (response.getResults().getType().equals("POSTPAID")) {
            progressDialogHelper.hide();
            // security questions or postpaid verify
            if (hasNoEmailAndMobile(response.getResults())) {
                gotoSecurityQuestions();
            } else {
                gotoVerifyAccount();
            }
        } else {
            // go to verify otp
            if (!ExhaustionUtil.isAllPrepaidVerMediumExhausted(acct)) {
                String deviceId = AppUtils.getDeviceID(getApplicationContext());
                getPresenter().sendOtp(getAccountNo(), false, true, deviceId);

            } else {
                progressDialogHelper.hide();

                Intent intent = new Intent(this, ExhaustVerifPrepaidActivity.class);
                intent.putExtra("extra_acct", acct);
                startActivity(intent);
            }

        }
    }

    /**
     * In this intent, from_update_accnt carries the account number string.
     */
    private void gotoVerifyAccount() {
        Log.i(TAG, "gotoVerifyAccount");

        Intent intent = new Intent(this, VerifyAccountActivity.class);
        intent.putExtra(EXTRA_FROM_FORGOTPIN, fromForgotPin);

        if (fromUpdateAccnt) {
            intent.putExtra("from_update_accnt", acct);
        }

        intent.putExtra("exhaust_redirect", "from_nominate");
        startActivity(intent);

        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    private void gotoSecurityQuestions() {
        Log.i(TAG, "gotoSecurityQuestions");
        Intent intent = new Intent(this, SecurityQuestionsActivity.class);

        if (fromUpdateAccnt) {
            intent.putExtra("from_update_accnt", acct);
        }

        startActivity(intent);
    }

    /**
     * True only when both the mobile number and the email are empty according to ValidationUtils.
     */
    private boolean hasNoEmailAndMobile(VerifyAccountData results) {
        return ValidationUtils.isEmpty(results.getMobileNumber()) &&
                ValidationUtils.isEmpty(results.getEmail());
    }

    /**
     * A null error opens the postpaid exhaustion screen. Otherwise a network error dialog is shown
     * when ResponseUtil classifies the error as network, and a request error dialog in every other
     * case.
     */
    @Override
    public void onFailVerifyAccount(Throwable error) {
        Log.i(TAG, "onFailVerifyAccount");
        progressDialogHelper.hide();
        sptxtErrorSpiel.setVisibility(View.GONE);

        //throw to exhaustallpostpaid
        if (error == null) {
            goToExhauseAllPostpaid();
        } else if (ResponseUtil.isNetworkError(error)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    /**
     * Starts the exhaustion screen in a cleared new task and finishes this one, so back cannot
     * return to nomination.
     */
    private void goToExhauseAllPostpaid() {
        Intent intent = new Intent(this, ExhaustVerifPostpaidAllActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("exhaust_redirect", "from_nominate");
        startActivity(intent);

        finish();
    }

    /**
     * Shows the error message view without setting its text, so it shows whatever text it already
     * holds.
     */
    @Override
    public void onInvalidAccount() {
        Log.i(TAG, "onInvalidAccount");
        progressDialogHelper.hide();
        sptxtErrorSpiel.setVisibility(View.VISIBLE);
    }

    /**
     * The forgot-pin flow opens OTP entry and finishes this screen; the nomination flow opens
     * SecureAppActivity and leaves this screen on the back stack.
     */
    @Override
    public void onSuccessOtp(SendOtpResponse response) {
        Log.i(TAG, "onSuccessOtp");
        progressDialogHelper.hide();

        if (fromForgotPin) {
            Intent intent = new Intent(this, VerifyOtpActivity.class);
            intent.putExtra(EXTRA_FROM_FORGOTPIN, fromForgotPin);
            startActivity(intent);

            finish();
        } else {
            goToModemSelectionActivity();
        }
    }

    @Override
    public void onFailOtp(Throwable error) {
        progressDialogHelper.hide();

        if (ResponseUtil.isNetworkError(error)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    /**
     * Releases the progress dialog helper every time the activity stops, not only when it is
     * destroyed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        progressDialogHelper.onDestroy();
    }

    /**
     * Passes the submitted number as mob_num, with verif_type set to nominate.
     */
    private void goToModemSelectionActivity() {
        Intent intent = new Intent(this, SecureAppActivity.class);
        intent.putExtra("verif_type", "nominate");
        intent.putExtra("mob_num", acct);
        Log.e(TAG, "data:" + acct);
        startActivity(intent);
    }
}
