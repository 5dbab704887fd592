package ph.com.talribex.mybusiness.login.verify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.VerifyOtpData;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.landing.prepaidwifi.SuccessFree10GBActivity;
import ph.com.talribex.mybusiness.login.verify.data.ModemsModel;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.AndroidCipherUtils;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Verifies a prepaid Wi-Fi number through its own modem. The modem's web pages are driven in a
 * WebView with the selected modem's scripts: log in with the saved modem credentials, open the
 * SMS inbox and read the verification code sent to the modem's SIM. The code is checked with the
 * server like a typed OTP. For "free10gb" the free-data SMS is then sent from the same inbox.
 * Page scripts report back through the "GlobeAtHome" bridge.
 */
public class AutoVerifyActivity extends AppCompatActivity {

    public static final String TAG = AutoVerifyActivity.class.getSimpleName();
    public static final String VERIF_TYPE_NOMINATE = "nominate";
    public static final String VERIF_TYPE_FREE10GB = "free10gb";
    /**
     * Time allowed for the whole exchange with the modem.
     */
    private static final long TIMEOUT_MILLIS = 60000L;

    private WebView wvAutoVerify;
    private TextView tvStatus;

    private ModemsModel selectedModem;
    private String verifType;
    private String mobNum;
    private boolean fromLanding;

    private boolean loginSent = false;
    private boolean codeReceived = false;
    private boolean finished = false;
    private final Handler handler = new Handler();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_auto_verify);

        wvAutoVerify = findViewById(R.id.wv_auto_verify);
        tvStatus = findViewById(R.id.tv_auto_verify_status);
        findViewById(R.id.imgbtn_back).setOnClickListener(view -> onBackPressed());

        selectedModem = (ModemsModel) getIntent().getSerializableExtra(NewModemSelectionActivity.EXTRA_SELECTED_MODEM);
        verifType = getIntent().getStringExtra("verif_type");
        mobNum = getIntent().getStringExtra("mob_num");
        fromLanding = getIntent().getBooleanExtra("FROM_LANDING", false);
        if (ValidationUtils.isEmpty(mobNum)) {
            mobNum = IntermediaryDataUtil.getIntermediaryData().getAccountNum();
        }

        if (selectedModem == null || ValidationUtils.isEmpty(mobNum)) {
            onFail();
            return;
        }

        wvAutoVerify.getSettings().setJavaScriptEnabled(true);
        wvAutoVerify.getSettings().setDomStorageEnabled(true);
        wvAutoVerify.addJavascriptInterface(new ModemBridge(), "GlobeAtHome");
        wvAutoVerify.setWebViewClient(new ModemWebViewClient());

        handler.postDelayed(this::onFail, TIMEOUT_MILLIS);

        // The free-data flow sent its code before the modem was picked; the nomination flow asks
        // for one here. Either way the token for the check is kept under the number.
        if (VERIF_TYPE_FREE10GB.equals(verifType)) {
            openModem();
        } else {
            compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance()
                    .sendOtp(mobNum, false, true, AppUtils.getDeviceID(getApplicationContext()), false)
                    .subscribe(response -> {
                        LoginStatePrefs.setTempToken(mobNum, response.getResults().getToken());
                        openModem();
                    }, throwable -> onFail()));
        }
    }

    private void openModem() {
        wvAutoVerify.loadUrl(selectedModem.getUrl_landing());
    }

    /**
     * Declares the saved modem user and password for the login script. Quotes and backslashes are
     * escaped so the values stay JavaScript strings.
     */
    private String getLoginScript() {
        return "javascript: var HACK_userId_HACK = '" + escapeJs(AccessTokenPrefs.getModUse()) + "';\n"
                + "var HACK_password_HACK = '" + escapeJs(AccessTokenPrefs.getModPas()) + "';\n"
                + selectedModem.getScript_login();
    }

    private static String escapeJs(String value) {
        return value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private class ModemWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished :: " + url);
            if (finished) {
                return;
            }
            // Same page matching as the free-data client: login page first, then home, then
            // the SMS inbox.
            if (selectedModem.getUrl_landing().equalsIgnoreCase(url) || url.contains("overview")
                    || url.contains("#index_status")) {
                if (!loginSent) {
                    loginSent = true;
                    view.loadUrl(getLoginScript());
                }
            } else if (selectedModem.getUrl_home().equalsIgnoreCase(url) || url.contains("home")) {
                view.loadUrl(selectedModem.getScript_goToSMS());
            } else if (selectedModem.getUrl_sms().equalsIgnoreCase(url) || url.contains("sms")) {
                if (codeReceived) {
                    view.loadUrl(selectedModem.getScript_sendFree10GB());
                } else {
                    view.loadUrl(selectedModem.getScript_getOTP());
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "errorCode: " + errorCode + " - " + description);
            // The modem's pages cannot be reached: the phone is not on its Wi-Fi.
            if (!finished) {
                finished = true;
                handler.removeCallbacksAndMessages(null);
                startActivity(new Intent(AutoVerifyActivity.this, ModemErrorActivity.class));
                finish();
            }
        }
    }

    /**
     * Called by the page scripts on the WebView's own thread; the work is moved to the UI thread.
     */
    private class ModemBridge {

        @JavascriptInterface
        public void onReceivedOtp(final String code) {
            runOnUiThread(() -> verifyCode(code));
        }

        @JavascriptInterface
        public void onFinishedSendingMessage() {
            runOnUiThread(AutoVerifyActivity.this::onFree10GbSent);
        }

        @JavascriptInterface
        public void onFailedSendingMessage() {
            runOnUiThread(AutoVerifyActivity.this::onFail);
        }
    }

    private void verifyCode(String code) {
        if (finished || codeReceived || ValidationUtils.isEmpty(code)) {
            return;
        }
        codeReceived = true;
        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance()
                .verifyOtp(mobNum, LoginStatePrefs.getTempToken(mobNum), code.trim(), "MOBILE_NUMBER",
                        AppUtils.getDeviceID(getApplicationContext()))
                .subscribe(response -> {
                    VerifyOtpData data = AndroidCipherUtils.encryptDeveloperIDandClientID(this,
                            response.getResults().getDeveloperID(), response.getResults().getClientID());
                    UserPrefs.setDevIdByCustomerID(mobNum, data.getDeveloperID());
                    UserPrefs.setClientIdByCustomerID(mobNum, data.getClientID());
                    saveVerified();
                    onVerified();
                }, throwable -> onFail()));
    }

    private void saveVerified() {
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
        if (mobNum.equals(intermediaryData.getAccountNum())) {
            intermediaryData.setVerified(true);
            intermediaryData.save();
        }
        Account account = AccountDao.getUserById(mobNum);
        if (account != null) {
            account.setVerified(true);
            account.save();
        }
    }

    private void onVerified() {
        if (VERIF_TYPE_FREE10GB.equals(verifType)) {
            // Back to the inbox, where the free-data SMS is sent now that the code is in.
            wvAutoVerify.loadUrl(selectedModem.getUrl_sms());
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, VerifySuccessActivity.class);
        intent.putExtra(VerifySuccessActivity.EXTRA_VERIFY_ACCOUNT, true);
        intent.putExtra("FROM_LANDING", fromLanding);
        startActivity(intent);
        finish();
    }

    private void onFree10GbSent() {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, SuccessFree10GBActivity.class);
        intent.putExtra(SuccessFree10GBActivity.EXTRA_HAS_VERIF, codeReceived);
        intent.putExtra(SuccessFree10GBActivity.FROM_LANDING, fromLanding);
        startActivity(intent);
        finish();
    }

    private void onFail() {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        if (wvAutoVerify != null) {
            wvAutoVerify.stopLoading();
        }
        tvStatus.setText(R.string.auto_verify_failed);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
