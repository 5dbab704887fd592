/*
 * Screen where the user enters a verification code for a nominated email or mobile number and then
 * waits out a resend countdown. onCreate reads from the intent which field is verified, the
 * account type, the value and an optional timestamp of the sent code, then starts the countdown.
 * Digits from the NumberKeyboard fill the OtpEdittext, and completed input goes to the presenter,
 * which answers through the view callbacks. On success, the cached account details are updated and
 * a dialog is shown. Closing the dialog either returns RESULT_OK or, for a prepaid mobile, posts a
 * survey and opens GradCongratsActivity. Exhaust error codes open
 * AccountVerificationExhaustActivity, and its result is forwarded when this screen finishes.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.NumberKeyboard;
import ph.com.talribex.mybusiness.custom.view.OtpEdittext;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.emailmobileupdate.AccountVerificationExhaustActivity;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.AccountUpdateData;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.login.verify.util.OtpInputListener;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.NetworkUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class CampaignVerifyEmailMobileActivity
        extends MvpActivity<CampaignVerifyEmailView, CampaignVerifyEmailPresenter>
        implements CampaignVerifyEmailView, NumberKeyboard.KeyboardListener, OtpInputListener {

    /**
     * Intent keys read in onCreate. EXTRA_ACCT_FIELD is also put on the result intent, so the
     * caller learns which field was verified.
     */
    public static final String EXTRA_EMAIL = "extra_email";
    public static final String EXTRA_MOBILE_NO = "extra_mobile_no";
    public static final String EXTRA_ACCT_FIELD = "acct_field";
    /**
     * Holds the send time of the current code as a string in OTP_TS_FORMAT. Without it, the
     * countdown is skipped and the resend link shows at once.
     */
    public static final String EXTRA_OTP_TS = "extra_otp_ts";
    public static final String EXTRA_PREPAID_EMAIL = "extra_prepaid_email";
    /**
     * Must be present, because mType.equals is called on it. The values compared are "PREPAID" and
     * "POSTPAID".
     */
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Request code that onActivityResult matches to react only to the exhaust screen.
     */
    private static final int REQUEST_EXHAUST = 100;

    private static final int COUNTDOWN_INTERVAL = 1000;
    /**
     * Epoch milliseconds when the current code was sent. The countdown is measured from here, and
     * onSuccessOtp replaces it after a resend.
     */
    long timeStampInMillis;
    private String mEmail, mMobile,  mPrepaidEmail;
    private Field mField;
    private String mType;
    /**
     * Only set for PREPAID. It is completed and posted after the mobile number is verified.
     */
    private SurveyRequest mSurveyRequest;

    @BindView(R.id.nkb_otp)
    NumberKeyboard nkbOtp;

    @BindView(R.id.et_otp)
    OtpEdittext etOtp;

    @BindView(R.id.tv_otp_timer)
    TextView tvTimer;

    @BindView(R.id.tv_otp_resend)
    TextView tvResend;

    @BindView(R.id.tv_otp_error_spiel)
    TextView tvErrorSpiel;

    @BindView(R.id.tv_otp_header)
    TextView tvOtpHeader;

    @BindView(R.id.tv_otp_prompt)
    TextView tvPrompt;

    private ProgressDialogHelper progressDialogHelper;

    private CountDownTimer timeoutTimer;

    /**
     * Pattern used to parse both the intent timestamp and the timestamps in resend responses.
     */
    private static final String OTP_TS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_verify_info);
        ButterKnife.bind(this);
        progressDialogHelper = new ProgressDialogHelper(this);

        mEmail = getIntent().getStringExtra(EXTRA_EMAIL);
        mMobile = getIntent().getStringExtra(EXTRA_MOBILE_NO);
        mField = (Field) getIntent().getSerializableExtra(EXTRA_ACCT_FIELD);
        mType = getIntent().getStringExtra(EXTRA_TYPE);

        tvResend.setPaintFlags(tvResend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        nkbOtp.setKeyboardListener(this);

        etOtp.setInputListener(this);

        // Survey data and the prepaid email are read only for PREPAID. Otherwise they stay null,
        // and displayMobileVerifiedDialog never reads them.
        if (mType.equals("PREPAID")) {
            mSurveyRequest = getIntent().getParcelableExtra("extra_survey_data");
            mPrepaidEmail = getIntent().getStringExtra(EXTRA_PREPAID_EMAIL);
        }

        // Any field other than EMAIL is shown as a mobile number, formatted for display.
        if (mField == Field.EMAIL) {
            tvOtpHeader.setText(getString(R.string.verify_email_title_carousel));
            tvPrompt.setText(getString(R.string.account_verification_email_header_placeholder, mEmail));
        } else {
            tvOtpHeader.setText(getString(R.string.verify_mobile_title_carousel));
            String mobile = TextUtils.getFormattedMobileNumber(mMobile);
            tvPrompt.setText(getString(R.string.account_verification_mobile_header_placeholder, mobile));
        }

        if (getIntent().hasExtra(EXTRA_OTP_TS)) {
            timeStampInMillis = DateUtils.getEpochTime(getIntent().getStringExtra(EXTRA_OTP_TS), OTP_TS_FORMAT);
            setUpTimer(timeStampInMillis);
        } else {
            tvTimer.setVisibility(View.GONE);
            tvResend.setText(getString(R.string.resend_lapsed_otp_spiel));
            tvResend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CampaignVerifyEmailPresenter createPresenter() {
        return new CampaignVerifyEmailPresenter(this);
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        super.onBackPressed();
    }

    @Override
    public void onSuccessOtp(AccountSendOtpResponse accountSendOtpResponse) {
        progressDialogHelper.hide();
        try {
            if (mField == Field.EMAIL) {
                // Takes the timestamp of the channel being verified. If the response lacks it, the
                // exception is logged before stopTimer runs, so the old countdown keeps going.
                timeStampInMillis = DateUtils.getEpochTime(accountSendOtpResponse.getResults().getEmailOtpData().getTimeStamp(), OTP_TS_FORMAT);
            } else {
                timeStampInMillis = DateUtils.getEpochTime(accountSendOtpResponse.getResults().getMobileOtpData().getTimeStamp(), OTP_TS_FORMAT);
            }
            tvErrorSpiel.setVisibility(View.GONE);
            // The old timer is cancelled before a new one starts; otherwise two timers would
            // update tvTimer and the resend link.
            stopTimer();
            setUpTimer(timeStampInMillis);
        } catch (Exception e) {
            Log.e("BBAPP", e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailOtp(Throwable throwable) {
        displayGenericError(throwable);
    }

    @Override
    public void onSuccessUpdateAccountWithOtp(AccountUpdateResponse response) {
        progressDialogHelper.hide();

        AccountUpdateData results = response.getResults();
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());

        // Copies the returned editable, verified and value fields into the email nomination of the
        // cached details, then saves them under the current user id.
        if (mEmail != null && mField == Field.EMAIL) {
            accountDetailsData.getNominations().getEmailNomination().setEditable(results.isEditable());
            accountDetailsData.getNominations().getEmailNomination().setVerified(results.isVerified());
            accountDetailsData.getNominations().getEmailNomination().setValue(results.getValue());
            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
            displayEmailVerifiedDialog();
        } else if (mMobile != null && mField == Field.MOBILE_NO) {
            if (mType.equals("POSTPAID")) { // store only data if account is already postpaid
                accountDetailsData.getNominations().getMobileNomination().setEditable(results.isEditable());
                accountDetailsData.getNominations().getMobileNomination().setVerified(results.isVerified());
                accountDetailsData.getNominations().getMobileNomination().setValue(results.getValue());
                AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
            }
            displayMobileVerifiedDialog();
        }
    }

    @Override
    public void onInvalidUpdateAccountWithOtp() {
        progressDialogHelper.hide();
        // false selects the "send a new verification code" wording for the resend link.
        displayInvalidOtp(false);
    }

    @Override
    public void onFailUpdateAccountWithOtp(Throwable throwable) {
        displayGenericError(throwable);
    }

    @Override
    public void onExpiredOtp() {
        progressDialogHelper.hide();
        // true selects the lapsed-code wording, and a request error dialog is shown as well.
        displayInvalidOtp(true);
        DialogUtils.showRequestError(this, this.getSupportFragmentManager());
    }

    @Override
    public void onSuccessPostSurvey() {
        progressDialogHelper.hide();
        Intent intent = new Intent(this, GradCongratsActivity.class);
        // Clearing the task removes this flow from the back stack, so Back from the
        // congratulations screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onFailPostSurvey(Throwable throwable) {
        displayGenericError(throwable);
    }

    @Override
    public void onAccountAlreadyVerified() {
        progressDialogHelper.hide();
        // done nominate if already verified before

        if (mField == Field.EMAIL) {
            displayEmailVerifiedDialog();
        } else if (mField == Field.MOBILE_NO) {
            displayMobileVerifiedDialog();
        }
    }

    @Override
    public void onMaxDailyTriesReached() {
        progressDialogHelper.hide();
        // The three exhaust callbacks differ only in their flags. Daily max passes (false, true),
        // code 550 passes (true, false), and code 551 passes (false, false).
        if (mField.equals(Field.EMAIL)) {
            gotoExhaustActivity("email", mEmail, false, true);
        } else if (mField.equals(Field.MOBILE_NO)) {
            gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(mMobile), false, true);
        }
    }

    @Override
    public void goToExhaustVerification() {
        progressDialogHelper.hide();
        if (mField.equals(Field.EMAIL)) {
            gotoExhaustActivity("email", mEmail, true, false);
        } else if (mField.equals(Field.MOBILE_NO)) {
            gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(mMobile), true, false);
        }
    }

    @Override
    public void goToExhaustVerificationAll() {
        progressDialogHelper.hide();
        if (mField.equals(Field.EMAIL)) {
            gotoExhaustActivity("email", mEmail, false, false);
        } else if (mField.equals(Field.MOBILE_NO)) {
            gotoExhaustActivity("mobile", mMobile, false, false);
        }
    }

    /**
     * Closing the dialog returns RESULT_OK with the verified field and finishes.
     */
    private void displayEmailVerifiedDialog() {
        DialogUtils.showEmailSuccessOtp(this, this.getSupportFragmentManager(), () -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ACCT_FIELD, mField);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }, mEmail);
    }

    private void displayMobileVerifiedDialog() {
        DialogUtils.showMobileSuccessOtp(this, getSupportFragmentManager(), () -> {
            // Prepaid adds the email, if any, and the verified mobile to the survey, then posts
            // it. The flow continues in onSuccessPostSurvey or onFailPostSurvey, with the progress
            // dialog still showing.
            if (mType.equals("PREPAID")) {
                if (mPrepaidEmail != null) mSurveyRequest.getSurvey().setEmailAddress(mPrepaidEmail);
                mSurveyRequest.getSurvey().setMobileNumber(mMobile);

                progressDialogHelper.show();
                mSurveyRequest.setCustomerIdentifier(LoginStatePrefs.getCurrentUserId());
                getPresenter().postSurvey(mSurveyRequest);
            } else {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_ACCT_FIELD, mField);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, TextUtils.getFormattedMobileNumber(mMobile));

    }

    /**
     * Hides progress, then shows the network dialog for connectivity failures and the request
     * error dialog for anything else.
     */
    private void displayGenericError(Throwable throwable) {
        progressDialogHelper.hide();
        if (ResponseUtil.isNetworkError(throwable))
            DialogUtils.showNetworkError(this, this.getSupportFragmentManager());
        else
            DialogUtils.showRequestError(this, this.getSupportFragmentManager());
    }

    /**
     * Stopping the timer keeps onFinish from overwriting the resend text chosen by showErrResend.
     * The entered digits are cleared so the next digit starts a new code.
     */
    public void displayInvalidOtp(boolean showResend) {
        stopTimer();
        tvErrorSpiel.setVisibility(View.VISIBLE);
        showErrResend(showResend);
        etOtp.clearAll();
    }

    private void showErrResend(boolean isExpiredModule) {
        tvTimer.setVisibility(View.GONE);
        tvResend.setVisibility(View.VISIBLE);
        if (!isExpiredModule) {
            tvResend.setText(getString(R.string.send_a_new_verification_code));
        } else {
            tvResend.setText(getString(R.string.resend_lapsed_otp_spiel));
        }
    }

    @Override
    public void onClickNum(int digit) {
        // Digits are accepted only while fewer than four are entered. While fewer than three are
        // entered, a key press also hides the error and restarts a hidden countdown. For example,
        // after an invalid code the first new digit restarts the timer from the same
        // timeStampInMillis.
        if (String.valueOf(etOtp.getValue()).trim().length() < 4) {
            if (String.valueOf(etOtp.getValue()).trim().length() < 3) {
                tvErrorSpiel.setVisibility(View.INVISIBLE);
                if (tvTimer.getVisibility() != View.VISIBLE) {
                    setUpTimer(timeStampInMillis);
                }
            }
            etOtp.onReceiveDigit(digit);
        }
    }

    @Override
    public void onClickErase() {
        // erase immediately regardless of validity
        tvErrorSpiel.setVisibility(View.GONE);
        // Erasing is allowed even after an error, and the error text is hidden right away.
        etOtp.onClickErase();
    }

    @OnClick(R.id.tv_otp_resend)
    void onClickResend() {
        progressDialogHelper.show();
        // Exactly one of email or mobile is sent, matching the field being verified. A successful
        // resend comes back through onSuccessOtp, which restarts the countdown.
        if (mMobile != null && mField == Field.MOBILE_NO) {
            getPresenter()
                    .accountSendOtp(LoginStatePrefs.getCurrentUserId(), null, mMobile, true);
        } else if (mEmail != null && mField == Field.EMAIL) {
            getPresenter()
                    .accountSendOtp(LoginStatePrefs.getCurrentUserId(), mEmail, null, true);
        }
    }

    @Override
    public void onCompletedInput(String input) {
        // When offline, no request is made and the entered digits stay in place.
        if (NetworkUtils.isNetworkConnectedOrConnecting(this)) {
            tvErrorSpiel.setVisibility(View.INVISIBLE);

            progressDialogHelper.show();
            if (mMobile != null && mField == Field.MOBILE_NO) {
                getPresenter().updateAccountWithOtp(LoginStatePrefs.getCurrentUserId(), null, mMobile, input, mType);
            } else if (mEmail != null && mField == Field.EMAIL) {
                getPresenter().updateAccountWithOtp(LoginStatePrefs.getCurrentUserId(), mEmail, null, input, mType);
            }
        } else {
            DialogUtils.showNetworkError(this, this.getSupportFragmentManager());
        }
    }

    private void setUpTimer(long timestampInMillis) {
        // Email uses the postpaid email resend duration. Any other field uses the campaign resend
        // duration, both in minutes from resources.
        long minutes_interval = mField == Field.EMAIL ?
                TimeUnit.MINUTES.toMillis(getResources().getInteger(R.integer.postpaid_email_otp_resend_timer_minutes)) :
                TimeUnit.MINUTES.toMillis(getResources().getInteger(R.integer.grad_campaign_otp_resend_minutes));
        // The remaining time is the full duration minus the time since the code was sent. For
        // example, 5 minutes is 300000 ms; if the code was sent 120000 ms ago, 180000 ms remain.
        // If it was sent 360000 ms ago, the value is -60000, and CountDownTimer finishes at once,
        // which shows the resend link.
        minutes_interval = minutes_interval - (System.currentTimeMillis() - timestampInMillis);
        startTimer(minutes_interval);
    }

    protected void startTimer(long durationLeft) {
        tvTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);

        // Setting the field to null does not cancel a running timer. Callers either call stopTimer
        // first or start only after the old timer has stopped.
        timeoutTimer = null;

        timeoutTimer = new CountDownTimer(durationLeft, COUNTDOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilDone) {
                updateTimerDisplay(millisUntilDone);
            }

            @Override
            public void onFinish() {
                onTimerFinished();
            }
        };
        timeoutTimer.start();
    }

    protected void stopTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps ticks from updating views after the activity is destroyed.
        stopTimer();
        super.onDestroy();
    }

    private void updateTimerDisplay(long millis) {
        // Shows minutes and seconds, each taken modulo 60. For example, 125000 ms gives 2 minutes
        // and 5 seconds, shown as "02:05".
        String hms = String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1));

        tvTimer.setText(getString(R.string.timer_spiel, hms));
    }

    private void onTimerFinished() {
        tvTimer.setVisibility(View.GONE);
        tvResend.setText(getString(R.string.resend_lapsed_otp_spiel));
        tvResend.setVisibility(View.VISIBLE);
    }

    /**
     * This screen finishes when the exhaust screen returns, so Back does not return to the
     * exhausted OTP entry.
     */
    private void gotoExhaustActivity(String type, String nominatedValue, boolean showNominateAnother, boolean isDailyMaxedOut) {
        // Started for a result with REQUEST_EXHAUST so that onActivityResult can forward the
        // outcome and finish this screen.
        Intent intent = new Intent(this, AccountVerificationExhaustActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_nominated_value", nominatedValue);
        intent.putExtra("extra_show_nominate_another", showNominateAnother);
        intent.putExtra("extra_is_daily_maxed_out", isDailyMaxedOut);
        startActivityForResult(intent, REQUEST_EXHAUST);
    }

    /**
     * "Nominate a different ..." (RESULT_OK from the exhaust screen) goes back to where the value
     * was nominated: the prepaid form, or the postpaid summary, which reads RESULT_FIRST_USER.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EXHAUST) {
            // Any result other than RESULT_OK, such as Back on the exhaust screen, is returned as
            // RESULT_CANCELED.
            setResult(resultCode == RESULT_OK ? RESULT_FIRST_USER : RESULT_CANCELED);
            finish();
        }
    }
}
