/*
 * Collects a 4-digit verification code through an on-screen number keyboard and OTP field, hands
 * it to the presenter for verification, and routes to the next screen based on account type and
 * launch flags. Account number, type, contact details and temporary token come from the local
 * account record when an account extra is passed, and from the stored intermediary login data
 * otherwise. A countdown timer decides whether the timer text or the resend link is visible, and
 * each successful resend rebuilds it. Presenter outcomes come back through the VerifyOtpView
 * callbacks, which hide progress indicators and start follow-up activities.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.NumberKeyboard;
import ph.com.talribex.mybusiness.custom.view.OtpEdittext;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.prepaidwifi.PrepaidWifiFeatures;
import ph.com.talribex.mybusiness.landing.prepaidwifi.SuccessFree10GBActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidAllActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPrepaidActivity;
import ph.com.talribex.mybusiness.login.secure.SecureAppActivity;
import ph.com.talribex.mybusiness.login.util.VerificationMedium;
import ph.com.talribex.mybusiness.login.verify.util.OtpInputListener;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.Base64Utils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.MiscUtils;
import ph.com.talribex.mybusiness.utils.NetworkUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * Serves as the Mosby MVP view for VerifyOtpPresenter and also listens to the number keyboard and
 * to the OTP field, so key taps and completed input both arrive here.
 */
public class VerifyOtpActivity extends MvpActivity<VerifyOtpView, VerifyOtpPresenter> implements VerifyOtpView, NumberKeyboard.KeyboardListener, OtpInputListener {
    public static final String TAG = VerifyOtpActivity.class.getSimpleName();
    /**
     * When true, an existing account is being verified rather than a login in progress; this
     * switches the header text, the timer's start time, skip visibility and what happens after a
     * successful verification.
     */
    public static final String EXTRA_VERIFY = "extra_verify_account";
    public static final String EXTRA_VERIFY_PAYMENT = "extra_verify_payment";
    public static final String EXTRA_HAS_ACTIVITY_RESULT = "extra_has_activity_result";
    public static final String PREPAID_WIFI_FEATURE = "prepaid_wifi_feature";
    public static final String EXTRA_FROM_FORGOTPIN = "from_forgotpin";

    /**
     * MOBILE_NUMBER and EMAIL are inserted into the postpaid prompt as the label of the medium the
     * code was sent to.
     */
    private static final String MOBILE_NUMBER = "mobile number";
    private static final String EMAIL = "email";
    public static final String EXTRA_OTP_MEDIUM = "extra_otp_medium";
    public static final String EXTRA_ACCT = "extra_acct";
    public static final String EXTRA_HASH = "hash";
    private static final String MODEM_URL = "http://192.168.1.1";
    /**
     * Temporary token passed with every verify call; it comes from intermediary data or from
     * LoginStatePrefs keyed by the account number.
     */
    private String tempToken;
    private String acctType;
    private String acct;
    private String mobile;
    private String mEmail;
    private boolean verifyAccount;
    /**
     * Full resend countdown in milliseconds, taken from a minutes resource chosen by account type.
     */
    private long baseDuration;
    private boolean hasActivityResult;
    private boolean fromLanding = false;
    /**
     * Set from the intent only in the postpaid branch of updateSpiels, and defaulted to MOBILE_NO
     * when the first complete code arrives without it.
     */
    private VerificationMedium verificationMedium;
    private ProgressDialogHelper progressDialog;
    private String hash;
    private CountDownTimer timeoutTimer;
    private SimpleDialog networkErrorDialog;
    private String prepaidWifiFeature;
    private String fromPage;
    private String fromUpdateAccount;
    private boolean fromForgotPin = false;


    /**
     * Calls the helper's onDestroy on every stop, while the helper itself is built only once, in
     * onCreate.
     */
    @Override
    protected void onStop(){
        super.onStop();
        progressDialog.onDestroy();
    }

    /**
     * ButterKnife fills these views in onCreate right after setContentView; they are null before
     * that call.
     */
    @BindView(R.id.sptxt_error_spiel)
    TextView sptxtErrorSpiel;
    @BindView(R.id.nkb_otp)
    NumberKeyboard nkbOtp;
    @BindView(R.id.otp)
    OtpEdittext otp;
    @BindView(R.id.sptxt_prompt)
    TextView sptxtPrompt;
    @BindView(R.id.sptxt_mobile_no)
    TextView sptxtMobileNo;
    @BindView(R.id.lv_scroll)
    ScrollView svContents;
    @BindView(R.id.sptxt_otp_header)
    TextView sptxtOtpHeader;
    @BindView(R.id.sptxt_prepaid_otp_header)
    TextView sptxtPrepaidOtpHeader;
    @BindView(R.id.sptxt_prepaid_spiel)
    TextView sptxtPrepaidSpiel;
    @BindView(R.id.sptxt_skip)
    TextView sptxtSkip;
    @BindView(R.id.ll_postpaid_container)
    LinearLayout llPostpaidContainer;
    @BindView(R.id.ll_prepaid_container)
    LinearLayout llPrepaidContainer;
    @BindView(R.id.sptxt_timer)
    TextView sptxtTimer;
    @BindView(R.id.sptxt_resend)
    TextView sptxtResend;
    @BindView(R.id.txt_open_modem_dashboard)
    TextView txtOpenModemDashboard;

    private RippleProgressDialog rippleProgressDialog;
    private String mVerifType;

    private final ModemView modemView = new ModemView() {
        @Override
        public void isReachable(String url, boolean isReachable) {
            dismissRippleProgress();
            if (isReachable) {
                MiscUtils.openUrl(getBaseContext(), String.format("http://%s", url));
            } else {
                startActivity(new Intent(getBaseContext(), ModemErrorActivity.class));
            }
        }
    };

    /**
     * Ping callback for onLaunchModemInstructions. In both cases it opens ModemSelectionActivity,
     * adding the detected address as "extra_detected_address" only when it was reachable.
     */
    private final ModemView modemViewInstructions = new ModemView() {
        @Override
        public void isReachable(String url, boolean isReachable) {
            dismissRippleProgress();
            dismissRippleProgress();
            if (isReachable) {
                Intent intent = new Intent(getBaseContext(), ModemSelectionActivity.class);
                intent.putExtra("extra_detected_address", url);
                startActivity(intent);
            } else {
                startActivity(new Intent(getBaseContext(), ModemSelectionActivity.class));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Created before the extras are read, because later callbacks call show and hide on it
        // without checking for null.
        progressDialog = new ProgressDialogHelper(this);

        // Each flag keeps its default (false or null) when the intent has no extras bundle.
        if(getIntent().getExtras() != null) {
            Log.e(TAG, "VOA1");
            verifyAccount = getIntent().getBooleanExtra(EXTRA_VERIFY, false);
            hash = getIntent().getExtras().getString(EXTRA_HASH);
            fromUpdateAccount = getIntent().getExtras().getString("from_update_accnt");
            fromPage = getIntent().getExtras().getString("exhaust_redirect");
            fromForgotPin = getIntent().getExtras().getBoolean(EXTRA_FROM_FORGOTPIN);
            acct = getIntent().getExtras().getString(EXTRA_ACCT);
            hasActivityResult = getIntent().getBooleanExtra(EXTRA_HAS_ACTIVITY_RESULT, false);
            mVerifType = getIntent().getStringExtra("extra_verif_type");
        }
        // With no account extra, every account field comes from the intermediary data. With one,
        // the AccountDao record supplies the type, email and mobile are filled only for POSTPAID,
        // and the token is read from prefs for that account. The postpaid prompt in updateSpiels
        // is the only place that reads email and mobile.
        if (acct == null) {
            Log.e(TAG, "VOA2");
            IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
            acct = intermediaryData.getAccountNum();
            acctType = intermediaryData.getAccountType();
            mEmail = intermediaryData.getEmail();
            mobile = intermediaryData.getMobileNumber();
            tempToken = intermediaryData.getTempAccessToken();
        }else{
            Log.e(TAG, "VOA3");
            Account user = AccountDao.getUserById(acct);
            acctType = user.getAccountType();
            if(acctType.equals("POSTPAID")) {
                mEmail = user.getEmail();
                mobile = user.getMobileNum();
            }
            tempToken = LoginStatePrefs.getTempToken(acct);
        }
        Log.i("Used Acct", acct);
        // Starts as the NONE feature and is replaced only when the intent carries a feature
        // string.
        prepaidWifiFeature = PrepaidWifiFeatures.NONE.getFeature();
        if(getIntent().getStringExtra(PREPAID_WIFI_FEATURE) != null) {
            prepaidWifiFeature = getIntent().getStringExtra(PREPAID_WIFI_FEATURE);
            Log.e(TAG, "VOA4");
        }
        if(getIntent().hasExtra("FROM_LANDING")){
            fromLanding = getIntent().getBooleanExtra("FROM_LANDING", false);
            Log.e(TAG, "VOA5");
        }
        // Runs before onResume calls updateSpiels, so the container visibility it checks is still
        // the one set in the layout.
        setOtpActivityHeader();
        sptxtResend.setPaintFlags(sptxtResend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        nkbOtp.setKeyboardListener(this);
        otp.setInputListener(this);
        // Clears any long-click listener on the OTP field.
        otp.setOnLongClickListener(null);
        // Both setup calls read verifyAccount and acctType, so they must run after the account
        // fields above have been assigned.
        setUpTimer();
        setUpSkippable();
    }
    /**
     * Posted to the view's queue so the scroll runs after layout, once the ScrollView knows its
     * content height.
     */
    private void scrollContentsToBottom() {
        svContents.post(new Runnable() {
            @Override
            public void run() {
                svContents.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks do not keep writing into views of a destroyed
        // activity.
        stopTimer();
    }

    @OnClick(R.id.btn_back_otp)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one goToExhaustPostpaid uses; an OK result from that screen is
        // passed on with an empty intent and this screen closes. Every other result is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK){
            Log.e(TAG, "VOA6");
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @OnClick(R.id.sptxt_skip)
    void onClickSkip() {
        // Only after the user confirms the skip prompt is the ripple loader shown and a silent OTP
        // requested; the silent-login callbacks further down dismiss that loader.
        DialogUtils.showSkipVerificationPrompt(this,
                getSupportFragmentManager(),
                acct,
                () -> {
                    rippleProgressDialog = new RippleProgressDialog();
                    rippleProgressDialog.show(getSupportFragmentManager());
                    getPresenter().sendSilentOtp(acct);
                    Log.e(TAG, "VOA7");
                });
    }

    @OnClick(R.id.txt_show_instructions)
    void onClickShowInstructions() {
        // Opens the modem selection screen directly, with a slide-up animation and no reachability
        // check.
        startActivity(new Intent(this, ModemSelectionActivity.class));
        overridePendingTransition(R.anim.slide_up, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the visible panel and prompt match the intent and the
        // account type.
        updateSpiels();
    }

    @Override
    public VerifyOtpPresenter createPresenter() {
        // Mosby calls this to build the presenter, which gets the application context rather than
        // the activity.
        return new VerifyOtpPresenter(getApplicationContext());
    }

    private void updateSpiels() {
        Log.e(TAG, "VOA8");
        // The LOAD_ACTIVATION feature forces the prepaid panel whatever the account type.
        // Otherwise POSTPAID shows the postpaid panel, and every other type falls through to the
        // prepaid one.
        if (prepaidWifiFeature != null && prepaidWifiFeature.equals(PrepaidWifiFeatures.LOAD_ACTIVATION.getFeature())) {
            showPrepaidSpiel();
            sptxtPrepaidSpiel.setMovementMethod(LinkMovementMethod.getInstance());

            if(prepaidWifiFeature.equalsIgnoreCase(PrepaidWifiFeatures.LOAD_ACTIVATION.getFeature())){
                sptxtPrepaidOtpHeader.setText(getString(R.string.verify_your_account_to_proceed));
            }
        } else if(acctType.equals("POSTPAID")) {
            showPostpaidSpiel();
            // The medium is read here on each resume. MOBILE_NO gives a prompt with the "mobile
            // number" label and the masked mobile. Any other value, including null, gives the
            // "email" label and the masked email.
            verificationMedium = (VerificationMedium) getIntent().getSerializableExtra(EXTRA_OTP_MEDIUM);
            if (verificationMedium == VerificationMedium.MOBILE_NO) {
                sptxtPrompt.setText(getString(R.string.please_enter_the_4_digit_verification_code_sent_to_your, MOBILE_NUMBER, TextUtils.getMaskedNumber(mobile)));
            } else {
                sptxtPrompt.setText(getString(R.string.please_enter_the_4_digit_verification_code_sent_to_your, EMAIL, TextUtils.getMaskedEmail(mEmail)));
            }
        } else {
            showPrepaidSpiel();
            sptxtPrepaidSpiel.setMovementMethod(LinkMovementMethod.getInstance());

            if(prepaidWifiFeature.equalsIgnoreCase(PrepaidWifiFeatures.LOAD_ACTIVATION.getFeature())){
                sptxtPrepaidOtpHeader.setText(getString(R.string.verify_your_account_to_proceed));
            }
        }
    }

    private void showPrepaidSpiel(){
        // The two panels are exclusive; setOtpActivityHeader and the header updates here depend on
        // which one is visible.
        llPostpaidContainer.setVisibility(View.GONE);
        llPrepaidContainer.setVisibility(View.VISIBLE);
        setModemLink();
    }

    private void showPostpaidSpiel(){
        llPrepaidContainer.setVisibility(View.GONE);
        llPostpaidContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.txt_open_modem_dashboard)
    void onClickPrepaidModemDashboard() {
        onLaunchModemDashboard();
    }

    /**
     * In the login flow the start time lives in intermediary data, so reopening the screen
     * continues the same countdown. A zero timestamp means none is stored yet, and one older than
     * 24 hours is reset to now. The verify flow always starts from now. Example: a 5-minute
     * resource gives 300000 ms; if the stored start was 120000 ms ago, the timer runs for 180000
     * ms.
     */
    private void setUpTimer(){
        long startedAt;
        if(!verifyAccount) {
            Log.e(TAG, "VOA9");
            IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
            // The login flow takes the account type from intermediary data, not from acctType.
            if (intermediaryData.getAccountType().equals("POSTPAID"))
                baseDuration = TimeUnit.MINUTES.toMillis(getResources()
                        .getInteger(R.integer.postpaid_otp_resend_timer_minutes));
            else
                baseDuration = TimeUnit.MINUTES.toMillis(getResources()
                        .getInteger(R.integer.prepaid_otp_resend_timer_minutes));

            if (intermediaryData.getOtpTimestamp() == 0) {
                intermediaryData.setOtpTimestamp(System.currentTimeMillis());
                IntermediaryDataUtil.saveIntermediaryData(intermediaryData);
            } else if((intermediaryData.getOtpTimestamp() + (1000 * 60 * 60 * 24)) < System.currentTimeMillis()) {
                // Stored timestamp is older than a day, restart the timer
                intermediaryData.setOtpTimestamp(System.currentTimeMillis());
                IntermediaryDataUtil.saveIntermediaryData(intermediaryData);
            }
            startedAt = intermediaryData.getOtpTimestamp();
        } else {
            Log.e(TAG, "VOA10");
            if(acctType.equals("POSTPAID"))
                baseDuration = TimeUnit.MINUTES.toMillis(getResources()
                        .getInteger(R.integer.postpaid_otp_resend_timer_minutes));
            else
                baseDuration = TimeUnit.MINUTES.toMillis(getResources()
                        .getInteger(R.integer.prepaid_otp_resend_timer_minutes));
            startedAt = System.currentTimeMillis();
        }
        // If more than baseDuration has passed, the value is negative, and CountDownTimer then
        // calls onFinish at once, so the resend link shows right away.
        startTimer(baseDuration - (System.currentTimeMillis() - startedAt));
    }
    @Override
    public void onClickNum(int num) {
        // Digits are accepted only while fewer than 4 are present. The error text is hidden only
        // while at most 2 are entered, so typing the 4th digit leaves any shown error in place
        // until onCompletedInput runs.
        if(String.valueOf(otp.getValue()).trim().length() < 4) {

            if (String.valueOf(otp.getValue()).trim().length() < 3) {
                sptxtErrorSpiel.setVisibility(View.INVISIBLE);
            }
            otp.onReceiveDigit(num);
        }
    }

    @Override
    public void onClickErase() {
        // Any edit to the code hides the previous error message.
        sptxtErrorSpiel.setVisibility(View.INVISIBLE);
        otp.onClickErase();
    }

    /**
     * Receives the finished code from the OTP field. Postpaid accounts send the medium label that
     * matches where the code went. Prepaid accounts always send MOBILE_NUMBER, through the
     * forgot-PIN call when that flag is set. The progress dialog shown here is hidden by the
     * presenter callbacks.
     */
    @Override
    public void onCompletedInput(String otp) {
        if(NetworkUtils.isNetworkConnectedOrConnecting(this)) {
            sptxtErrorSpiel.setVisibility(View.INVISIBLE);
            progressDialog.show();
            // Prepaid screens never read the medium from the intent, so it is still null here and
            // defaults to mobile.
            if (verificationMedium == null) {
                verificationMedium = VerificationMedium.MOBILE_NO;
            }
            if(acctType.equals("POSTPAID")) {
                if(verificationMedium.equals(VerificationMedium.MOBILE_NO)){

                    getPresenter().verifyOtp(acct, tempToken, otp, "MOBILE_NUMBER");
                }else {
                    getPresenter().verifyOtp(acct, tempToken, otp, "EMAIL_ADDRESS");
                }
            }else {
                Log.e(TAG, "VOA11");
                if(fromForgotPin) {
                    getPresenter().verifyPrepaidOtpFromForgotPin(acct, tempToken, otp, "MOBILE_NUMBER");
                }else {
                    getPresenter().verifyPrepaidOtp(acct, tempToken, otp, "MOBILE_NUMBER");
                }
            }
        } else {
            // Confirming the dialog empties the OTP boxes so the code can be typed again.
            DialogUtils.showNetworkError(this, getSupportFragmentManager(),
                    () -> VerifyOtpActivity.this.otp.clearAll());
        }
    }
    @OnClick(R.id.sptxt_resend)
    void onClickResend() {
        // For a mobile resend the two flags are passed as false, true, and for an email resend as
        // true, false. Prepaid accounts always use the mobile form. The device ID goes with every
        // request.
        if(NetworkUtils.isNetworkConnectedOrConnecting(this)) {
            IntermediaryDataUtil.getIntermediaryData();
            String deviceId = AppUtils.getDeviceID(getApplicationContext());
            if(acctType.equals("POSTPAID")) {
                if (verificationMedium.equals(VerificationMedium.MOBILE_NO)) {
                    progressDialog.show();
                    getPresenter().sendOtp(acct, false, true, deviceId);
                } else if(verificationMedium.equals(VerificationMedium.EMAIL)){
                    progressDialog.show();
                    getPresenter().sendOtp(acct, true, false, deviceId);
                }
            }else {
                progressDialog.show();
                getPresenter().sendOtp(acct, false, true, deviceId);
            }
            // The error is hidden as soon as the request is sent; the result arrives in
            // onSuccessOtp or onFailOtp.
            sptxtErrorSpiel.setVisibility(View.INVISIBLE);
        } else {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        }
    }

    /**
     * Joins the trimmed account number and code with a colon, turns the text into UTF-8 bytes and
     * hands them to Base64Utils.encrypt. Example: "123 " and " 4567" become "123:4567" before
     * encoding.
     */
    private String generateBase64OtpAcct(String accountNumber, String otpCode) {
        String toEncrypt = accountNumber.trim() + ":" + otpCode.trim();
        String encoded = Base64Utils.encrypt(toEncrypt.getBytes(Charset.forName("UTF-8")));
        return encoded;
    }

    /**
     * Stops the countdown and replaces the timer with the "send a new code" link, so the user can
     * request another code at once. It also empties the boxes and asks the presenter to count a
     * retry for the current medium.
     */
    public void displayInvalidOtp(){
        stopTimer();
        sptxtErrorSpiel.setVisibility(View.VISIBLE);
        showErrResend();
        otp.clearAll();
        getPresenter().updateRetryCount(verificationMedium);
    }

    private void showErrResend(){
        sptxtTimer.setVisibility(View.GONE);
        sptxtResend.setVisibility(View.VISIBLE);
        sptxtResend.setText(getString(R.string.send_a_new_verification_code));
    }

    private void setOtpActivityHeader(){
        // The header text depends on verifyAccount; which header view gets it depends on whether
        // the postpaid container is visible at this moment.
        if(verifyAccount) {
            Log.e(TAG, "VOA12");
            if(llPostpaidContainer.getVisibility() == View.VISIBLE) {
                sptxtOtpHeader.setText(getString(R.string.verify_your_account_first));
            } else {
                sptxtPrepaidOtpHeader.setText(getString(R.string.verify_your_account_first));
            }
        } else {
            Log.e(TAG, "VOA13");
            if(llPostpaidContainer.getVisibility() == View.VISIBLE) {
                sptxtOtpHeader.setText(getString(R.string.almost_there));
            }else {
                sptxtPrepaidOtpHeader.setText(getString(R.string.almost_there));
            }
        }
        scrollContentsToBottom();
    }

    private void setUpSkippable() {
        // Skip shows only in the login flow, outside forgot-PIN, and only for PREPAID accounts.
        // POSTPAID hides it, and any other type keeps the layout's default visibility.
        if((verifyAccount) || (fromForgotPin)) {
            sptxtSkip.setVisibility(View.INVISIBLE);
        } else {
            if (acctType.equals("POSTPAID")) {
                sptxtSkip.setVisibility(View.INVISIBLE);
            } else if (acctType.equals("PREPAID")) {
                sptxtSkip.setVisibility(View.VISIBLE);
            }
        }

    }


// ----------------------------------------------------------------------------------------
    // View methods
    private void showLoader() {
        // Each call builds a new dialog and overwrites the reference, so hideLoader can dismiss
        // only the most recent one.
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getSupportFragmentManager());
    }

    private void hideLoader() {
        // The reference is null until a loader has been shown once.
        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessOtp(SendOtpResponse response) {
        Log.e(TAG, "VOA14");
        progressDialog.hide();
        // After a resend, the login flow's stored send time is renewed to now, and the countdown
        // is rebuilt with the timing rules of setUpTimer.
        if (!verifyAccount) {
            IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
            intermediaryData.setOtpTimestamp(System.currentTimeMillis());
            IntermediaryDataUtil.saveIntermediaryData(intermediaryData);
        }
        // The stored start was just set to now, so in the login flow the full baseDuration runs
        // again; the verify flow also restarts from now.
        setUpTimer();
    }

    @Override
    public void onFailOtp() {
        // Only the progress dialog is hidden; the timer and resend link stay as they were.
        progressDialog.hide();
    }

    @Override
    public void onSuccessVerifyOtp() {
        Log.i(TAG, "onSuccessVerifyOtp");
        progressDialog.hide();

        // When verifying, the account marked verified is the current user from LoginStatePrefs,
        // not necessarily acct. It is saved before RESULT_OK is returned and the screen closes.
        if(verifyAccount) {
            Log.e(TAG, "VOA15");
            // Go back
            Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
            account.setVerified(true);
            account.save();
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Log.e(TAG, "VOA16");
            // Proceed to secure app page
            proceedToSecureAppPage();
        }
    }

    /**
     * Passes the forgot-PIN flag on, and the update-account marker only when it is non-empty. This
     * activity is not finished, so it stays on the back stack.
     */
    private void proceedToSecureAppPage() {
        Log.i(TAG, "proceedToSecureAppPage");
        Log.e(TAG, "VOA17");
        Intent intent = new Intent(this, SecureAppActivity.class);
        intent.putExtra(EXTRA_FROM_FORGOTPIN, fromForgotPin);
        if(fromUpdateAccount != null && !fromUpdateAccount.isEmpty()){
            intent.putExtra("from_update_accnt", fromUpdateAccount);
        }
        startActivity(intent);
    }
    @Override
    public void onSuccessVerifyPrepaid(boolean isEligible) {
        Log.i(TAG, "onSuccessVerifyPrepaid");
        // Three outcomes: when verifying for a caller expecting a result, it returns OK with
        // "result" set to true. When verifying without a caller, it opens SuccessFree10GBActivity
        // with the eligibility and origin flags. In the login flow it opens VerifySuccessActivity,
        // which gets "extra_eligible" only when the account is eligible.
        if(verifyAccount) {
            Log.e(TAG, "VOA18");
            Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
            account.setVerified(true);
            account.save();
            if(hasActivityResult) {
                Log.e(TAG, "VOA19");
                setResult(Activity.RESULT_OK);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", true);

                // This second setResult replaces the data-less one just above, so the caller
                // receives the intent with "result".
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } else {
                Log.e(TAG, "VOA20");
                Intent intent = new Intent(this, SuccessFree10GBActivity.class);
                intent.putExtra("extra_eligible", isEligible);
                intent.putExtra("FROM_LANDING", fromLanding);
                intent.putExtra("extra_has_verif", verifyAccount);
                startActivity(intent);
            }
        } else {
            Log.e(TAG, "VOA21");
            // Proceed to secure app page
            Intent intent = new Intent(this, VerifySuccessActivity.class);
            intent.putExtra("FROM_LANDING", fromLanding);
            if(fromUpdateAccount != null && !fromUpdateAccount.isEmpty()){
                intent.putExtra("from_update_accnt", fromUpdateAccount);
            }
            if(isEligible)
                intent.putExtra("extra_eligible", isEligible);
            startActivity(intent);
        }
    }

    @Override
    public void onFailVerifyOtp(Throwable e) {
        progressDialog.hide();
        Log.e(TAG, "VOA22");
        // ResponseUtil separates connection failures from server-side request errors, and each
        // gets its own dialog.
        if(ResponseUtil.isNetworkError(e)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onSuccessSilentLogin() {
        Log.i(TAG, "onSuccessSilentLogin");
        Log.e(TAG, "VOA23");
        if(rippleProgressDialog != null){
            rippleProgressDialog.dismiss();
        }
        // After a skip, forgot-PIN users still go on to the secure app screen, while everyone else
        // goes to the landing screen.
        Intent intent = new Intent(this, fromForgotPin ? SecureAppActivity.class : LandingActivity.class);
        intent.putExtra(EXTRA_FROM_FORGOTPIN, fromForgotPin);
        startActivity(intent);
    }

    @Override
    public void onFailSilentLogin(Throwable e) {
        Log.i(TAG, "onFailSilentLogin");
        Log.e(TAG, "VOA24");
        // Both indicators are hidden because a failure can follow either a verify request or a
        // skip request.
        progressDialog.hide();
        hideLoader();
        if(ResponseUtil.isNetworkError(e)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onInvalidVerifyOtp() {
        progressDialog.hide();
        // Hides the progress dialog first, then resets the screen for another attempt through
        // displayInvalidOtp.
        displayInvalidOtp();
        Log.e(TAG, "VOA25");
    }

    @Override
    public void goToExhaustPrepaid() {
        Log.e(TAG, "VOA26");
        Intent intent = new Intent(this, ExhaustVerifPrepaidActivity.class);
        // The feature and account go with the intent. EXTRA_VERIFY carries the verification-type
        // string here, not the boolean read in onCreate. This screen then finishes.
        intent.putExtra(PREPAID_WIFI_FEATURE, prepaidWifiFeature);
        intent.putExtra(EXTRA_VERIFY, mVerifType);
        intent.putExtra(EXTRA_ACCT, acct);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToExhaustPostpaid() {
        Intent intent = new Intent(this, ExhaustVerifPostpaidActivity.class);
        intent.putExtra("extra_verification_medium", verificationMedium);
        intent.putExtra(EXTRA_ACCT, acct);
        if(fromPage != null){
            intent.putExtra("exhaust_redirect", fromPage);
        }
        // Started for a result with code 1, so onActivityResult can close this screen when the
        // exhaust screen reports OK.
        startActivityForResult(intent,  1);
    }

    @Override
    public void goToExhauseAllPostpaid() {
        Intent exhaustIntent = new Intent(this, ExhaustVerifPostpaidAllActivity.class);
        // Clearing the task makes the exhaust screen the only activity left. Here the
        // update-account marker is passed as boolean true, not as the original string.
        exhaustIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        if(fromUpdateAccount != null && !fromUpdateAccount.isEmpty()){
            exhaustIntent.putExtra("from_update_accnt", true);
        }
        if(fromPage != null){
            exhaustIntent.putExtra("exhaust_redirect", fromPage);
        }

        startActivity(exhaustIntent);
        finish();
    }


    /**
     * The parameter shadows the field of the same name. The timer text is shown and the resend
     * link hidden for as long as the countdown runs, and the display updates once a second.
     */
    protected void startTimer(long baseDuration) {

        sptxtTimer.setVisibility(View.VISIBLE);
        sptxtResend.setVisibility(View.GONE);

        timeoutTimer = null;
        timeoutTimer = new CountDownTimer(baseDuration, 1000) {
            public void onTick(long millisUntilFinished) {
                updateTimerDisplay(millisUntilFinished);
            }

            public void onFinish() {
                onTimerFinished();
            }
        };
        timeoutTimer.start();
    }

    private void updateTimerDisplay(long remainingMillis) {
        // Minutes are taken modulo 60 and seconds modulo 60. Example: 125000 ms gives 2 minutes
        // and 5 seconds, shown as "02:05"; a duration of an hour or more would wrap in the minutes
        // field.
        String remianingTime = String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % TimeUnit.MINUTES.toSeconds(1));
        sptxtTimer.setText(getString(R.string.timer_spiel, remianingTime));
    }

    private void onTimerFinished() {
        // Once time is up the timer text disappears and the resend link shows the lapsed-code
        // message.
        sptxtTimer.setVisibility(View.GONE);
        sptxtResend.setText(getString(R.string.resend_lapsed_otp_spiel));
        sptxtResend.setVisibility(View.VISIBLE);
    }

    protected void stopTimer() {
        // The check covers calls that come before setUpTimer has built a timer.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    @Override
    public void showNetworkError(boolean isTypoError) {
        progressDialog.hide();
        String title = getString(R.string.request_error_title);
        String errorMsg = "You have entered an expired verification code.";
        if (isTypoError) {
            errorMsg = "You have entered an invalid verification code.";
            title = "";
        }
        // A new dialog is created only when none is currently attached, so repeated calls do not
        // stack dialogs. Confirming it empties the OTP boxes.
        if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
            networkErrorDialog = DialogUtils.showNetworkErrorWithCallback(this,
                    getSupportFragmentManager(),
                    errorMsg,
                    new DialogOnClickListener() {
                        @Override
                        public void onClick() {
                            VerifyOtpActivity.this.otp.clearAll();
                        }
                    }, title);
        }
    }


    private void setModemLink() {
    }

    private void dismissRippleProgress(){
        // The reference is cleared after dismissal so later calls see no loader and skip it.
        if(rippleProgressDialog != null && rippleProgressDialog.isShowing()) {
            rippleProgressDialog.dismiss();
            rippleProgressDialog = null;
        }
    }

    /**
     * Replaces any current loader with a new one, then pings the listed hosts. The modemView
     * callback dismisses the loader and opens the dashboard or the error screen.
     */
    private void onLaunchModemDashboard() {
        dismissRippleProgress();
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getSupportFragmentManager());
        NetworkUtils.checkIfCanPing(new String[]{"globebroadband.net/", "globebroadband.net/"}, modemView);
    }

    /**
     * Same sequence as the dashboard launch, but the modemViewInstructions callback opens the
     * modem selection screen instead.
     */
    private void onLaunchModemInstructions() {
        dismissRippleProgress();
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getSupportFragmentManager());
        NetworkUtils.checkIfCanPing(new String[]{"globebroadband.net/", "globebroadband.net/"}, modemViewInstructions);
    }
}
