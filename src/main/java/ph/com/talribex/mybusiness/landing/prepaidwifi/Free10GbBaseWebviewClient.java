package ph.com.talribex.mybusiness.landing.prepaidwifi;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base for the vendor clients. It holds the 30-second failure countdown and the bridge used to
 * report the result.
 */
abstract class Free10GbBaseWebviewClient extends WebViewClient {

    public static final String TAG = Free10GbBaseWebviewClient.class.getSimpleName();
    protected WebView mWebview;
    protected String mUrl;
    protected Context mContext;
    private Handler myHandler;
    protected Free10GbViaSmsActivity.WebAppInterface mWebAppInterface;
    protected long verificationTimeStamp;
    /**
     * Failure is reported at the end of the countdown only while this is true.
     */
    protected boolean timeout = true;
    protected boolean hasStarted = false;

    protected CountDownTimer countDownTimer;

    public Free10GbBaseWebviewClient() {
    }

    public Free10GbBaseWebviewClient(Context context, final String url, Free10GbViaSmsActivity.WebAppInterface webAppInterface) {
        Log.i(TAG, "Free10GbBaseWebviewClient");
        Log.d(TAG, "URL :: " + url);
        this.mWebAppInterface = webAppInterface;
        mUrl = url;
        mContext = context;
        // The handler is bound to the constructing thread's looper, so the failure callback runs
        // on that thread. The constructor therefore needs a looper thread.
        myHandler = new Handler(Looper.myLooper());
        int timetToWait = 30;
        // 30 000 ms in total, with a tick every 1 000 ms.
        countDownTimer = new CountDownTimer(timetToWait * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Set on the first tick; subclasses check it to avoid starting the timer again on
                // later page loads.
                hasStarted = true;
            }

            @Override
            public void onFinish() {
                if (timeout) {
                    myHandler.post(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            mWebAppInterface.onFailedSendingMessage();
                        }
                    });
                }

            }

        };
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.i(TAG, "onReceivedError");
        Log.e(TAG, "errorCode: " + errorCode + " - " + description);
    }

    abstract void sendFree10GbSms(String url, WebView view);

}
