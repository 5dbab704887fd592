/*
 * Opens the modem's SMS inbox page in a WebView and waits for page script to report whether a
 * message was sent, then finishes with RESULT_OK or RESULT_CANCELED. onCreate enables JavaScript
 * and DOM storage, reads the selected modem from the intent, and exposes a WebAppInterface to page
 * script. It also installs a chrome client that turns an uncaught ReferenceError in the console
 * into a failure. onCheckConnectedIp then either hands the SMS page path, the interface and the
 * modem to a Free10GbClientGeneral and loads the page, or fails at once when no modem was passed.
 * Back presses are ignored, so only the interface callbacks close the screen.
 */
package ph.com.talribex.mybusiness.landing.prepaidwifi;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.verify.data.ModemsModel;

public class Free10GbViaSmsActivity extends AppCompatActivity {

    /**
     * Log tag shared by every log call here, including those in the inner interface and the chrome
     * client.
     */
    public static final String TAG = Free10GbViaSmsActivity.class.getSimpleName();

    public static final String OLD_SHANGHAI_IP = "http://192.168.1.1";
    public static final String NEW_SHANGHAI_IP = "http://192.168.254.254";
    public static final String MODEM_URL_V2 = NEW_SHANGHAI_IP + "/";
    /**
     * The page loaded by onCheckConnectedIp, built from the second gateway base URL above.
     */
    public static final String MODEM_HUAWEI_SMS_PATH = NEW_SHANGHAI_IP + "/html/smsinbox.html";

    @BindView(R.id.wv_free10gb)
    WebView wvFree10gb;
    /**
     * Created in onCreate before the chrome client and web client are set, since both use it to
     * report the outcome.
     */
    private WebAppInterface mWebAppInterface;
    private Free10GbBaseWebviewClient mWebViewClient;
    /**
     * Stays null when the intent lacks the extra, which makes onCheckConnectedIp cancel the
     * screen.
     */
    private ModemsModel selectedVendor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG,"onCreate");

        setContentView(R.layout.activity_free10_gb_via_sms);
        ButterKnife.bind(this);

        WebSettings mWebSettings = wvFree10gb.getSettings();
        // Page script must run for the inbox page to call back through the interface.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        // Read only when present; the cast assumes the extra was put as a ModemsModel.
        if (getIntent().hasExtra("extra_selected_modem")) {
            selectedVendor = (ModemsModel) getIntent().getSerializableExtra("extra_selected_modem");
        }
        mWebAppInterface = new WebAppInterface(this);

        // Registered before loadUrl so the loaded page can reach the interface under this name.
        wvFree10gb.addJavascriptInterface(mWebAppInterface, "GlobeAtHome");
        wvFree10gb.setWebChromeClient(new WebChromeClient() {
                                          @Override
                                          public void onProgressChanged(WebView view, int newProgress) {
                                              Log.i(TAG,"onProgressChanged");
                                          }

                                          @Override
                                          public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                                              Log.i(TAG,"onConsoleMessage");
                                              Log.d("Javascript", "consoleMessage: " +
                                                      consoleMessage.message() + " id:" + consoleMessage.sourceId());
                                              // A missing script reference is taken to mean the
                                              // page cannot finish, so it is reported as a failure
                                              // and the message is consumed instead of going to
                                              // the default handler.
                                              if (consoleMessage.message().contains("Uncaught ReferenceError")) {
                                                  mWebAppInterface.onFailedSendingMessage();
                                                  return true;
                                              }
                                              return super.onConsoleMessage(consoleMessage);
                                          }
                                      });

        onCheckConnectedIp();

    }

    /**
     * Chooses between loading the SMS page and failing immediately, based only on whether a modem
     * was passed in.
     */
    private void onCheckConnectedIp() {
        Log.i(TAG,"onCheckConnectedIp");
        if (selectedVendor != null) {
            mWebViewClient = new Free10GbClientGeneral(getBaseContext(), MODEM_HUAWEI_SMS_PATH, mWebAppInterface, selectedVendor);
            wvFree10gb.setWebViewClient(mWebViewClient);
            wvFree10gb.loadUrl(MODEM_HUAWEI_SMS_PATH);

        } else {
            // Runs during onCreate, so the activity finishes with RESULT_CANCELED before the page
            // is ever loaded.
            mWebAppInterface.onFailedSendingMessage();
        }
    }


    /**
     * Bridge called by page script; each method sets the result for the caller and closes the
     * activity.
     */
    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void onFinishedSendingMessage() {
            Log.i(TAG,"WebAppInterface :: onFinishedSendingMessage");
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        public void onFailedSendingMessage() {
            Log.i(TAG,"WebAppInterface :: onFailedSendingMessage");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Left empty so the back key does nothing; the screen ends only through the interface
     * callbacks or a console error.
     */
    @Override
    public void onBackPressed() {

    }
}
