/*
 * Hosts the PIN re-entry step of login: it places a PinFragment with submit shown and forgot-PIN
 * hidden, and on open asks the presenter to send an OTP for the current account. A submitted PIN
 * goes to the presenter while a progress dialog is up, and the presenter answers through the view
 * callbacks below. A successful register stores the client key and secret and then requests an
 * access token, whose result decides the next screen: missing details, profile customization, or,
 * when opened from forgot PIN, a success page.
 */
package ph.com.talribex.mybusiness.login.secure;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.RegisterResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.login.CustomizeProfileActivity;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.login.verify.SupplyMissingDetailsActivity;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class ReEnterPinActivity extends MvpActivity<ReEnterPinView, ReEnterPinPresenter>
        implements ReEnterPinView, PinFragment.PinSubmitListener, PinFragment.ForgotPinListener{

    public static final String TAG = ReEnterPinActivity.class.getSimpleName();

    private RippleProgressDialog rippleProgressDialog;

    private PinFragment pinFragment;

    /**
     * fromUpdateAccount is forwarded as the from_update_accnt extra; isFromUpdateAccount becomes
     * true whenever the intent has any extras at all, even without that key.
     */
    private String fromUpdateAccount;
    private boolean isFromUpdateAccount = false;
    public static final String EXTRA_FROM_FORGOTPIN = "from_forgotpin";
    private boolean fromForgotPin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reenter_pin);

        ButterKnife.bind(this);

        pinFragment = new PinFragment();
        Bundle args = new Bundle();
        args.putBoolean(PinFragment.EXTRA_SHOW_SUBMIT, true);
        args.putBoolean(PinFragment.EXTRA_SHOW_FORGOT_PIN, false);

        if (getIntent().getExtras() != null) {
            Log.e(TAG, "REPA1 " + getIntent().getExtras().getString("from_update_accnt") + " : " +  getIntent().getExtras().getBoolean(EXTRA_FROM_FORGOTPIN, false));
            fromUpdateAccount = getIntent().getExtras().getString("from_update_accnt");
            fromForgotPin = getIntent().getExtras().getBoolean(EXTRA_FROM_FORGOTPIN, false);
            isFromUpdateAccount = true;
        }

        // Arguments must be set before the transaction commits so PinFragment can read them in
        // onCreateView.
        pinFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_pin_container, pinFragment)
                .commit();

        // Runs on every creation, before any PIN is entered, and expects IntermediaryData to
        // already hold the account from an earlier step.
        getPresenter().sendSilentOtp(IntermediaryDataUtil.getIntermediaryData().getAccountNum());
    }

    @Override
    public ReEnterPinPresenter createPresenter() {

        // Mosby calls createPresenter from within super.onCreate, before onCreate reads the
        // extras, so the flag is derived here too.
        if (getIntent().getExtras() != null ) {
            isFromUpdateAccount = true;
        }

        return new ReEnterPinPresenter(getApplicationContext(), isFromUpdateAccount);
    }

    void onClickBack() {
        onBackPressed();
    }

    /**
     * Required by PinFragment's cast in onAttach; it does nothing here.
     */
    @Override
    public void onClickForgotPIN() {

    }

    @Override
    public void onSubmitPin(String pin) {
        // A new dialog is created on each submit; the callbacks below dismiss it.
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getSupportFragmentManager());
        getPresenter().onPinValidation(pin);
    }

    @Override
    public void onSuccessRegister(RegisterResponse response) {
        Log.i(TAG, "onSuccessRegister");
        Log.e(TAG, "REPA2");
        // The dialog is left up here; only the access-token callbacks dismiss it, so it covers
        // both requests.
        rippleProgressDialog.isShowing();

        AccessTokenPrefs.saveClientId(response.getResults().getClientKey());
        AccessTokenPrefs.saveClientSecret(response.getResults().getClientSecret());
        String accountNum = IntermediaryDataUtil.getIntermediaryData().getAccountNum();
        // The token request uses the device id and client id stored in UserPrefs for this account
        // number.
        getPresenter().accessToken(accountNum, UserPrefs.getDevIdByCustomerID(accountNum), UserPrefs.getClientIdByCustomerID(accountNum));
    }

    @Override
    public void onFailRegister(Throwable e) {
        Log.i(TAG, "onFailRegister");
        Log.e(TAG, "REPA3");

        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }

        // Network errors block only POSTPAID accounts; any other account type proceeds to profile
        // customization anyway. Non-network failures always show the request-error dialog.
        if (ResponseUtil.isNetworkError(e)) {
            if (IntermediaryDataUtil.getIntermediaryData().getAccountType().equals("POSTPAID")) {
                DialogUtils.showNetworkError(this, getSupportFragmentManager());
            } else {
                proceedToCustomizeProfile();
            }
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void onSuccessAccessToken(AccessTokenResponse accessTokenResponse) {
        Log.i(TAG, "onSuccessAccessToken");
        Log.e(TAG, "REPA4");
        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }

        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
        if (intermediaryData.getAccountType().equals("POSTPAID")) {
            if (shouldAskEmailOrMobile(intermediaryData)) {
                /* postpaid account is missing an email or mobile number */
                proceedToSupplyMissingDetailsPage(intermediaryData);
            } else {
                /* nothing to supply, go straight to profile customization */
                proceedToCustomizeProfile();
            }
        } else {
            /* non-postpaid accounts go straight to profile customization */
            proceedToCustomizeProfile();
        }
    }

    @Override
    public void proceedToCustomizeProfile() {
        Log.i(TAG, "proceedToCustomizeProfile");
        // Coming from forgot PIN opens the success page without clearing the task; otherwise the
        // profile screen starts as a new task with the old one cleared, so back cannot return
        // here.
        if (fromForgotPin){
            successChangePin();
        } else {
        Intent tokenGrantedIntent = new Intent(this, CustomizeProfileActivity.class);
        tokenGrantedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (fromUpdateAccount != null && !fromUpdateAccount.isEmpty()) {
            tokenGrantedIntent.putExtra("from_update_accnt", fromUpdateAccount);
        }
        startActivity(tokenGrantedIntent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.fade_out);
    }
    }

    private void successChangePin() {
        Intent intent = new Intent(this,SuccessChangePinActivity.class);
        startActivity(intent);
    }

    private boolean shouldAskEmailOrMobile(IntermediaryData intermediaryData) {
        return (intermediaryData.shouldAskMobile() || intermediaryData.shouldAskEmail());
    }

    private void proceedToSupplyMissingDetailsPage(IntermediaryData intermediaryData) {
        Intent supplyMissingDetailsIntent = new Intent(this, SupplyMissingDetailsActivity.class);
        // Opens the details screen only when exactly one of email or mobile is missing (else the
        // profile). The field extra tells that screen which one to ask for.
        if (intermediaryData.shouldAskEmail() && !intermediaryData.shouldAskMobile()) {
            supplyMissingDetailsIntent.putExtra("acct_field", Field.EMAIL);
            // Passes fromUpdateAccount even when null, unlike proceedToCustomizeProfile, which
            // checks it first.
            supplyMissingDetailsIntent.putExtra("from_update_accnt", fromUpdateAccount);
            startActivity(supplyMissingDetailsIntent);
        } else if (!intermediaryData.shouldAskEmail() && intermediaryData.shouldAskMobile()) {
            supplyMissingDetailsIntent.putExtra("acct_field", Field.MOBILE_NO);
            supplyMissingDetailsIntent.putExtra("from_update_accnt", fromUpdateAccount);
            startActivity(supplyMissingDetailsIntent);
        } else {
            proceedToCustomizeProfile();
        }
    }

    @Override
    public void onFailAccessToken(Throwable e) {
        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }
        Log.e(TAG, "REPA4XXX");
        // Same branching as onFailRegister, e.g. a network error on a non-POSTPAID account still
        // moves on to the profile.
        if (ResponseUtil.isNetworkError(e)) {
            if (IntermediaryDataUtil.getIntermediaryData().getAccountType().equals("POSTPAID")) {
                DialogUtils.showNetworkError(this, getSupportFragmentManager());
            } else {
                proceedToCustomizeProfile();
            }
        } else {
            DialogUtils.showRequestError(this, getSupportFragmentManager());
        }
    }

    @Override
    public void pinInvalid() {
        if (rippleProgressDialog != null) {
            rippleProgressDialog.dismiss();
        }

        // The entered PIN is kept in the field; only the mismatch text is shown under it.
        pinFragment.triggerErrorSpiel(true, getString(R.string.app_pin_did_not_match));
    }
}
