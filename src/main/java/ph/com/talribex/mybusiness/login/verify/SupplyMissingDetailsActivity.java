/*
 * Collects an email address or mobile number for the account and submits it through the presenter,
 * either during registration (action 0) or from profile add, edit and verify screens. onCreate
 * reads the intent extras, attaches text watchers that enable submit only for valid input, and
 * sets labels for the chosen field and action. onClickSubmit picks a user id, compares the input
 * with cached account details, and then shows an "already exists" dialog, goes straight to
 * verification, or sends an update request. Presenter callbacks route to PIN verification, the
 * customize-profile screen or an exhaust screen. onActivityResult forwards child results or
 * switches the screen into add mode, and the field and action values set in onCreate drive almost
 * every branch.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.emailmobileupdate.AccountPinVerificationActivity;
import ph.com.talribex.mybusiness.emailmobileupdate.AccountVerificationExhaustActivity;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.AccountUpdateData;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.CustomizeProfileActivity;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Activity for supplying email / mobile
 */

public class SupplyMissingDetailsActivity extends MvpActivity<SupplyMissingDetailsView, SupplyMissingDetailsPresenter>
        implements SupplyMissingDetailsView {

    /**
     * Intent extra keys read in onCreate. EXTRA_ACCT_FIELD carries a serialized Field, and
     * EXTRA_ACTION carries an int that defaults to 0, which this class treats as the registration
     * flow.
     */
    public static final String EXTRA_ACCT_FIELD = "acct_field";
    public static final String EXTRA_SHOULD_VERIFY = "should_verify";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_DEFAULT_EMAIL = "default_email";
    public static final String EXTRA_DEFAULT_MOBILE = "default_mobile";

    /**
     * Values expected in EXTRA_ACTION; they choose the labels in setupEmailUI and setupMobileUI
     * and the branches in onClickSubmit and proceedToVerification.
     */
    public static final int REQUEST_ADD_EMAIL = 1001;
    public static final int REQUEST_ADD_MOBILE = 1002;
    public static final int REQUEST_VERIFY_EMAIL = 1003;
    public static final int REQUEST_VERIFY_MOBILE = 1004;
    public static final int REQUEST_EDIT_EMAIL = 1005;
    public static final int REQUEST_EDIT_MOBILE = 1006;

    /**
     * Request code for the PIN verification screen. RESULT_RETURN_TO_HOME is a custom result code
     * set on back press and forwarded from child screens.
     */
    public static final int REQUEST_VERIFY = 10001;
    public static final int RESULT_RETURN_TO_HOME = 700;

    /**
     * Replaced by each showLoader call and dismissed by the success, failure and already-verified
     * callbacks.
     */
    private RippleProgressDialog rippleProgressDialog;

    /**
     * Request codes for the exhaust screen. Only a REQUEST_EXHAUST result can switch this screen
     * back into add mode; REQUEST_EXHAUST_ALL falls to the generic branch of onActivityResult,
     * which finishes with the child's result.
     */
    private static final int REQUEST_EXHAUST = 100;
    private static final int REQUEST_EXHAUST_ALL = 101;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;

    @BindView(R.id.pbtn_submit)
    PrimaryButton pbtnSubmit;

    @BindView(R.id.rl_email_field_container)
    RelativeLayout rlEmailFieldContainer;

    @BindView(R.id.rl_mobile_field_container)
    RelativeLayout rlMobileFieldContainer;

    @BindView(R.id.img_email_clear)
    ImageView imgEmailClear;

    @BindView(R.id.img_mobile_clear)
    ImageView imgMobileClear;

    @BindView(R.id.txt_label)
    TextView txtLabel;

    @BindView(R.id.txt_spiel)
    TextView txtSpiel;

    @BindView(R.id.txt_skip)
    TextView txtSkip;

    /**
     * Which input the screen handles. When null, both inputs are watched and both must be valid
     * before submit is enabled.
     */
    private Field field;
    /**
     * 0 for registration, otherwise one of the REQUEST_* codes above; onActivityResult may change
     * it after an exhaust screen returns.
     */
    private int action;

    private String defaultEmail, defaultMobile;

    private boolean shouldVerify;

    /**
     * Not used here except to be passed unchanged to CustomizeProfileActivity.
     */
    private String mFromUpdateAccount;

    /**
     * Exact length a trimmed mobile entry must have; it is loaded from resources.
     */
    private int maxMobileLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_missing_details);

        // Binding must come after setContentView and before any bound view is used below.
        ButterKnife.bind(this);

        field = (Field)getIntent().getSerializableExtra(EXTRA_ACCT_FIELD);
        shouldVerify = getIntent().getBooleanExtra(EXTRA_SHOULD_VERIFY, false);

        this.defaultEmail = getIntent().getStringExtra(EXTRA_DEFAULT_EMAIL);
        this.defaultMobile = getIntent().getStringExtra(EXTRA_DEFAULT_MOBILE);
        action = getIntent().getIntExtra(EXTRA_ACTION, 0);

        mFromUpdateAccount = getIntent().getStringExtra("from_update_accnt");

        maxMobileLength = getResources().getInteger(R.integer.mobile_max_length);

        // Watchers are attached before the setup methods set text, so a prefilled default fires
        // afterTextChanged and the submit button state is computed right away.
        setFieldTextwatchers(field);

        // With a null field neither setup method runs, so labels and container visibility stay as
        // the layout defines them.
        if (field != null){
            if (field == Field.EMAIL){
                setupEmailUI();
            }else if (field == Field.MOBILE_NO){
                setupMobileUI();
            }
        }

        // In registration the back button is hidden, and onBackPressed also ignores the system
        // back key.
        if (isRegistrationFlow())
            imgbtnBack.setVisibility(View.GONE);
        else
            imgbtnBack.setVisibility(View.VISIBLE);
    }

    private boolean isRegistrationFlow(){
        return action == 0;
    }

    /**
     * Each action chooses a title and description. The edit action keeps whatever text is present,
     * and a non-null default then replaces the input and puts the cursor at its end.
     */
    private void setupMobileUI(){
        if (action == 0) {

            etMobile.setText("");
            txtLabel.setText(R.string.add_mobile_title_carousel);
            // Only the registration spiel is rendered from HTML; the profile descriptions are set
            // as plain strings.
            txtSpiel.setText(TextUtils.getHtmlSpannedText(getString(R.string.supply_missing_details_mobile_spiel)));
        }else if (action == REQUEST_ADD_MOBILE){

            etMobile.setText("");
            txtLabel.setText(R.string.add_mobile_title_carousel);
            txtSpiel.setText(getString(R.string.update_mobile_desc_profile));

        }else if (action == REQUEST_EDIT_MOBILE){

            txtLabel.setText(R.string.update_mobile_title_profile);
            txtSpiel.setText(getString(R.string.update_mobile_desc_profile));
        }

        rlEmailFieldContainer.setVisibility(View.GONE);
        rlMobileFieldContainer.setVisibility(View.VISIBLE);

        // After an exhaust result, onActivityResult sets this to an empty string, so this branch
        // leaves the input empty.
        if (defaultMobile != null){
            etMobile.setText(defaultMobile);
            etMobile.setSelection(defaultMobile.length());
        }
    }

    /**
     * Mirrors setupMobileUI and also handles the verify-email action, which uses the confirm title
     * and description.
     */
    private void setupEmailUI(){
        if (action == 0) {

            etEmail.setText("");
            txtLabel.setText(R.string.add_email_title_carousel);
            txtSpiel.setText(TextUtils.getHtmlSpannedText(getString(R.string.supply_missing_details_email_spiel)));

        }else if (action == REQUEST_ADD_EMAIL){

            etEmail.setText("");
            txtLabel.setText(R.string.add_email_title_carousel);
            txtSpiel.setText(getString(R.string.update_email_desc_profile));

        }else if (action == REQUEST_EDIT_EMAIL){

            txtLabel.setText(R.string.update_email_title_profile);
            txtSpiel.setText(getString(R.string.update_email_desc_profile));

        }else if (action == REQUEST_VERIFY_EMAIL){

            txtLabel.setText(R.string.confirm_email_title_profile);
            txtSpiel.setText(getString(R.string.confirm_email_desc_profile));
        }

        rlEmailFieldContainer.setVisibility(View.VISIBLE);
        rlMobileFieldContainer.setVisibility(View.GONE);

        if (defaultEmail != null){
            etEmail.setText(defaultEmail);
            etEmail.setSelection(defaultEmail.length());
        }
    }

    private void setupAllUI(){
        txtSpiel.setText(getString(R.string.supply_missing_details_all_spiel));
        rlEmailFieldContainer.setVisibility(View.VISIBLE);
        rlMobileFieldContainer.setVisibility(View.VISIBLE);
    }

    /**
     * watchers that toggle the clear icons and revalidate input on change
     * */
    private void setFieldTextwatchers(Field fieldType){
        // Only the chosen field gets a watcher; a null field gets watchers on both inputs.
        if (fieldType == Field.MOBILE_NO) {
            etMobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The clear icon appears only for non-blank text. INVISIBLE keeps the icon's
                    // space so the input does not shift when it toggles.
                    if (!ValidationUtils.isEmpty(etMobile.getText().toString().trim())){
                        imgMobileClear.setVisibility(View.VISIBLE);
                    }else{
                        imgMobileClear.setVisibility(View.INVISIBLE);
                    }
                    onValidateInput();
                }
            });
        }else if (fieldType == Field.EMAIL){
            etEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!ValidationUtils.isEmpty(etEmail.getText().toString().trim())){
                        imgEmailClear.setVisibility(View.VISIBLE);
                    }else{
                        imgEmailClear.setVisibility(View.INVISIBLE);
                    }
                    onValidateInput();
                }
            });
        }else { // no specific field: watch both
            etMobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!ValidationUtils.isEmpty(etMobile.getText().toString().trim())){
                        imgMobileClear.setVisibility(View.VISIBLE);
                    }else{
                        imgMobileClear.setVisibility(View.INVISIBLE);
                    }
                    onValidateInput();
                }
            });

            etEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!ValidationUtils.isEmpty(etEmail.getText().toString().trim())){
                        imgEmailClear.setVisibility(View.VISIBLE);
                    }else{
                        imgEmailClear.setVisibility(View.INVISIBLE);
                    }
                    onValidateInput();
                }
            });
        }

    }

    @Optional
    @OnClick(R.id.img_email_clear)
    void onClickClearEmail(){
        etEmail.setText("");
        onValidateInput();
    }

    @Optional
    @OnClick(R.id.img_mobile_clear)
    void onClickClearMobile(){
        etMobile.setText("");
        onValidateInput();
    }

    @Override
    public SupplyMissingDetailsPresenter createPresenter() {
        // Mosby calls this to build the presenter, which gets this activity as its view.
        return new SupplyMissingDetailsPresenter(this);
    }

    @Optional
    @OnClick(R.id.pbtn_submit)
    void onClickSubmit(){

        String userId;

        // During registration there is no logged-in user yet, so the account number comes from
        // intermediary registration data. Otherwise the current user id is used.
        if (action == 0){

            IntermediaryData data = IntermediaryDataUtil.getIntermediaryData();
            userId = data.getAccountNum();

        }else{

            userId = LoginStatePrefs.getCurrentUserId();
        }

        // The cached details feed the duplicate checks for the edit actions below.
        AccountDetailsData details = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(userId);

        if (field == Field.EMAIL){

            String inputEmail = etEmail.getText().toString();

            // Re-entering a value that is already verified shows a dialog instead of sending a
            // request.
            if (action == REQUEST_EDIT_EMAIL && details != null){

                    if (isExistingVerifiedEmail(details, inputEmail)){

                        DialogUtils.showNominatedAlreadyExist(this, getSupportFragmentManager(), null, inputEmail);
                    }else{

                        showLoader();
                        getPresenter().updateAccountDetails(userId, null, inputEmail, null);
                    }

            }else {

                if (action == 0 || action == REQUEST_ADD_EMAIL){
                    showLoader();

                    getPresenter().updateAccountDetails(userId, null, inputEmail, null);

                }else if (action == REQUEST_VERIFY_EMAIL){

                    boolean isSameAsCache = isEmailAlreadyInCache(etEmail.getText().toString());

                    if (isSameAsCache) {
                        proceedToVerification();
                    }else{
                        showLoader();
                        getPresenter().updateAccountDetails(userId, null, inputEmail, null);
                    }
                }
            }

        }else if (field == Field.MOBILE_NO){

            String inputMobile = etMobile.getText().toString();

            if (action == REQUEST_EDIT_MOBILE && details != null){

                if (isExistingVerifiedMobile(details, inputMobile)){

                    // The dialog shows the mobile number in its formatted form, while the raw
                    // input is used for the comparison.
                    DialogUtils.showNominatedAlreadyExist(this, getSupportFragmentManager(), null, TextUtils.getFormattedMobileNumber(inputMobile));

                }else{

                    showLoader();
                    getPresenter().updateAccountDetails(userId, inputMobile, null, null);
                }

            }else{

                if (action == 0 || action == REQUEST_ADD_MOBILE){
                    showLoader();

                    getPresenter().updateAccountDetails(userId, inputMobile, null, null);

                }else if (action == REQUEST_VERIFY_MOBILE){

                    // Same short cut as the email verify branch: if the trimmed input equals the
                    // cached number, no update request is sent.
                    boolean isSameAsCache = isMobileAlreadyInCache(etMobile.getText().toString().trim());

                    if (isSameAsCache){
                        proceedToVerification();
                    }else{
                        showLoader();

                        getPresenter().updateAccountDetails(userId, inputMobile, null, null);
                    }
                }
            }
        }

    }

    /**
     * checks whether email is the same as the saved email in cache
     * */
    private boolean isEmailAlreadyInCache(String email){
        // Trims the input and compares it case-sensitively with the cached value. A null cache
        // value always gives false.
        return email.trim().equals(getEmailAddressFromCache());
    }

    private boolean isMobileAlreadyInCache(String mobile){
        return mobile.trim().equals(getMobileNumberFromCache());
    }

    /**
     * Checks whether the input already is the verified nominated email,
     * or the account email while the nomination is "None" and verified.
     * */
    private boolean isExistingVerifiedEmail(AccountDetailsData details, String toModifiedEmail) {
        return details.getNominations().getEmailNomination().getValue().equals(toModifiedEmail.trim())
                && details.getNominations().getEmailNomination().isVerified()
                ||
                details.getEmailAddress().equals(toModifiedEmail)
                && details.getNominations().getEmailNomination().getValue().equals("None")
                && details.getNominations().getEmailNomination().isVerified();
    }

    /**
     * Same rule as isExistingVerifiedEmail, applied to the mobile nomination and the account
     * mobile number.
     */
    private boolean isExistingVerifiedMobile(AccountDetailsData details, String toModifiedMobile){
        return details.getNominations().getMobileNomination().getValue().equals(toModifiedMobile.trim())
                && details.getNominations().getMobileNomination().isVerified()
                ||
                details.getMobileNumber().equals(toModifiedMobile)
                && details.getNominations().getMobileNomination().getValue().equals("None")
                && details.getNominations().getMobileNomination().isVerified();
    }

    @Optional
    @OnClick(R.id.imgbtn_back)
    void onClickBack(){
        // Routed through onBackPressed so the registration rule also applies to the on-screen
        // button.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In registration, back does nothing. Elsewhere, RESULT_RETURN_TO_HOME is set before
        // finishing so the caller can return home.
        if (!isRegistrationFlow()) {
            setResult(RESULT_RETURN_TO_HOME);
            super.onBackPressed();
        }
    }

    /**
     * Called from the watchers and the clear buttons, so the submit button always reflects the
     * current text.
     */
    private void onValidateInput(){
        if (field == Field.EMAIL){

            if (ValidationUtils.isValidEmail(etEmail.getText().toString())) {
                pbtnSubmit.setEnabled(true);
            }else{
                pbtnSubmit.setEnabled(false);
            }
        }else if (field == Field.MOBILE_NO){

            if (isValidMobile(etMobile.getText().toString())) {
                pbtnSubmit.setEnabled(true);
            }else{
                pbtnSubmit.setEnabled(false);
            }
        }else{
            // With no specific field, submit needs both a valid email and a valid mobile number.
            if (ValidationUtils.isValidEmail(etEmail.getText().toString()) && isValidMobile(etMobile.getText().toString())) {
                pbtnSubmit.setEnabled(true);
            }else{
                pbtnSubmit.setEnabled(false);
            }
        }

    }

    private boolean isValidMobile(String mobile){
        // The length must match exactly. For example, with a limit of 4, "1234 " passes after
        // trimming, while "123" and "12345" do not.
        return !ValidationUtils.isEmpty(mobile) && mobile.trim().length() == maxMobileLength;
    }

    /**
     * on successful update account
     * check whether re-verification, or proceed to the next screen
     * */
    @Override
    public void onSuccessUpdateAccount(AccountUpdateResponse response) {

        // Dismisses the loader directly, with the same effect as hideLoader.
        if (rippleProgressDialog != null) { rippleProgressDialog.dismiss(); }

        if (shouldVerify){

            // The cache is updated from the response before verification starts, so later cache
            // comparisons see the new value. Without verification, the flow moves on to profile
            // customization.
            updateAccountDetails(response);
            proceedToVerification();

        }else{
            proceedToCustomizeProfile();
        }
    }

    private void proceedToVerification(){

        // Email actions send the trimmed email, and mobile add or edit actions send the trimmed
        // number. The result comes back under REQUEST_VERIFY.
        Intent verificationSendActivity = new Intent(this, AccountPinVerificationActivity.class);

        if (action == REQUEST_ADD_EMAIL || action == REQUEST_VERIFY_EMAIL || action == REQUEST_EDIT_EMAIL){
            verificationSendActivity.putExtra("extra_email", etEmail.getText().toString().trim());
        }else if (action == REQUEST_ADD_MOBILE || action == REQUEST_EDIT_MOBILE){
            verificationSendActivity.putExtra("extra_mobile_no", etMobile.getText().toString().trim());
        }

        startActivityForResult(verificationSendActivity, REQUEST_VERIFY);
    }

    /**
     * update cached Account Details
     */
    private void updateAccountDetails(AccountUpdateResponse response) {
        try {
            // update local account details cache
            AccountUpdateData updatedResults = response.getResults();
            // Always reads the logged-in user's cache, not the intermediary account number. The
            // verified flag, editable flag and value from the response are copied into the
            // matching nomination, and the details are saved.
            String userId = LoginStatePrefs.getCurrentUserId();

            AccountDetailsData details = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(userId);

            if (field.equals(Field.EMAIL)) {
                details.getNominations().getEmailNomination()
                        .setVerified(updatedResults.isVerified());
                details.getNominations().getEmailNomination()
                        .setEditable(updatedResults.isEditable());
                details.getNominations().getEmailNomination()
                        .setValue(updatedResults.getValue());
            } else if (field.equals(Field.MOBILE_NO)) {
                details.getNominations().getMobileNomination()
                        .setVerified(updatedResults.isVerified());
                details.getNominations().getMobileNomination()
                        .setEditable(updatedResults.isEditable());
                details.getNominations().getMobileNomination()
                        .setValue(updatedResults.getValue());

            }

            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(
                    LoginStatePrefs.getCurrentUserId(), details);

        } catch (NullPointerException e) {
            Log.i(getLocalClassName(), "No AccountDetailsData");
        }
    }

    private void proceedToCustomizeProfile(){

        // Records that the add email/mobile step was shown and saves this before the next screen
        // starts. This activity itself is not finished.
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
        intermediaryData.setAddEmailMobileShown(true);
        IntermediaryDataUtil.saveIntermediaryData(intermediaryData);

        Intent intent = new Intent(this, CustomizeProfileActivity.class);
        intent.putExtra("from_update_accnt", mFromUpdateAccount);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.fade_out);
    }

    @Override
    public void onAccountAlreadyVerified() {

        hideLoader();

        // During registration, an already-verified value needs no further step, so the flow moves
        // on to profile customization.
        if (isRegistrationFlow()){
            proceedToCustomizeProfile();

        }else{

            if (field == Field.EMAIL){
                // The local nomination is marked verified with the entered value so the cache
                // agrees with the server. Closing the dialog then finishes with RESULT_OK.
                overrideEmailNominationToVerified(etEmail.getText().toString().trim());

                DialogUtils.showEmailAlreadyVerified(this, getSupportFragmentManager(), new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        exitActivity();
                    }
                }, etEmail.getText().toString().trim());

            }else if (field == Field.MOBILE_NO){
                overrideMobileNominationToVerified(etMobile.getText().toString().trim());

                DialogUtils.showMobileAlreadyVerified(this, getSupportFragmentManager(), new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        exitActivity();
                    }
                }, etMobile.getText().toString().trim());
            }


        }
    }

    /**
     * The daily-limit case disables "nominate another" and flags isDailyMaxedOut for the exhaust
     * screen.
     */
    @Override
    public void onMaxDailyTriesReached() {

        hideLoader();
        if (isRegistrationFlow()){
            proceedToCustomizeProfile();
        }else {

            if (field.equals(Field.EMAIL)) {
                gotoExhaustActivity("email", etEmail.getText().toString().trim(), false, true, REQUEST_EXHAUST);
            } else if (field.equals(Field.MOBILE_NO)) {
                gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(etMobile.getText().toString().trim()), false, true, REQUEST_EXHAUST);
            }
        }
    }

    /**
     * on reached max try count
     */
    @Override
    public void goToExhaustVerification() {

        hideLoader();

        if (isRegistrationFlow()){
            proceedToCustomizeProfile();

        }else {

            if (field.equals(Field.EMAIL)) {
                gotoExhaustActivity("email", etEmail.getText().toString().trim(), true, REQUEST_EXHAUST);
            } else if (field.equals(Field.MOBILE_NO)) {
                gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(etMobile.getText().toString().trim()), true, REQUEST_EXHAUST);
            }
        }
    }

    /**
     * No "nominate another" is offered, and the result arrives under REQUEST_EXHAUST_ALL, which
     * finishes this screen with the child's result code.
     */
    @Override
    public void goToExhaustVerificationAll() {

        hideLoader();

        if (isRegistrationFlow()){
            proceedToCustomizeProfile();

        }else {

            if (field.equals(Field.EMAIL)) {
                gotoExhaustActivity("email", etEmail.getText().toString().trim(), false, REQUEST_EXHAUST_ALL);
            } else if (field.equals(Field.MOBILE_NO)) {
                gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(etMobile.getText().toString().trim()), false, REQUEST_EXHAUST_ALL);
            }
        }
    }

    /**
     * Convenience overload for the non-daily cases; isDailyMaxedOut defaults to false.
     */
    private void gotoExhaustActivity(String type, String value, boolean showNominateAnother, int requestCode){
        gotoExhaustActivity(type, value, showNominateAnother, false, requestCode);
    }

    /**
     * Callers pass mobile numbers already formatted and emails trimmed. requestCode decides which
     * onActivityResult branch handles the result.
     */
    private void gotoExhaustActivity(String type, String value, boolean showNominateAnother, boolean isDailyMaxedOut, int requestCode){
        Intent exhaustActivity = new Intent(this, AccountVerificationExhaustActivity.class);
        exhaustActivity.putExtra("extra_type", type);
        exhaustActivity.putExtra("extra_nominated_value", value);
        exhaustActivity.putExtra("extra_show_nominate_another", showNominateAnother);
        exhaustActivity.putExtra("extra_is_daily_maxed_out", isDailyMaxedOut);

        startActivityForResult(exhaustActivity, requestCode);
    }


    /**
     * override email nomination to verified
     * */
    private void overrideEmailNominationToVerified(String email){
        // Changes the cache only when an entry exists. The editable flag is left as it was.
        AccountDetailsData data = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (data != null){
            data.getNominations().getEmailNomination().setVerified(true);
            data.getNominations().getEmailNomination().setValue(email);
            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), data);
        }
    }

    private void overrideMobileNominationToVerified(String mobile){
        AccountDetailsData data = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (data != null){
            data.getNominations().getMobileNomination().setVerified(true);
            data.getNominations().getMobileNomination().setValue(mobile);
            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), data);
        }
    }

    /**
     * RESULT_OK tells the caller the value is settled.
     */
    private void exitActivity(){
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailUpdateAccount(Throwable throwable) {

        if (rippleProgressDialog != null) { rippleProgressDialog.dismiss(); }

        // The skip link appears only in registration, so the user can move on to profile
        // customization without supplying the value.
        if (isRegistrationFlow()){
            txtSkip.setVisibility(View.VISIBLE);
        }else{
            txtSkip.setVisibility(View.GONE);
        }

        // Network failures and other request failures show different dialogs.
        if (ResponseUtil.isNetworkError(throwable)){
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        }else{
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_EXHAUST){

            // A return-to-home request is passed up the chain and this screen closes.
            if (resultCode == RESULT_RETURN_TO_HOME){

                setResult(resultCode);
                finish();

            }else{

                // After "nominate another", the action switches from edit or verify to add, and
                // the default is cleared. For example, REQUEST_EDIT_EMAIL becomes
                // REQUEST_ADD_EMAIL, setupEmailUI empties the input, and the watcher disables
                // submit.
                if (resultCode == RESULT_OK){
                    if (field.equals(Field.EMAIL)){
                        action = REQUEST_ADD_EMAIL;
                        defaultEmail = "";
                        setupEmailUI();
                    }else if (field.equals(Field.MOBILE_NO)){
                        action = REQUEST_ADD_MOBILE;
                        defaultMobile = "";
                        setupMobileUI();
                    }
                }
            }

        }else if (requestCode == REQUEST_VERIFY){

            // Any other verification result leaves this screen open so the user can change the
            // value and resubmit.
            if (resultCode == RESULT_OK || resultCode == RESULT_RETURN_TO_HOME){
                setResult(resultCode);
                finish();
            }
        }else{
            // Any other request code, including REQUEST_EXHAUST_ALL, finishes with the child's
            // result code.
            setResult(resultCode);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.txt_skip)
    void onClickSkip(){
        // Reachable only after a failed update during registration, because onFailUpdateAccount
        // shows the link only then.
        proceedToCustomizeProfile();
    }

    private void showLoader(){
        // A new dialog is created for each request; the field holds the latest one so the
        // callbacks can dismiss it.
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(this.getSupportFragmentManager());
    }

    private void hideLoader(){
        if (rippleProgressDialog != null){
            rippleProgressDialog.dismiss();
        }
    }

    /**
     * retrieve email address from account details data in cache
     */
    private String getEmailAddressFromCache() {
        String cacheEmail = null;

        AccountDetailsData account = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());

        if(!account.getNominations().getEmailNomination().getValue().equalsIgnoreCase("None")) {
            cacheEmail = account.getNominations().getEmailNomination().getValue();
        } else {
            if(!account.getEmailAddress().equalsIgnoreCase("None")) {
                cacheEmail = account.getEmailAddress();
            }
        }

        return cacheEmail;
    }

    /**
     * Retrieve mobile number from account details data in cache
     */
    private String getMobileNumberFromCache(){
        // Same fallback order as getEmailAddressFromCache: the nominated number, then the account
        // number, then null when both are "None".
        String cacheNum = null;

        AccountDetailsData account = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());

        if(!account.getNominations().getMobileNomination().getValue().equalsIgnoreCase("None")) {
            cacheNum = account.getNominations().getMobileNomination().getValue();
        } else {
            if(!account.getMobileNumber().equalsIgnoreCase("None")) {
                cacheNum = account.getMobileNumber();
            }
        }

        return cacheNum;
    }
}
