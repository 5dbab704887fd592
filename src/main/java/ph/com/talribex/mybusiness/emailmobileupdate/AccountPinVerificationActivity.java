/*
 * Verifies a new email address or mobile number for the current user with a one-time code. On
 * creation it asks the presenter to send a code for whichever intent extra is set, checking email
 * first. A countdown computed from the server's send timestamp then decides when the resend link
 * appears. Digits from the on-screen keyboard fill the code field, and a completed code is sent to
 * the presenter to update the account. The presenter's callbacks then do one of three things: save
 * the new nomination into the stored account details and finish with RESULT_OK, show errors and a
 * resend option, or open the exhaust screen, whose result is relayed or leads on to the
 * missing-details screen.
 */
package ph.com.talribex.mybusiness.emailmobileupdate;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.AccountUpdateData;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.login.verify.SupplyMissingDetailsActivity;
import ph.com.talribex.mybusiness.login.verify.util.OtpInputListener;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.NetworkUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class AccountPinVerificationActivity extends MvpActivity<AccountPinVerificationView, AccountPinVerificationPresenter> implements AccountPinVerificationView, NumberKeyboard.KeyboardListener, OtpInputListener {

    /**
     * Intent extra keys. The caller sets one of them, and that choice decides the mode for every
     * later request in this screen.
     */
    public static final String EXTRA_EMAIL = "extra_email";
    public static final String EXTRA_MOBILE_NO = "extra_mobile_no";

    /**
     * Request codes, told apart in onActivityResult.
     */
    private static final int REQUEST_EXHAUST = 100;
    private static final int REQUEST_EXHAUST_ALL = 101;
    private static final int REQUEST_ADD_ANOTHER = 102;

    @BindView(R.id.ll_postpaid_container) LinearLayout llPostpaidContainer;

    @BindView(R.id.txt_otp_header) TextView sptxtOtpHeader;
    @BindView(R.id.txt_mobile_no) TextView sptxtMobileNo;
    @BindView(R.id.txt_prompt) TextView sptxtPrompt;
    @BindView(R.id.txt_error_spiel) TextView sptxtErrorSpiel;
    @BindView(R.id.txt_resend) TextView sptxtResend;
    @BindView(R.id.txt_timer) TextView sptxtTimer;

    @BindView(R.id.otp) OtpEdittext otp;
    @BindView(R.id.nkbOtp) NumberKeyboard nkbOtp;
    @BindView(R.id.sv_contents) ScrollView svContents;
    @BindView(R.id.txt_skip) TextView sptxtSkip;

    private RippleProgressDialog rippleProgressDialog;
    private SimpleDialog networkErrorDialog;

    private CountDownTimer timeoutTimer;
    /**
     * Tick period of the countdown, so the display updates once per second.
     */
    private final int COUNTDOWN_INTERVAL = 1000;
    /**
     * Resend wait for this account type and channel, in milliseconds, as computed by setUpTimer.
     */
    private long baseDuration;
    /**
     * Server send time of the current code in epoch millis. onSuccessOtp sets it, and onClickNum
     * reuses it so a restarted timer keeps counting from the original send time.
     */
    long timeStampInMillis;

    private String email;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_pin_verification);
        ButterKnife.bind(this);

        // At most one of these is expected to be non-null. When both are set, the send path uses
        // email and the verify path uses mobile.
        email = getIntent().getStringExtra(EXTRA_EMAIL);
        mobile = getIntent().getStringExtra(EXTRA_MOBILE_NO);

        // OR-ing the flag keeps the view's existing paint flags and adds the underline.
        sptxtResend.setPaintFlags(sptxtResend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        nkbOtp.setKeyboardListener(this);
        otp.setInputListener(this);

        // A code is requested as soon as the screen opens. The user never has to press resend for
        // the first one.
        onSendOtp();
    }

    /**
     * Also used by the resend link. If neither extra is set, no request is made and only the error
     * text is hidden.
     */
    private void onSendOtp() {
        if (email != null) {
            setupEmailUi();
            showLoader();
            getPresenter().accountSendOtp(LoginStatePrefs.getCurrentUserId(), email, null, true);
        } else if (mobile != null) {
            setupMobileUi();
            showLoader();
            getPresenter().accountSendOtp(LoginStatePrefs.getCurrentUserId(), null, mobile, true);
        }

        // Hidden after every send so an earlier invalid-code message does not stay on screen.
        sptxtErrorSpiel.setVisibility(View.INVISIBLE);
    }

    private void setupEmailUi() {
        sptxtOtpHeader.setText(getString(R.string.verify_email_title_carousel));
        sptxtPrompt.setText(getString(R.string.account_verification_email_header_placeholder, email));
    }

    private void setupMobileUi() {
        sptxtOtpHeader.setText(getString(R.string.verify_mobile_title_carousel));
        sptxtPrompt.setText(getString(R.string.account_verification_mobile_header_placeholder, TextUtils.getFormattedMobileNumber(mobile)));
    }

    @Override
    public void onSuccessOtp(AccountSendOtpResponse response) {
        hideLoader();

        // The timestamp is read from the block that matches the channel in use.
        try {
            if (email != null) {
                timeStampInMillis = DateUtils.getEpochTime(response.getResults().getEmailOtpData().getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss");
            } else {
                timeStampInMillis = DateUtils.getEpochTime(response.getResults().getMobileOtpData().getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss");
            }
            setUpTimer(timeStampInMillis);
        } catch (Exception e) {
            Log.e("BBAPP", e.toString());
        }
    }

    @Override
    public void onFailOtp(Throwable e) {
        hideLoader();

        // Network failures and other failures get different dialogs. Neither one retries.
        if (ResponseUtil.isNetworkError(e)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onSuccessUpdateAccountWithOtp(AccountUpdateResponse response) {
        hideLoader();
        AccountUpdateData status = response.getResults();
        // Reads the stored details, copies the server's editable, verified and value fields into
        // the matching nomination, and saves them back. The success dialog's callback then
        // finishes with RESULT_OK.
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (email != null) {
            accountDetailsData.getNominations().getEmailNomination().setEditable(status.isEditable());
            accountDetailsData.getNominations().getEmailNomination().setVerified(status.isVerified());
            accountDetailsData.getNominations().getEmailNomination().setValue(status.getValue());
            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
            DialogUtils.showEmailSuccessOtp(this, getSupportFragmentManager(), () -> {
                finishActivity();
            }, email);
        } else if (mobile != null) {
            accountDetailsData.getNominations().getMobileNomination().setEditable(status.isEditable());
            accountDetailsData.getNominations().getMobileNomination().setVerified(status.isVerified());
            accountDetailsData.getNominations().getMobileNomination().setValue(status.getValue());
            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
            DialogUtils.showMobileSuccessOtp(this, getSupportFragmentManager(), () -> {
                finishActivity();
            }, TextUtils.getFormattedMobileNumber(mobile));
        }
    }

    /**
     * RESULT_OK tells the caller that the nomination is now verified.
     */
    private void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onInvalidUpdateAccountWithOtp() {
        hideLoader();
        // false makes the resend link offer a new code rather than the lapsed-code text.
        displayInvalidOtp(false);
    }

    @Override
    public void onExpiredOtp() {
        hideLoader();
        // true shows the lapsed-code resend text. A request-error dialog is also shown.
        displayInvalidOtp(true);
        DialogUtils.showRequestError(this, getSupportFragmentManager());
    }

    /**
     * Marks the email nomination as verified with the given value without a server reply to copy
     * from. It does nothing if no details are stored for the user.
     */
    private void overrideEmailNominationToVerified(final String nomination) {
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (accountDetailsData != null) {
            accountDetailsData.getNominations().getEmailNomination().setVerified(true);
            accountDetailsData.getNominations().getEmailNomination().setValue(nomination);
            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
        }
    }

    /**
     * Same as the email version, but for the mobile nomination.
     */
    private void overrideMobileNominationToVerified(final String nomination) {
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (accountDetailsData != null) {
            accountDetailsData.getNominations().getMobileNomination().setVerified(true);
            accountDetailsData.getNominations().getMobileNomination().setValue(nomination);
            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
        }
    }

    @Override
    public void onFailUpdateAccountWithOtp(Throwable e) {
        hideLoader();

        if (ResponseUtil.isNetworkError(e)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onMaxDailyTriesReached() {
        hideLoader();

        if (email != null) {
            gotoExhaustActivity("email", email, false, true, REQUEST_EXHAUST);
        } else if (mobile != null) {
            gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(mobile), false, true, REQUEST_EXHAUST);
        }
    }

    @OnClick(R.id.sptxt_done)
    void onClickBack() {
        onBackPressed();
    }

    @NonNull
    @Override
    public AccountPinVerificationPresenter createPresenter() {
        return new AccountPinVerificationPresenter(this);
    }

    /**
     * Called by the code field once all digits are in. Without a connection it shows a dialog and
     * sends nothing.
     */
    @Override
    public void onCompletedInput(String otpVal) {
        if (!NetworkUtils.isNetworkConnectedOrConnecting(this)) {
            showNetworkError();
            return;
        }

        sptxtErrorSpiel.setVisibility(View.INVISIBLE);
        showLoader();
        // Mobile is checked first here, which is the reverse of onSendOtp's order.
        if (mobile != null) {
            getPresenter().updateAccountWithOtp(LoginStatePrefs.getCurrentUserId(), null, mobile, otpVal);
        } else if (email != null) {
            getPresenter().updateAccountWithOtp(LoginStatePrefs.getCurrentUserId(), email, null, otpVal);
        }
    }

    private void showNetworkError() {
        // A new dialog is created only when none exists or the last one is no longer added, so
        // repeated taps do not stack dialogs. Dismissing it clears the entered digits.
        if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
            networkErrorDialog = DialogUtils.showNetworkErrorWithCallback(this, getSupportFragmentManager(), "You have entered an invalid verification code.", () -> {
                otp.clearAll();
            }, null);
        }
    }

    /**
     * Stops the countdown, shows the error text and resend link, and clears the input, so the user
     * has to type the whole code again.
     */
    public void displayInvalidOtp(boolean shouldShowRequestError) {
        stopTimer();
        sptxtErrorSpiel.setVisibility(View.VISIBLE);
        showErrResend(shouldShowRequestError);
        otp.clearAll();
    }

    @Override
    public void onClickNum(int number) {
        // Input is capped at four digits. At length 4, further keys do nothing.
        if (String.valueOf(otp.getValue()).trim().length() >= 4) { /*4 digits entered, ignore further input*/
        } else if (String.valueOf(otp.getValue()).trim().length() < 3) {
            sptxtErrorSpiel.setVisibility(View.INVISIBLE);
            if (sptxtTimer.getVisibility() != View.VISIBLE) {
                setUpTimer(timeStampInMillis);
            }
        }

        // Checked again after the branch above, so the digit is added only while fewer than four
        // are present.
        if (String.valueOf(otp.getValue()).trim().length() < 4) { /*Accept digits only until 4 are entered*/
            otp.onReceiveDigit(number);
        }
    }

    @Override
    public void onClickErase() {
        // Erasing hides the error with GONE, while sending and typing hide it with INVISIBLE.
        sptxtErrorSpiel.setVisibility(View.GONE);
        otp.onClickErase();
    }

    @Override
    public void goToExhaustVerification() {
        hideLoader();
        if (email != null) {
            gotoExhaustActivity("email", email, true, REQUEST_EXHAUST);
        } else if (mobile != null) {
            gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(mobile), true, REQUEST_EXHAUST);
        }
    }

    @Override
    public void goToExhaustVerificationAll() {
        hideLoader();
        if (email != null) {
            gotoExhaustActivity("email", email, false, REQUEST_EXHAUST_ALL);
        } else if (mobile != null) {
            gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(mobile), false, REQUEST_EXHAUST_ALL);
        }
    }

    @Override
    public void onAccountAlreadyVerified() {
        hideLoader();
        if (email != null) {
            overrideEmailNominationToVerified(email);
            DialogUtils.showEmailAlreadyVerified(this, getSupportFragmentManager(), () -> {
                finishActivity();
            }, email);
        } else if (mobile != null) {
            overrideMobileNominationToVerified(mobile);
            DialogUtils.showMobileAlreadyVerified(this, getSupportFragmentManager(), () -> {
                finishActivity();
            }, mobile);
        }
    }

    @OnClick(R.id.txt_resend)
    void onClickResend() {
        onSendOtp();
    }

    /**
     * Shorthand for the overload below with isMaxedOut false. Only onMaxDailyTriesReached passes
     * true.
     */
    private void gotoExhaustActivity(final String type, final String nominatedValue, final boolean showNominateNew, final int requestCode) {
        gotoExhaustActivity(type, nominatedValue, showNominateNew, false, requestCode);
    }

    private void gotoExhaustActivity(final String type, final String nominatedValue, final boolean showNominateNew, boolean isMaxedOut, final int requestCode) {
        Intent intent = new Intent(this, AccountVerificationExhaustActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_nominated_value", nominatedValue);
        intent.putExtra("extra_show_nominate_another", showNominateNew);
        intent.putExtra("extra_is_daily_maxed_out", isMaxedOut);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the timer and hides the resend link for as long as the countdown runs. The parameter
     * is the remaining time in milliseconds.
     */
    protected void startTimer(long MILLISECOND_PER_HOUR) {
        sptxtTimer.setVisibility(View.VISIBLE);
        sptxtResend.setVisibility(View.GONE);

        // Any earlier countdown is cancelled first so two timers never write to the same text
        // view.
        stopTimer();
        timeoutTimer = null;

        timeoutTimer = new CountDownTimer(MILLISECOND_PER_HOUR, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTimerDisplay(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onTimerFinished();
            }
        };

        timeoutTimer.start();
    }

    /**
     * When the countdown ends, the timer is replaced by the resend link with the lapsed-code text.
     */
    private void onTimerFinished() {
        sptxtTimer.setVisibility(View.GONE);
        sptxtResend.setText(getString(R.string.resend_lapsed_otp_spiel));
        sptxtResend.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the timer and shows the resend link. The flag picks the lapsed-code text over the
     * new-code text.
     */
    private void showErrResend(final boolean shouldShowRequestError) {
        sptxtTimer.setVisibility(View.GONE);
        sptxtResend.setVisibility(View.VISIBLE);

        if (!shouldShowRequestError) {
            sptxtResend.setText(getString(R.string.send_a_new_verification_code));
        } else {
            sptxtResend.setText(getString(R.string.resend_lapsed_otp_spiel));
        }
    }

    private void updateTimerDisplay(long millisUntilFinished) {
        // Minutes and seconds are taken modulo an hour and a minute. For example, 125000 ms gives
        // 2 and 5, shown as "02:05". Whole hours are dropped, so 3725000 ms also shows "02:05".
        long minute = TimeUnit.MINUTES.toMinutes(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1));
        long second = TimeUnit.SECONDS.toSeconds(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));

        String timerDisplay = String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        sptxtTimer.setText(getString(R.string.timer_spiel, timerDisplay));
    }

    private void setUpTimer(final long timeStampInMillis) {
        // The wait length comes from integer resources. Postpaid accounts have separate email and
        // mobile values, while prepaid accounts use one value for both.
        if (AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountType().equals("POSTPAID")) {
            if (email != null) {
                baseDuration = TimeUnit.MINUTES.toMillis(getResources().getInteger(R.integer.postpaid_email_otp_resend_timer_minutes));
            } else {
                baseDuration = TimeUnit.MINUTES.toMillis(getResources().getInteger(R.integer.postpaid_otp_resend_timer_minutes));
            }
        } else {
            baseDuration = TimeUnit.MINUTES.toMillis(getResources().getInteger(R.integer.prepaid_otp_resend_timer_minutes));
        }

        // Remaining time is the wait length minus the time elapsed since the server stamp. For
        // example, with a 5-minute value (300000 ms) and a code sent 60000 ms ago, the timer
        // starts at 240000 ms.
        long localTime = System.currentTimeMillis();
        startTimer(baseDuration - (localTime - timeStampInMillis));
    }

    protected void stopTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    /**
     * The countdown is cancelled so its callbacks stop touching views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    /**
     * Each call creates and shows a new progress dialog. hideLoader dismisses the one stored last.
     */
    private void showLoader() {
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getSupportFragmentManager());
    }

    /**
     * Before the first showLoader the field is null, so hiding then does nothing.
     */
    private void hideLoader() {
        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the exhaust screen returns OK, the user goes on to enter another value. Any other
        // result is passed to this screen's caller, and this screen finishes.
        if (requestCode == REQUEST_EXHAUST) {
            if (resultCode == RESULT_OK) {
                gotoAddDetailsPage();
            } else {
                setResult(resultCode);
                finish();
            }
        } else if (requestCode == REQUEST_EXHAUST_ALL) {
            setResult(RESULT_OK);
            finish();
        } else {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Opens the missing-details screen for the same channel. Email uses action 1001 with
     * Field.EMAIL; otherwise action 1002 with Field.MOBILE_NO is used.
     */
    private void gotoAddDetailsPage() {
        Intent intent = new Intent(this, SupplyMissingDetailsActivity.class);

        if (email != null) {
            intent.putExtra("action", 1001);
            intent.putExtra("acct_field", Field.EMAIL);
        } else {
            intent.putExtra("action", 1002);
            intent.putExtra("acct_field", Field.MOBILE_NO);
        }

        // Asks the next screen to verify the newly supplied value as well.
        intent.putExtra("should_verify", true);

        startActivityForResult(intent, REQUEST_ADD_ANOTHER);
    }
}
