package ph.com.talribex.mybusiness.landing.prepaidwifi;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

import ph.com.talribex.mybusiness.R;

/**
 * Drives the modem web page in three steps, each chosen by exact URL in onPageFinished: the status
 * page logs in, the home page moves to SMS, and the SMS page sends the message.
 */
public class Free10GBClientTheBox extends Free10GbBaseWebviewClient {

    private static final String URL_LANDING = "http://192.168.254.254/index.html#index_status";
    private static final String URL_HOME = "http://192.168.254.254/index.html#home";
    private static final String URL_MSGS = "http://192.168.254.254/index.html?t=MjAxOC0wNi0wMV8xMTowOQ==#sms";

    public Free10GBClientTheBox(Context context, String uri, Free10GbViaSmsActivity.WebAppInterface webAppInterface) {
        super(context, uri, webAppInterface);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "url: " + url);
        // hasStarted is set by the timer's first tick, so later page loads do not start the
        // countdown again.
        if (!hasStarted) {
            countDownTimer.start();
        }
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        Log.d(TAG, "url: " + url);

        // Exact match only: a URL that differs in query or fragment falls through, and nothing is
        // injected.
        if (url.equals(URL_LANDING)) {
            // Retries every 200 ms (0 + 200). It logs in once the login button exists, and stops
            // without acting once the logout element's first child has an empty style. Otherwise
            // it keeps retrying; only the native countdown bounds the wait.
            view.loadUrl("javascript:(function() { " +
                    "function login(seconds) {" +
                    "   setTimeout(function() {" +
                    "       var loginBtn = document.getElementById('btnLogin');" +
                    "       if (loginBtn != null) {" +
                    "           var username = document.getElementById('txtUsr');" +
                    "           username.value = '" + mContext.getString(R.string.username_modem_huawei) + "';" +
                    "           var password = document.getElementById('txtPwd');" +
                    "           password.value = '" + mContext.getString(R.string.password_modem_huawei) + "';" +
                    "           loginBtn.click();" +
                    "       } else {" +
                    "           var logoutSpan = document.getElementById('logout');" +
                    "           if (logoutSpan != null) {" +
                    "               if (logoutSpan.firstElementChild.getAttribute('style') == '') {" +
                    "               } else {" +
                    "                   login(seconds);" +
                    "               }" +
                    "           } else {" +
                    "                login(seconds);" +
                    "           }" +
                    "       }" +
                    "   }, seconds + 200);" +
                    "}" +
                    "login(0);" +
                    "})()");
        } else if (url.equals(URL_HOME)) {
            // Retries every 1200 ms (1000 + 200) until a fourth element with class w_156 exists,
            // then switches the page to its SMS view.
            view.loadUrl("javascript:(function() { " +
                    "  function segueToSms(second) { " +
                    "   setTimeout(function() { " +
                    "     var items = document.getElementById('items'); " +
                    "     if (items.getElementsByClassName('w_156')[3] != null) { " +
                    "       tosms('#sms') " +
                    "     } else { " +
                    "       segueToSms(second) " +
                    "     } " +
                    "   }, second + 200) " +
                    " } " +
                    "segueToSms(1000);" +
                    "})()"
            );
        } else if (url.equals(URL_MSGS)) {
            sendFree10GbSms(url, view);
        }
    }

    @Override
    void sendFree10GbSms(String url, WebView view) {
        // Retries every 1200 ms until the recipient list exists. It then adds 8080 as a recipient,
        // enters FREE10GB and calls the page's send handler. Success is reported to the bridge as
        // soon as that handler returns, with no check of the modem's reply.
        view.loadUrl("javascript:(function() { " +
                "  function sendSms(second) { " +
                "   setTimeout(function() { " +
                "     console.info('ulchoices ' + document.getElementsByClassName(\"chosen-choices\")[0]); " +
                "     if (document.getElementsByClassName(\"chosen-choices\")[0] != null) { " +
                "           var ulchoices = document.getElementsByClassName(\"chosen-choices\")[0];" +
                "           var lichoice = document.createElement(\"li\");" +
                "           console.info('ulchoices ' + ulchoices);" +
                "           console.info('lichoice ' + lichoice);" +
                "           lichoice.appendChild(document.createTextNode(\"8080\"));" +
                "           lichoice.setAttribute(\"class\",\"search-choice\");" +
                "           ulchoices.appendChild(lichoice);" +
                "           console.info('sending');" +
                "           document.getElementById('chat-input').value = \"FREE10GB\"; " +
                "           sendSmsClickHandler();" +
                "           console.info('sent');" +
                "           GlobeAtHome.onFinishedSendingMessage()" +
                "     } else { " +
                "       sendSms(second) " +
                "     } " +
                "   }, second + 200) " +
                " } " +
                "sendSms(1000);" +
                "})()"
        );
    }
}
