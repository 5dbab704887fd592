/*
 * Prepaid verification screen: it collects a mobile number and an optional email, and keeps submit
 * disabled until the terms checkbox is checked. On submit it validates the mobile number and asks
 * the presenter to nominate the account, which then sends an OTP. When the OTP is sent it opens
 * CampaignVerifyEmailMobileActivity with the survey data, the mobile number, the OTP timestamp and
 * a valid email if one was entered. Both failure callbacks hide the progress dialog and show a
 * network or request error dialog.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.LinkingUtil;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class GradPrepaidActivity extends MvpActivity<GradPrepaidVerifyView, GradPrepaidPresenter> implements GradPrepaidVerifyView {
    /**
     * These fields are package-private so the binding class can assign them. They stay null until
     * ButterKnife.bind runs in onCreate.
     */
    EditText etMobile;
    EditText etEmail;
    CheckBox cbTnc;
    TextView tvPrivacy;
    Button btnSubmit;
    TextView tvErrorNote;
    TextView tvNote;

    private ProgressDialogHelper mProgressDialogHelper;
    /**
     * Read from the launching intent and passed on unchanged to the next screen. It is null if the
     * extra was not supplied.
     */
    private SurveyRequest mSurveyRequest;
    /**
     * Captured at submit so onSuccessOtp forwards the exact number that was sent for nomination.
     */
    private String mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_prepaid_verify);
        // Must come after setContentView because the binding looks the views up under the window's
        // decor view.
        ButterKnife.bind(this);

        mProgressDialogHelper = new ProgressDialogHelper(this);

        // Submit starts disabled, and only onTnCCheckChanged turns it on, once the checkbox is
        // checked.
        btnSubmit.setEnabled(false);
        mSurveyRequest = getIntent().getParcelableExtra("extra_survey_data");

        createSpannableTnCAndPrivacyPolicyLink();
    }

    @Override
    public GradPrepaidPresenter createPresenter() {
        return new GradPrepaidPresenter(this);
    }

    private void createSpannableTnCAndPrivacyPolicyLink() {
        String tnc = getResources().getString(R.string.campaign_tnc);

        SpannableString spannableString = new SpannableString(tnc);
        ClickableSpan clickablePrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LinkingUtil.openActionView(GradPrepaidActivity.this, "http://www.company.example/privacy-policy");
            }
        };

        ClickableSpan clickableTnCSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LinkingUtil.openActionView(GradPrepaidActivity.this, "https://www.company.example/website-terms-conditions.html");
            }
        };

        // The campaign_tnc string must contain this exact phrase. Otherwise indexOf returns -1 and
        // setSpan rejects the range. Example: if the phrase starts at index 13, the span covers 13
        // to 33, since the phrase is 20 characters long.
        int from = tnc.indexOf("Terms and Conditions");
        spannableString.setSpan(clickableTnCSpan, from, from + "Terms and Conditions".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same rule for the second link: a start at index 40 gives a span from 40 to 54, because
        // the phrase is 14 characters long.
        from = tnc.indexOf("Privacy Policy");
        spannableString.setSpan(clickablePrivacySpan, from, from + "Privacy Policy".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrivacy.setText(spannableString);
        tvPrivacy.setLinkTextColor(ContextCompat.getColor(this, R.color.bb_alternate_blue));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // neither link would open.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void onClickBack() {
        super.onBackPressed();
    }

    public void onTnCCheckChanged() {
        // The binding discards the checkbox's new state, so it is read here directly.
        btnSubmit.setEnabled(cbTnc.isChecked());
    }

    public void onClickSubmit() {
        mMobile = etMobile.getText().toString();
        // Only the mobile number is validated here. An invalid email does not block submit; it is
        // simply left out later.
        if (ValidationUtils.isValidMobileNumber(mMobile)) {
            mProgressDialogHelper.show();
            // The progress dialog shown above is hidden again in every callback: nomination
            // failure, OTP success and OTP failure. Email and promo code are passed as null, so
            // only the mobile number is nominated.
            getPresenter().nominateAccount(LoginStatePrefs.getCurrentUserId(), null, etMobile.getText().toString(), null);
        } else {
            // The fresh LayoutParams replace whatever tvNote had from the layout, and the single
            // BELOW rule moves it under the now-visible error note.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.tv_error_note);
            tvNote.setLayoutParams(params);
            tvErrorNote.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailNominate(Throwable throwable) {
        mProgressDialogHelper.hide();
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onSuccessOtp(AccountSendOtpResponse response) {
        mProgressDialogHelper.hide();
        Intent intent = new Intent(GradPrepaidActivity.this, CampaignVerifyEmailMobileActivity.class);
        intent.putExtra("extra_survey_data", mSurveyRequest);
        intent.putExtra("extra_type", "PREPAID");
        intent.putExtra("acct_field", Field.MOBILE_NO);
        intent.putExtra("extra_mobile_no", mMobile);
        // Assumes the OTP response carries mobile OTP data, because the timestamp is read through
        // that chain without checks.
        intent.putExtra("extra_otp_ts", response.getResults().getMobileOtpData().getTimeStamp());
        // The email is forwarded only when it is non-empty and valid. An invalid entry is dropped
        // without any message.
        if (!etEmail.getText().toString().equals("") && ValidationUtils.isValidEmail(etEmail.getText().toString())) {
            intent.putExtra("extra_prepaid_email", etEmail.getText().toString());
        }
        startActivity(intent);
    }

    @Override
    public void onFailOtp(Throwable throwable) {
        mProgressDialogHelper.hide();
        if (ResponseUtil.isNetworkError(throwable)) {
            DialogUtils.showNetworkError(this, getSupportFragmentManager());
        } else {
            //show error dialog
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

}
