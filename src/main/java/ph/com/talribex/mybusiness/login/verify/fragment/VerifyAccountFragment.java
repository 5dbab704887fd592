/*
 * Lets the user choose how to verify an account (email OTP, SMS OTP or security questions) and
 * routes to the next screen. When the view is created, the rows are shown or hidden from the
 * shared IntermediaryData and ExhaustionUtil checks, and the ButterKnife binding wires their
 * clicks to the onClick methods. Email and mobile clicks go through onCheckLastOtpMedium, which
 * either asks VerifyAccountPresenter to send a new OTP or reopens VerifyOtpActivity for the
 * still-valid one. The presenter answers through onSuccessSendOtp or onFailSendOtp, and
 * selectedOtpMedium carries the clicked medium from the click to the success callback.
 */
package ph.com.talribex.mybusiness.login.verify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.login.model.VerificationRetry;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.login.util.VerificationMedium;
import ph.com.talribex.mybusiness.login.verify.SecurityQuestionsActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyOtpActivity;
import ph.com.talribex.mybusiness.prefs.VerifPrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.NetworkUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class VerifyAccountFragment
        extends MvpFragment<VerifyAccountView, VerifyAccountPresenter>
        implements VerifyAccountView {

    public final static String TAG = VerifyAccountFragment.class.getSimpleName();

    /**
     * Assigned by VerifyAccountFragment_ViewBinding during ButterKnife.bind and nulled by unbind,
     * so these views are usable only between onCreateView and onDestroyView.
     */
    LinearLayout llSendViaEmail;
    LinearLayout llSendViaMobile;
    TextView sptxtEmail;
    LinearLayout llSecurityQuestions;

    TextView sptxtMobile;

    private Unbinder unbinder;

    private RippleProgressDialog rippleProgressDialog;
    private SimpleDialog errorDialog;
    private SimpleDialog networkErrorDialog;

    /**
     * Set on each click and read in onSuccessSendOtp to tell VerifyOtpActivity which medium
     * received the code.
     */
    private VerificationMedium selectedOtpMedium;

    /**
     * Optional values set by the host before the fragment is used; null means the matching extra
     * is left off the next activity's intent.
     */
    private String fromUpdateAccount;
    private String fromPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_verify_account, container, false);
        // Binding must happen before setVerificationOptions, which writes to the bound rows.
        unbinder = ButterKnife.bind(this, view);

        setVerificationOptions();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");
        // The null check skips unbinding if the view was never bound; unbinding twice would throw
        // from the binding class.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public VerifyAccountPresenter createPresenter() {
        return new VerifyAccountPresenter();
    }

    void onClickVerifyViaMobile() {
        onCheckLastOtpMedium(VerificationMedium.MOBILE_NO);
    }

    void onClickVerifyViaEmail() {
        onCheckLastOtpMedium(VerificationMedium.EMAIL);
    }

    /**
     * Records security questions as the last medium before leaving. A later email or mobile click
     * then compares unequal in onCheckLastOtpMedium and requests a fresh OTP.
     */
    void onClickSecurityQuestions() {
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();

        selectedOtpMedium = VerificationMedium.SECURITY_QUESTION;
        intermediaryData.setLastVerifMedium(selectedOtpMedium);
        intermediaryData.save();

        Intent intent = new Intent(getActivity(), SecurityQuestionsActivity.class);

        if (fromPage != null) {
            intent.putExtra("exhaust_redirect", fromPage);
        }

        try {
            // Started from the activity with request code 1, so the result goes to the host
            // activity's onActivityResult rather than this fragment's.
            getActivity().startActivityForResult(intent, 1);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Closes the loader from sendOtp and opens the code-entry screen for the medium just used. It
     * passes through the forgot-PIN flag from the host's intent and the optional origin extras.
     */
    @Override
    public void onSuccessSendOtp(SendOtpResponse response) {
        Log.i(TAG, "onSuccessSendOtp");
        // dismissAllowingStateLoss avoids an exception if the callback arrives after the
        // fragment's state was saved.
        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismissAllowingStateLoss();
        }

        Intent intent = new Intent(getActivity(), VerifyOtpActivity.class);
        intent.putExtra("extra_otp_medium", selectedOtpMedium);
        intent.putExtra("from_forgotpin", getActivity().getIntent().getBooleanExtra("from_forgotpin", false));
        if (fromUpdateAccount != null) {
            intent.putExtra("from_update_accnt", fromUpdateAccount);
        }
        if (fromPage != null) {
            intent.putExtra("exhaust_redirect", fromPage);
        }

        try {
            getActivity().startActivityForResult(intent, 1);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    @Override
    public void onFailSendOtp() {
        Log.i(TAG, "onFailSendOtp");

        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismissAllowingStateLoss();
        }

        // Reuses a dialog that is already showing instead of stacking a second one for repeated
        // failures.
        if (errorDialog == null || !errorDialog.isAdded()) {
            errorDialog = DialogUtils.showOkError(
                    getActivity(),
                    getFragmentManager(),
                    getString(R.string.request_error),
                    getString(R.string.somethings_went_wrong),
                    getString(R.string.ok_caps),
                    null
            );
        }
    }

    /**
     * Decides between a new OTP and the one already sent. A new one is sent when no medium was
     * recorded, when a different medium was used last, when the same medium's OTP is at least 24
     * hours old, or when the resend timer for the account type has run out. Otherwise
     * VerifyOtpActivity reopens for the recorded medium.
     */
    private void onCheckLastOtpMedium(VerificationMedium destVerifMedium) {
        Log.i(TAG, "onCheckLastOtpMedium");
        selectedOtpMedium = destVerifMedium;
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();

        boolean isVerifMediumEqual = false;
        boolean isColdPeriodRequired = false;
        boolean hasNoExistingOtp = false;

        // Verify if there is existing otp

        if (intermediaryData.getLastVerifMedium() == null) {
            hasNoExistingOtp = true;

        } else {

            // Check if there is same medium verification

            if (destVerifMedium.equals(intermediaryData.getLastVerifMedium())) {
                isVerifMediumEqual = true;
            }

            // Check if otp is expired

            if (isVerifMediumEqual && intermediaryData.getOtpTimestamp() + 24 * 60 * 60 * 1000 <= System.currentTimeMillis()) {
                // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int before it is added to
                // the long timestamp.
                hasNoExistingOtp = true;
            }

            // Check if there is resend otp cold period

            if (isVerifMediumEqual && !hasNoExistingOtp) {
                // Accounts other than POSTPAID use the prepaid timer, and a null account type
                // throws here. Example: if the timer resource held 5, an OTP sent 10 minutes ago
                // gives timestamp + 300000 < now, so isColdPeriodRequired is true and a new OTP
                // goes out. One sent 2 minutes ago leaves it false, and the existing code screen
                // reopens.
                if (intermediaryData.getAccountType().equals("POSTPAID")) {
                    if (intermediaryData.getOtpTimestamp() + getResources().getInteger(
                            R.integer.postpaid_otp_resend_timer_minutes) * 60 * 1000 < System.currentTimeMillis()) {
                        isColdPeriodRequired = true;
                    }
                } else {
                    if (intermediaryData.getOtpTimestamp() + getResources().getInteger(
                            R.integer.prepaid_otp_resend_timer_minutes) * 60 * 1000 < System.currentTimeMillis()) {
                        isColdPeriodRequired = true;
                    }
                }
            }
        }

        if (hasNoExistingOtp || !isVerifMediumEqual || isColdPeriodRequired) {
            sendOtp(destVerifMedium, intermediaryData);

        } else {
            Intent intent = new Intent(getActivity(), VerifyOtpActivity.class);
            intent.putExtra("extra_otp_medium", intermediaryData.getLastVerifMedium());
            intent.putExtra("from_forgotpin", getActivity().getIntent().getBooleanExtra("from_forgotpin", false));
            if (fromUpdateAccount != null) {
                intent.putExtra("from_update_accnt", fromUpdateAccount);
            }
            if (fromPage != null) {
                intent.putExtra("exhaust_redirect", fromPage);
            }
            // Uses the fragment's own startActivity, unlike the other two launches, so no request
            // code is involved.
            startActivity(intent);
        }
    }

    /**
     * Without a connection, this shows the network error dialog (only if one is not already
     * showing) and changes nothing else. With a connection, it shows the loader and asks the
     * presenter for an OTP on exactly one channel: email sets the first flag, and any other medium
     * sets the second.
     */
    private void sendOtp(VerificationMedium verifMedium, IntermediaryData intermediaryData) {
        Log.i(TAG, "sendOtp");

        if (NetworkUtils.isNetworkConnectedOrConnecting(getActivity())) {
            showLoader();

            String uuid = AppUtils.getDeviceID(getActivity().getApplicationContext());

            if (verifMedium.equals(VerificationMedium.EMAIL)) {
                getPresenter().sendOtp(intermediaryData.getAccountNum(), true, false, uuid);
            } else {
                getPresenter().sendOtp(intermediaryData.getAccountNum(), false, true, uuid);
            }

            // The medium is saved right after the request is issued, before its result arrives;
            // the OTP timestamp is updated only by the presenter on success.
            intermediaryData.setLastVerifMedium(selectedOtpMedium);
            intermediaryData.save();

        } else {
            if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
                networkErrorDialog = DialogUtils.showNetworkError(getActivity(), getChildFragmentManager());
            }

        }
    }

    /**
     * Each call creates a new dialog and replaces the field, so the callbacks dismiss only the
     * latest one.
     */
    private void showLoader() {
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Each contact row is hidden when its value is empty or when ExhaustionUtil reports that
     * channel exhausted for the account; otherwise it shows with a masked contact. The security
     * questions row depends only on its exhaustion check.
     */
    private void setVerificationOptions() {
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();

        if (ValidationUtils.isEmpty(intermediaryData.getEmail())) {
            llSendViaEmail.setVisibility(View.GONE);

        } else {

            VerificationRetry verifRetryEmail = new Gson().fromJson(
                    VerifPrefs.getOtpRetryEmail(intermediaryData.getAccountNum()), VerificationRetry.class);

            if (verifRetryEmail == null) {
                verifRetryEmail = new VerificationRetry(System.currentTimeMillis(), 0);
            }

            if (ExhaustionUtil.isEmailExhausted(intermediaryData.getAccountNum())) {
                llSendViaEmail.setVisibility(View.GONE);

            } else {
                llSendViaEmail.setVisibility(View.VISIBLE);
                sptxtEmail.setText(TextUtils.getMaskedEmail(intermediaryData.getEmail()));
            }
        }

        if (ValidationUtils.isEmpty(intermediaryData.getMobileNumber())) {
            llSendViaMobile.setVisibility(View.GONE);

        } else {

            if (ExhaustionUtil.isSmsExhausted(intermediaryData.getAccountNum())) {
                llSendViaMobile.setVisibility(View.GONE);

            } else {
                llSendViaMobile.setVisibility(View.VISIBLE);
                sptxtMobile.setText(TextUtils.getMaskedNumber(intermediaryData.getMobileNumber()));
            }
        }

        if (ExhaustionUtil.isSecurityQuestionsExhausted(intermediaryData.getAccountNum())) {
            llSecurityQuestions.setVisibility(View.GONE);

        } else {
            llSecurityQuestions.setVisibility(View.VISIBLE);

        }
    }

    public String getFromUpdateAccount() {
        return fromUpdateAccount;
    }

    public void setFromUpdateAccount(String fromUpdateAccount) {
        this.fromUpdateAccount = fromUpdateAccount;
    }

    /**
     * Forwarded as the exhaust_redirect extra by every navigation this fragment starts.
     */
    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }
}
