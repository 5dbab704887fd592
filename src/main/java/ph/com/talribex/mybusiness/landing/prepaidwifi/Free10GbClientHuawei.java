package ph.com.talribex.mybusiness.landing.prepaidwifi;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

/**
 * Huawei-style page flow: the overview page logs in and jumps to smsinbox.html, home reloads the
 * start URL, and the inbox page sends the SMS.
 */
public class Free10GbClientHuawei extends Free10GbBaseWebviewClient {

    public static final String TAG = Free10GbClientHuawei.class.getSimpleName();

    public Free10GbClientHuawei(Context context, String uri, Free10GbViaSmsActivity.WebAppInterface webAppInterface) {
        super(context, uri, webAppInterface);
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
        // Substring checks in this order, so a URL containing both "overview" and "home" takes the
        // login branch.
        if (url.contains("overview")) {
            Log.i(TAG, "overview");
            // Fills the credentials from string resources and calls the page's login with
            // smsinbox.html as the target, so the next finished page takes the inbox branch.
            mWebview.loadUrl(
                    "javascript:(function() { " +
                            "console.log('" + TAG + " onPageFinished');" +
                            "console.log($('#tooltip_sms'));" +
                            "showloginDialog();" +
                            "var username = document.getElementById('username');" +
                            "username.value = '" + mContext.getString(R.string.username_modem_huawei) + "';" +
                            "var password = document.getElementById('password');" +
                            "password.value = '" + mContext.getString(R.string.password_modem_huawei) + "'; login('smsinbox.html') " +
                            "})()");
        } else if (url.contains("home")) {
            Log.i(TAG, "home");
            mWebview.loadUrl(mUrl);
        } else if (url.contains("smsinbox")) {
            Log.i(TAG, "smsinbox");
            sendFree10GbSms(url, mWebview);
        }
    }


    @Override
    void sendFree10GbSms(String url, WebView view) {
        Log.i(TAG, "sendFree10GbSms");
        Log.d(TAG, "URL :: " + url);
        // Opens the message dialog and waits 2 s, fills recipient 8080 and text FREE10GB, then
        // sends. After another 10 s it reports success only if an element with class
        // success_phone_number exists. The whole run takes about 12 s, within the 30 s countdown.
        mWebview.loadUrl(
                "javascript:(function() { " +
                        "console.log('Start verifying otp');" +
                        "document.getElementById('message').click();" +
                        "setTimeout(function() {" +
                        "   console.log('" + TAG + " :: sendFree10GbSms');" +
                        "   console.log('Start populating message dialog...');" +
                        "   document.getElementById('recipients_number').value = \"8080\";" +
                        "   document.getElementById('message_content').value = \"FREE10GB\";" +
                        "   document.getElementById('pop_send').click();" +
                        "   setTimeout(function() {" +
                        "       if(document.getElementsByClassName('success_phone_number').length > 0) {" +
                        "           console.log('" + TAG + " :: onFinishedSendingMessage');" +
                        "           GlobeAtHome.onFinishedSendingMessage()" +
                        "       } else {" +
                        "           console.log('" + TAG + " :: onFailedSendingMessage');" +
                        "           GlobeAtHome.onFailedSendingMessage()" +
                        "       }" +
                        "   }, 10000);" +
                        "}, 2000);" +
                        "})()");
    }
}
