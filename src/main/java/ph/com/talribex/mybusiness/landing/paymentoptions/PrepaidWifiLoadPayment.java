/*
 * Payment option for buying a promo with prepaid wifi load. pay routes by account state. It does
 * nothing without enough balance. It opens the exhaustion screen once SMS verification retries are
 * used up, and the transaction screen for a verified account. Otherwise it sends an OTP behind a
 * progress dialog and opens VerifyOtpActivity for a result. The host activity must forward
 * onActivityResult, so that RESULT_OK for VERIFICATION_RESULT can continue to the transaction
 * screen. The context is cast to AppCompatActivity to start activities and show the dialog, so it
 * must be one.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPrepaidActivity;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.login.verify.VerifyOtpActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

public class PrepaidWifiLoadPayment implements IPaymentOptions, OnActivityResultListener, OnActivityLifecycleListener, OnRequestPermissionsResultListener {

    /**
     * Request code used to launch OTP verification and matched again in onActivityResult.
     */
    public static final int VERIFICATION_RESULT = 10001;

    private final Context mContext;
    private final PromoData mPromoData;
    /**
     * Owned by the caller. The OTP request is added to it, so clearing it cancels a pending send.
     */
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Fixed at construction; pay does not recheck the balance.
     */
    private final boolean mHasEnoughBalance;

    private RippleProgressDialog mProgress;

    public PrepaidWifiLoadPayment(Context context, PromoData promoData, CompositeDisposable compositeDisposable, boolean hasEnoughBalance) {
        this.mContext = context;
        this.mPromoData = promoData;
        this.mCompositeDisposable = compositeDisposable;
        this.mHasEnoughBalance = hasEnoughBalance;
    }

    @Override
    public PromoData getPromoData() {
        return mPromoData;
    }

    @Override
    public void pay() {
        // An insufficient balance returns silently, with no screen or message.
        if (!mHasEnoughBalance) {
            return;
        }
        // Exhaustion is checked before verified status, so an exhausted user sees the exhaustion
        // screen even if the account is verified.
        if (userHasExhaustedTheirVerificationRetries()) {
            showExhaustScreen();
        } else if (userHasVerifiedAccount()) {
            showPrepaidWifiLoadTransactionScreen();
        } else {
            askUserToVerifiedAccount();
        }
    }

    @Override
    public void cancel() {

    }

    private boolean userHasExhaustedTheirVerificationRetries() {
        return ExhaustionUtil.isSmsExhausted(getCurrentUserAccount().getAccountNum());
    }

    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
    }

    private void showExhaustScreen() {
        Intent intent = new Intent(mContext, ExhaustVerifPrepaidActivity.class);
        intent.putExtra("extra_acct", LoginStatePrefs.getCurrentUserId());
        // This uses the PrepaidWifiFeatures enum in the landing.prepaidwifi package, not the one
        // in this package.
        intent.putExtra("prepaid_wifi_feature", ph.com.talribex.mybusiness.landing.prepaidwifi.PrepaidWifiFeatures.LOAD_ACTIVATION.getFeature());
        // Started without requesting a result, so nothing from this screen comes back through
        // onActivityResult.
        mContext.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for VERIFICATION_RESULT is acted on. Other codes and cancellations are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case VERIFICATION_RESULT:
                    showPrepaidWifiLoadTransactionScreen();
                    break;
            }
        }
    }

    /**
     * Show prepaid wifi transaction screen
     * */
    private void showPrepaidWifiLoadTransactionScreen() {
        // The promo is serialized to JSON under "PROMO_DATA", and the receiving screen has to
        // parse it back.
        Intent iTransaction = new Intent(mContext, PrepaidWifiLoadTransactionActivity.class);
        iTransaction.putExtra("PROMO_DATA",
                new Gson().toJson(mPromoData));
        ((AppCompatActivity) mContext).startActivity(iTransaction);
    }

    private void askUserToVerifiedAccount() {
        onShowProgress();
        sendVerificationCodeToModemDashboard();
    }

    private void onShowProgress() {
        // The isShowing guard keeps repeated pay calls from showing the dialog twice.
        if (!getProgress().isShowing()) {
            getProgress().show(((AppCompatActivity) mContext).getSupportFragmentManager());
        }
    }

    private void sendVerificationCodeToModemDashboard() {
        final String deviceID = AppUtils.getDeviceID(mContext);
        // No schedulers are set here, so the callbacks run on whatever thread the VerifyApiService
        // Observable emits on. On success the temporary token from the response is stored under
        // the account number before the OTP screen opens. On failure the progress dialog is hidden
        // and nothing else happens.
        mCompositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance()
                .sendOtp(getCurrentUserAccount().getAccountNum(), false, true, deviceID, false)
                .subscribe(new Consumer<SendOtpResponse>() {
                    @Override
                    public void accept(SendOtpResponse sendOtpResponse) throws Exception {
                        LoginStatePrefs.setTempToken(getCurrentUserAccount().getAccountNum(), sendOtpResponse.getResults().getToken());
                        onHideProgress();
                        onShowVerifyOtpScreen();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onHideProgress();
                    }
                }));
    }


    private void onShowVerifyOtpScreen() {
        Intent imVerify = new Intent(mContext, VerifyOtpActivity.class);
        imVerify.putExtra("extra_verify_account", true);
        imVerify.putExtra("extra_acct", LoginStatePrefs.getCurrentUserId());
        imVerify.putExtra("prepaid_wifi_feature", ph.com.talribex.mybusiness.landing.prepaidwifi.PrepaidWifiFeatures.LOAD_ACTIVATION.getFeature());
        // Together with startActivityForResult and VERIFICATION_RESULT, this lets onActivityResult
        // resume the purchase after verification.
        imVerify.putExtra("extra_has_activity_result", true);
        ((AppCompatActivity) mContext).startActivityForResult(imVerify, PrepaidWifiLoadPayment.VERIFICATION_RESULT);
    }


    private void onHideProgress() {
        if (getProgress().isShowing()) {
            // The allowing-state-loss dismissal lets the hide go through even if the OTP response
            // arrives after the activity's state was saved.
            getProgress().dismissAllowingStateLoss();
        }
    }

    private RippleProgressDialog getProgress() {
        // Created lazily once and reused, so show and hide act on the same dialog instance.
        if (mProgress == null) {
            mProgress = new RippleProgressDialog();
        }
        return mProgress;
    }

    private boolean userHasVerifiedAccount() {
        return getCurrentUserAccount().isVerified();
    }

    private Account getCurrentUserAccount() {
        // Looked up again on every call, so a change such as the account becoming verified is seen
        // on the next check.
        return AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
    }

    @Override
    public void onStop() {

    }
}
