/*
 * Summary screen for postpaid graduation verification. It shows the email and mobile from the
 * cached account details with their verified state, and shows the terms checkbox and Next only
 * when both are verified. The verify buttons record the field in play in mField and ask the
 * presenter to send an OTP; the view callbacks then open the OTP screen or an exhaust screen, and
 * onActivityResult handles what those screens return. Next fills the survey request from the
 * launching intent and posts it; on success, the congratulations screen opens in a fresh task.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.emailmobileupdate.AccountVerificationExhaustActivity;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AccountUtils;
import ph.com.talribex.mybusiness.utils.LinkingUtil;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class GradPostpaidVerifSummaryActivity extends MvpActivity<GradPostpaidVerifSummaryView,
        GradPostpaidVerifSummaryPresenter> implements GradPostpaidVerifSummaryView {

    @BindView(R.id.tv_email_status)
    TextView tvEmailStatus;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.btn_verify_email)
    Button btnVerifyEmail;
    @BindView(R.id.tv_email_edit)
    TextView tvEmailEdit;
    @BindView(R.id.tv_mobile_status)
    TextView tvMobileStatus;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.btn_verify_mobile)
    Button btnVerifyMobile;
    @BindView(R.id.tv_mobile_edit)
    TextView tvMobileEdit;
    @BindView(R.id.cb_tnc)
    CheckBox cbTnc;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tnc_container)
    View tncContainer;
    @BindView(R.id.btn_next)
    Button btnNext;

    private ProgressDialogHelper mProgressDialogHelper;
    /**
     * Email and mobile currently shown. They may hold an edited value the cache does not have, and
     * they are what Next submits.
     */
    private String mEmail;
    private String mMobile;
    /**
     * Set by the verify buttons before the OTP request. The OTP callbacks and onActivityResult
     * read it to know which field a result concerns, so it is null until one of those buttons is
     * tapped.
     */
    private Field mField;
    /**
     * Taken from the launching intent's "extra_survey_data" extra; onClickNext dereferences it, so
     * that extra is required.
     */
    private SurveyRequest mSurveyRequest;

    /**
     * REQUEST_NOMINATE returns an edited value. REQUEST_VERIFY returns from the OTP screen and
     * triggers a reload from cache. REQUEST_EXHAUST returns from the exhaust screen.
     */
    public static final int REQUEST_NOMINATE = 1001;
    public static final int REQUEST_VERIFY = 1002;
    public static final int REQUEST_EXHAUST = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_verify_summary);
        ButterKnife.bind(this);

        mProgressDialogHelper = new ProgressDialogHelper(this);

        mSurveyRequest = getIntent().getParcelableExtra("extra_survey_data");

        // Sets up the terms text once, then fills both fields from the cache and decides whether
        // the terms and Next are shown.
        createSpannableTnCAndPrivacyPolicyLink();
        loadAccountDetailsFromCache();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        super.onBackPressed();
    }

    @Override
    public GradPostpaidVerifSummaryPresenter createPresenter() {
        return new GradPostpaidVerifSummaryPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An edited value is only kept in memory and shown. A later reload from cache, such as
        // toggling the terms checkbox, replaces it with the cached value.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NOMINATE) {
            // Any field other than EMAIL is treated as the mobile number.
            if (data.getSerializableExtra("acct_field") == Field.EMAIL) {
                mEmail = data.getStringExtra("email_result");
                tvEmail.setText(mEmail);
            } else {
                mMobile = data.getStringExtra("mobile_result");
                tvMobile.setText(mMobile);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VERIFY) {
            // Re-reading the cache lets a newly verified field show as verified and may reveal
            // Next. The other field keeps its in-memory value.
            String email = mEmail;
            String mobile = mMobile;
            loadAccountDetailsFromCache();
            // Example: after the email is verified, the reload shows the cached email as verified,
            // while an edited mobile number that was not saved is put back on screen from the
            // saved copy.
            if (mField == Field.EMAIL) {
                mMobile = mobile;
                tvMobile.setText(mMobile);
            } else {
                mEmail = email;
                tvEmail.setText(mEmail);
            }
        } else if ((resultCode == Activity.RESULT_OK && requestCode == REQUEST_EXHAUST)
                || (resultCode == Activity.RESULT_FIRST_USER && requestCode == REQUEST_VERIFY)) {
            // "Nominate a different ..." on the exhaust screen opens the edit screen of that field.
            if (mField == Field.EMAIL) {
                onClickEditEmail();
            } else {
                onClickEditMobile();
            }
        }
    }

    /**
     * For each field, sets the text, a verified or unverified badge and the visibility of its
     * controls. A field counts as verified when AccountUtils reports that no verify button is
     * needed, and the two results decide Next. It overwrites mEmail and mMobile, which is why
     * callers that need an in-memory value save and restore it.
     */
    private void loadAccountDetailsFromCache() {
        AccountDetailsDao accountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
        AccountDetailsData accountDetails = accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());

        boolean emailUpdate = false;
        boolean mobileUpdate = false;

        mEmail = AccountUtils.getAccountDetailsEmail(accountDetails);
        tvEmail.setText(mEmail);

        if (AccountUtils.shouldShowVerifyEmail(accountDetails)) {
            tvEmailStatus.setText(getString(R.string.unverified));
            tvEmailStatus.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.rectangle_rounded_unverified));
            btnVerifyEmail.setVisibility(View.VISIBLE);
        } else {
            // This flag marks the email as needing no further verification; its edit link and
            // verify button are hidden.
            emailUpdate = true;
            tvEmailStatus.setText(getString(R.string.verified));
            tvEmailStatus.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.rectangle_rounded_verified));
            tvEmailEdit.setVisibility(View.GONE);
            btnVerifyEmail.setVisibility(View.GONE);
        }

        mMobile = AccountUtils.getAccountDetailsMobile(accountDetails);
        tvMobile.setText(mMobile);

        if (AccountUtils.shouldShowVerifyMobileOnly(accountDetails)) {
            tvMobileStatus.setText(getString(R.string.unverified));
            tvMobileStatus.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.rectangle_rounded_unverified));
            btnVerifyMobile.setVisibility(View.VISIBLE);
        } else {
            mobileUpdate = true;
            tvMobileStatus.setText(getString(R.string.verified));
            tvMobileStatus.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.rectangle_rounded_verified));
            tvMobileEdit.setVisibility(View.GONE);
            btnVerifyMobile.setVisibility(View.GONE);
        }

        shoudShowNextBtn(mobileUpdate, emailUpdate);
    }


    @Override
    public void onSuccessOtp(AccountSendOtpResponse response) {
        // Builds the OTP screen's extras from the current field and values. The timestamp is taken
        // from the email or mobile OTP data to match mField, so the response must carry data for
        // that channel.
        mProgressDialogHelper.hide();
        Intent intent = new Intent(this, CampaignVerifyEmailMobileActivity.class);
        intent.putExtra("extra_type", "POSTPAID");
        intent.putExtra("acct_field", mField);
        intent.putExtra("extra_email", mEmail);
        intent.putExtra("extra_mobile_no", mMobile);
        if (mField == Field.EMAIL) {
            intent.putExtra("extra_otp_ts", response.getResults().getEmailOtpData().getTimeStamp());
        } else {
            intent.putExtra("extra_otp_ts", response.getResults().getMobileOtpData().getTimeStamp());
        }
        // RESULT_OK from this screen leads to a cache reload, and RESULT_FIRST_USER leads to the
        // edit screen; both are handled in onActivityResult.
        startActivityForResult(intent, REQUEST_VERIFY);
    }

    @Override
    public void onFailOtp(Throwable error) {
        displayGenericError(error);
    }

    @Override
    public void onSuccessPostSurvey() {
        // NEW_TASK with CLEAR_TASK removes this summary screen and the rest of its task, so going
        // back from the congratulations screen cannot return to it.
        Intent intent = new Intent(this, GradCongratsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onFailPostSurvey(Throwable error) {
        displayGenericError(error);
    }

    @Override
    public void goToExhaustVerification() {
        mProgressDialogHelper.hide();
        // If mField is neither EMAIL nor MOBILE_NO, nothing opens, although the progress dialog is
        // already hidden. This case offers to nominate another value and passes the mobile number
        // through TextUtils.getFormattedMobileNumber.
        if (mField.equals(Field.EMAIL)) {
            gotoExhaustActivity("email", mEmail, true, false);
        } else if (mField.equals(Field.MOBILE_NO)) {
            gotoExhaustActivity("mobile", TextUtils.getFormattedMobileNumber(mMobile),
                    true, false);
        }
    }

    @Override
    public void goToExhaustVerificationAll() {
        mProgressDialogHelper.hide();
        // Unlike the single-field case, the nominate-another option is off and the mobile number
        // is passed as stored.
        if (mField.equals(Field.EMAIL)) {
            gotoExhaustActivity("email", mEmail, false, false);
        } else if (mField.equals(Field.MOBILE_NO)) {
            gotoExhaustActivity("mobile", mMobile, false, false);
        }
    }

    @OnClick(R.id.tv_email_edit)
    public void onClickEditEmail() {
        // The current value goes out as the request extra; the edited value comes back through
        // onActivityResult under REQUEST_NOMINATE.
        Intent intent = new Intent(this, CampaignUpdateEmailMobileActivity.class);
        intent.putExtra("acct_field", Field.EMAIL);
        intent.putExtra("email_request", mEmail);
        startActivityForResult(intent, REQUEST_NOMINATE);
    }

    @OnClick(R.id.tv_mobile_edit)
    public void onClickEditMobile() {
        Intent intent = new Intent(this, CampaignUpdateEmailMobileActivity.class);
        intent.putExtra("acct_field", Field.MOBILE_NO);
        intent.putExtra("mobile_request", mMobile);
        startActivityForResult(intent, REQUEST_NOMINATE);
    }

    @OnClick(R.id.btn_verify_email)
    public void onClickVerifyEmail() {
        mField = Field.EMAIL;
        mProgressDialogHelper.show();
        // Sends only the email, with null for the mobile and isEdited set to false, using the
        // current user id as the account number.
        getPresenter().accountSendOtp(LoginStatePrefs.getCurrentUserId(), mEmail, null,
                false);
    }

    @OnClick(R.id.btn_verify_mobile)
    public void onClickVerifyMobile() {
        mField = Field.MOBILE_NO;
        mProgressDialogHelper.show();
        getPresenter().accountSendOtp(LoginStatePrefs.getCurrentUserId(), null, mMobile,
                false);
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
        // Copies the on-screen email and mobile and the current user id into the survey request
        // just before posting; on failure, displayGenericError hides the dialog shown here.
        mSurveyRequest.getSurvey().setEmailAddress(mEmail);
        mSurveyRequest.getSurvey().setMobileNumber(mMobile);
        mSurveyRequest.setCustomerIdentifier(LoginStatePrefs.getCurrentUserId());
        mProgressDialogHelper.show();
        getPresenter().postSurvey(mSurveyRequest);
    }

    /**
     * Next and the terms block appear only when both fields are verified, and Next is enabled only
     * while the box is checked. Example: with both fields verified and the box unchecked, Next is
     * visible but disabled; ticking the box fires onTnCCheckChanged, which reloads and enables
     * Next.
     */
    private void shoudShowNextBtn(boolean mobileUpdate, boolean emailUpdate) {
        if (mobileUpdate && emailUpdate) {
            tncContainer.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            if (cbTnc.isChecked()) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
        } else {
            tncContainer.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        }
    }

    private void displayGenericError(Throwable throwable) {
        mProgressDialogHelper.hide();
        // Network failures and all other failures get different dialogs; the progress dialog is
        // hidden first in both cases.
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @OnCheckedChanged(R.id.cb_tnc)
    public void onTnCCheckChanged() {
        // Reloads from the cache rather than only toggling Next, because shoudShowNextBtn needs
        // both verified flags recomputed along with the checkbox state.
        loadAccountDetailsFromCache();
    }


    private void createSpannableTnCAndPrivacyPolicyLink() {
        String tncTextString = getResources().getString(R.string.campaign_tnc);
        SpannableString tncTextSpanneble = new SpannableString(tncTextString);

        ClickableSpan privacyPolcyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LinkingUtil.openActionView(GradPostpaidVerifSummaryActivity.this,
                        "http://www.telco.example/privacy-policy");
            }
        };

        ClickableSpan tncTextSpannabble = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LinkingUtil.openActionView(GradPostpaidVerifSummaryActivity.this,
                        "https://www.telco.example/website-terms-conditions.html");
            }
        };

        int termAndCndtionsStart = tncTextString.indexOf("Terms and Conditions");
        int termAndCndtionsEnd = termAndCndtionsStart + "Terms and Conditions".length();
        tncTextSpanneble.setSpan(tncTextSpannabble, termAndCndtionsStart,
                termAndCndtionsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyPolicyStart = tncTextString.indexOf("Privacy Policy");
        int privacyPolicyEnd = privacyPolicyStart + "Privacy Policy".length();
        tncTextSpanneble.setSpan(privacyPolcyClick, privacyPolicyStart, privacyPolicyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrivacy.setText(tncTextSpanneble);
        tvPrivacy.setLinkTextColor(ContextCompat.getColor(this, R.color.bb_alternate_blue));
        // LinkMovementMethod routes taps on the spans to their onClick; without it, the links
        // would do nothing.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the exhaust screen under REQUEST_EXHAUST; both callers here pass quotaMaxdReached as
     * false. A RESULT_OK from that screen opens the edit screen for mField.
     */
    private void gotoExhaustActivity(String extraType,
                                     String extraNominatedValue,
                                     boolean showNominateAnotherOption,
                                     boolean quotaMaxdReached) {
        Intent i = new Intent(this, AccountVerificationExhaustActivity.class);
        i.putExtra("extra_type", extraType);
        i.putExtra("extra_nominated_value", extraNominatedValue);
        i.putExtra("extra_show_nominate_another", showNominateAnotherOption);
        i.putExtra("extra_is_daily_maxed_out", quotaMaxdReached);
        startActivityForResult(i, REQUEST_EXHAUST);
    }
}
