package ph.com.talribex.mybusiness.landing.prepaidwifi;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

import ph.com.talribex.mybusiness.login.verify.data.ModemsModel;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

/**
 * Data-driven client: the page URLs and the login and send scripts all come from the selected
 * ModemsModel.
 */
public class Free10GbClientGeneral extends Free10GbBaseWebviewClient {

    public static final String TAG = Free10GbClientGeneral.class.getSimpleName();
	private ModemsModel selectedVendor;

	public Free10GbClientGeneral(Context context, String uri, Free10GbViaSmsActivity.WebAppInterface webAppInterface, ModemsModel selectedVendor) {
        super(context, uri, webAppInterface);
        this.selectedVendor = selectedVendor;
        Log.i(TAG, "Free10GbClientHuawei");
        Log.d(TAG, "URL :: " + uri);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i(TAG, "onPageStarted");
        Log.d(TAG, "URL :: " + url);
        if (!hasStarted) {
            countDownTimer.start();
        }
    }

    @Override
    public void onPageFinished(WebView webview, final String url) {
        Log.i(TAG, "onPageFinished");
        Log.d(TAG, "URL :: " + url);
        LoginStatePrefs.getCurrentUserId();
        mWebview = webview;
        // Checked before home and sms, so a URL that matches several branches goes to login.
        // Besides the exact landing URL, any URL containing "overview" or "#index_status" counts
        // as the login page.
        if (selectedVendor.getUrl_landing().equalsIgnoreCase(url) || url.contains("overview") || url.contains("#index_status")) {
            Log.i(TAG, "overview");
            // The combined script is stored back on the model, so each later visit prepends the
            // declarations again.
            selectedVendor.setScript_login("javascript: var HACK_userId_HACK = 'user';\n" +
					"var HACK_password_HACK = 'MODEM_PASSWORD';\n"
					+ selectedVendor.getScript_login());
            mWebview.loadUrl(selectedVendor.getScript_login());
        } else if (selectedVendor.getUrl_home().equalsIgnoreCase(url) || url.contains("home")) {
            Log.i(TAG, "home");
            // The home page reloads the start URL given at construction.
            mWebview.loadUrl(mUrl);
        } else if (selectedVendor.getUrl_sms().equalsIgnoreCase(url) || url.contains("smsinbox") || url.contains("sms")) {
            Log.i(TAG, "smsinbox");
            sendFree10GbSms(url, mWebview);
        }
    }


    @Override
    void sendFree10GbSms(String url, WebView view) {
        Log.i(TAG, "sendFree10GbSms");
        Log.d(TAG, "URL :: " + url);
		mWebview.loadUrl(selectedVendor.getScript_sendFree10GB());
    }
}
