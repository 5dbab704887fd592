/*
 * Pays for a promo by text message. pay checks for telephony hardware, then walks two runtime
 * permission checks (phone state, then send SMS) and opens ShareAPromoTransactionActivity for
 * confirmation. On an OK result from that screen it texts the opt-in keyword, plus the PIN unless
 * the PIN is "0", to a number derived from the user id. The send result arrives at a broadcast
 * receiver registered in pay: RESULT_OK queues a pending request and shows a success prompt, and
 * any other code shows an error dialog. The flow only continues if the hosting activity passes its
 * permission results, activity results and onStop to this object, and mContext is cast to an
 * Activity.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.util.Log;

import com.google.gson.Gson;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.analytics.AnalyticsStrategy;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.analytics.InfoPointStatus;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.PendingProcessDao;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.permission.PermissionActivity;
import ph.com.talribex.mybusiness.permission.util.PermissionHelper;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * Payment option that shares a promo by sending an SMS
 */

public class ShareAPromoPayment implements IPaymentOptions, OnRequestPermissionsResultListener, OnActivityLifecycleListener, OnActivityResultListener {

    public static final String TAG = ShareAPromoPayment.class.getSimpleName();
    /**
     * Request code for the confirmation screen; onActivityResult sends the SMS only when this code
     * returns with RESULT_OK.
     */
    public static final int REQUEST_SHARE = 10010;

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final PromoData mPromoData;
    private ProgressDialogHelper mProgressDialogHelper;
    /**
     * The sent PendingIntent and the receiver's IntentFilter both use this action, so the two must
     * stay equal.
     */
    private final String ACTION_SMS_SENT = "Action.SMS_SENT";
    private BroadcastReceiver smsSentBroadcastReceiver;
    /**
     * Together with PHONE_STATE_REQUEST_CODE, this tells the two permission requests apart in
     * onRequestPermissionsResult.
     */
    private final int SMS_REQUEST_CODE = 123;
    private final int PHONE_STATE_REQUEST_CODE = 124;

    /**
     * Set in pay from mPromoData, and read by sendTopUpSMS, so pay must run before the SMS is
     * sent.
     */
    private PromoData selectedPromo;

    public ShareAPromoPayment(Context context, FragmentManager fragmentManager, PromoData promoData) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mPromoData = promoData;
        mProgressDialogHelper = new ProgressDialogHelper(mContext);
    }

    @Override
    public void pay() {
        Log.i(TAG, "pay");
        // The receiver is put in place before anything can be sent, replacing any earlier one.
        registerSmsSentBroadcastReceiver();
        if (canSendSms(mContext)) {
            selectedPromo = mPromoData;
            onProceedShareAPromo();
        } else {
            DialogUtils.showSmsNotSupported(mContext, mFragmentManager, null);
        }
    }

    @Override
    public void cancel() {
        Log.i(TAG, "cancel");
        try {
            // unregisterReceiver throws when the receiver is no longer registered, for example
            // after onReceive removed it. The catch lets cancel run any number of times.
            if (smsSentBroadcastReceiver != null) {
                mContext.unregisterReceiver(smsSentBroadcastReceiver);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public PromoData getPromoData() {
        return mPromoData;
    }

    private void onProceedShareAPromo() {
        Log.i(TAG, "onProceedShareAPromo");
        // Phone state is checked first. When both permissions are already held, the flow goes
        // straight to the confirmation screen; otherwise onRequestPermissionsResult resumes the
        // chain.
        if (PermissionHelper.isReadPhoneStateAllowed(mContext)) {
            onCheckSmsPermission();
        } else {
            // The cast requires mContext to be an Activity, which also receives the permission
            // result.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_PHONE_STATE}, PHONE_STATE_REQUEST_CODE);
        }
    }

    private void onCheckSmsPermission() {
        Log.i(TAG, "onCheckSmsPermission");
        if (PermissionHelper.isSendSMSPermissionAllowed(mContext)) {
            gotoShareAPromoTransactionActivity();
        } else {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.SEND_SMS}, SMS_REQUEST_CODE);
        }
    }

    private void sendTopUpSMS() {
        Log.i(TAG, "sendTopUpSMS");
        mProgressDialogHelper.show();
        SmsManager smsManager = SmsManager.getDefault();
        // The broadcast fires once the send completes, and onReceive reads the outcome from
        // getResultCode.
        PendingIntent sentPI = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_SMS_SENT), 0);
        String pin = LoginStatePrefs.getShareAPromoPin();

        String optInKeyword = selectedPromo.getOptinKeyword();
        Log.e("ShareAPromoPayment", optInKeyword);
        try {
            // Keep only the part of the keyword before the first underscore
            int indexOfUnderscore = optInKeyword.indexOf("_");
            // With no underscore, indexOf gives -1, substring throws and the catch leaves the
            // keyword whole. For example, "SURF_50" becomes "SURF" and "SURF" stays "SURF".
            optInKeyword = optInKeyword.substring(0, indexOfUnderscore);
        } catch (Exception e) {
        }
        // A stored PIN of "0" sends the keyword alone; any other PIN is appended after a space, as
        // in "SURF 1234".
        String Code = (pin.equals("0")) ? optInKeyword : optInKeyword + " " + pin;
        // No service center and no delivery intent are given; only the sent intent reports back.
        smsManager.sendTextMessage(composeShareAPromoSendNo(), null, Code, sentPI, null);
    }

    private String composeShareAPromoSendNo() {
        Log.i(TAG, "composeShareAPromoSendNo");
        // The destination is "2" followed by the user id with a leading 0 removed: "09171234567"
        // and "9171234567" both become "29171234567".
        if (LoginStatePrefs.getCurrentUserId().charAt(0) == '0')
            return "2" + LoginStatePrefs.getCurrentUserId().substring(1);
        else
            return "2" + LoginStatePrefs.getCurrentUserId();
    }

    private static boolean canSendSms(Context context) {
        Log.i(TAG, "canSendSms");
        PackageManager packageManager = context.getPackageManager();
        // Only the telephony hardware features are checked here; permissions are handled later in
        // the chain.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)) {
            return true;
        }
        return false;
    }

    /**
     * Only 1 takes the singular, so 1 gives "1 day" and 0 gives "0 days".
     */
    public String formatValidity(int validity) {
        if (validity == 1)
            return Integer.toString(validity) + " day";
        else
            return Integer.toString(validity) + " days";
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
        if (SMS_REQUEST_CODE == requestCode) {
            boolean granted = true;
            // Every grant result is ANDed into granted, so one denial fails the whole request.
            // With an empty array the loop does not run and granted stays true.
            for (int i = 0, len = permissions.length; i < len; i++) {
                granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                // The user denied the permission.
                PermissionActivity.startActivity(mContext, Manifest.permission.SEND_SMS);
            } else {
                // The user granted the permission.
                gotoShareAPromoTransactionActivity();
            }
        } else if (PHONE_STATE_REQUEST_CODE == requestCode) { // READ PHONE STATE
            boolean granted = true;
            for (int i = 0, len = permissions.length; i < len; i++) {
                granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                // The user denied the permission.
                PermissionActivity.startActivity(mContext, Manifest.permission.READ_PHONE_STATE);
            } else {
                // The user granted the permission.
                onCheckSmsPermission();
            }
        }
    }

    private void registerSmsSentBroadcastReceiver() {
        Log.i(TAG, "registerSmsSentBroadcastReceiver");
        // A new receiver is created on each pay(), after any earlier one is unregistered. It
        // unregisters itself after its first broadcast, so each send is handled once.
        cancel();
        smsSentBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i(TAG, "onReceive");
                if (mProgressDialogHelper != null) {
                    mProgressDialogHelper.hide();
                }
                mContext.unregisterReceiver(this);
                AnalyticsStrategy analyticsStrategy = new GoogleAnalyticsForFirebase(context);
                Log.i(TAG, "SMS RECEIVER [RESULT CODE]: " + getResultCode());
                // getResultCode carries the SmsManager send outcome. Only RESULT_OK counts as
                // success, and every other code falls to default.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // Queue Pending Request for success prepaid promo activation
                        PendingProcessDao.createPendingProcessDaoInstance().queuePendingRequest(mPromoData.getOptinKeyword());
                        // The queued request and the analytics events use the full opt-in keyword
                        // from mPromoData, not the shortened one that was texted.
                        onCheckSuccessPage(analyticsStrategy);
                        break;
                    default:
                        DialogUtils.showOkError(mContext, mFragmentManager,
                                mContext.getString(R.string.message_sending_error),
                                mContext.getString(R.string.unable_to_send_sms_spiel),
                                mContext.getString(R.string.ok), null);
                        analyticsStrategy.trackHomeSurfPurchaseAndActivation(LoginStatePrefs.getCurrentUserId(),
                                mPromoData.getOptinKeyword(), InfoPointStatus.FAILED.toString());
                        break;
                }

            }
        };
        // Passing SEND_SMS as the broadcaster permission means only senders holding that
        // permission can deliver to this receiver.
        mContext.registerReceiver(smsSentBroadcastReceiver, new IntentFilter(ACTION_SMS_SENT), Manifest.permission.SEND_SMS, null);
    }

    @Override
    public void onStop() {
        mProgressDialogHelper.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
        // The dialog is hidden for every result, including cancel and other request codes, but the
        // SMS goes out only on REQUEST_SHARE with RESULT_OK.
        mProgressDialogHelper.hide();
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SHARE) {
            sendTopUpSMS();
        }
    }

    private void onCheckSuccessPage(AnalyticsStrategy analyticsStrategy) {
        Log.i(TAG, "onCheckSuccessPage");
        showSuccessDialog(analyticsStrategy);
    }

    private void showSuccessDialog(final AnalyticsStrategy
                                           analyticsStrategy) {
        // On confirm, the user returns to LandingActivity in a cleared task, the current activity
        // finishes and the success event is logged. The prompt shows the promo name and the
        // formatted user number.
        DialogUtils.showPrepaidPromoPrompt2(mContext, mFragmentManager, new DialogOnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, LandingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((Activity) mContext).startActivity(intent);
                ((Activity) mContext).finish();

                analyticsStrategy.trackHomeSurfPurchaseAndActivation(LoginStatePrefs.getCurrentUserId(),
                        mPromoData.getOptinKeyword(), InfoPointStatus.SUCCESS.toString());
            }
        }, mPromoData.getName(), TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()));
    }

    /**
     * Logs success, then opens SuccessLoadActivity in a new cleared task with the "share_promo"
     * type, and finishes the current activity.
     */
    private void showLoadSuccessActivity(AnalyticsStrategy analyticsStrategy) {
        analyticsStrategy.trackHomeSurfPurchaseAndActivation(LoginStatePrefs.getCurrentUserId(),
                mPromoData.getOptinKeyword(), InfoPointStatus.SUCCESS.toString());

        Intent intent = new Intent(mContext, SuccessLoadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_trans_type", "share_promo");
        intent.putExtra("extra_msg", mContext.getString(R.string.you_have_requested_for_x, mPromoData.getName()));
        mContext.startActivity(intent);
        ((AppCompatActivity) mContext).finish();
    }

    private void gotoShareAPromoTransactionActivity() {
        Intent i = new Intent(mContext, ShareAPromoTransactionActivity.class);
        // The promo travels as JSON under "PROMO_DATA", the key ShareAPromoTransactionActivity
        // reads. The cast requires an AppCompatActivity, whose onActivityResult must forward
        // REQUEST_SHARE here.
        i.putExtra("PROMO_DATA", new Gson().toJson(mPromoData));
        ((AppCompatActivity) mContext).startActivityForResult(i, REQUEST_SHARE);
    }

}
