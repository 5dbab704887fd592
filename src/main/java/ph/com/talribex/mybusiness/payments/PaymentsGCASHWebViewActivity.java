/*
 * Hosts a WebView that loads the payment session URL stored in AccessTokenPrefs and watches its
 * redirects for success or failure markers. The inner WebViewClient reports the outcome back to
 * the activity through the webViewCallBack interface. A failure goes straight to
 * PaymentsFailedActivity. A success first asks PaymentsGCashPresenter to activate provisioning for
 * the current account and promo code, and the answer arrives through goToSuccessOrFail, which
 * hides the progress dialog and opens the success or failed screen. The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package ph.com.talribex.mybusiness.payments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.payments.presenters.PaymentsGCashPresenter;
import ph.com.talribex.mybusiness.payments.presenters.webViewCallBack;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class PaymentsGCASHWebViewActivity extends AppCompatActivity implements PaymentsGCashPresenter.View, webViewCallBack{
    /**
     * Assigned by the ButterKnife binding during onCreate, so it can only be used after
     * ButterKnife.bind has run.
     */
    WebView wvGcash;

    // Reports the payment result to the hosting activity based on the redirect URL
    class CustomWebView extends WebViewClient {
        Context context;
        webViewCallBack callback;

        /**
         * The context must implement webViewCallBack or the cast throws ClassCastException, which
         * is why the activity passes itself.
         */
        public CustomWebView(Context context){
            this.context = context;
            callback = (webViewCallBack) this.context;
        }

        /**
         * Every URL is consumed by returning true: http and https links are reloaded in this same
         * view, and other schemes are not loaded at all. The success and fail checks are substring
         * matches on the whole URL, so any redirect containing either marker fires the callback. A
         * URL matching neither marker only navigates.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
            }
            if(url.contains("PAYMENT/SERVICE/SUCCESS")){
                callback.isSuccess(true);
            }else if(url.contains("/PAYMENT/SERVICE/FAIL")){
                callback.isSuccess(false);
            }
            return true;
        }
    }

    PaymentsGCashPresenter presenter;
    private ProgressDialogHelper progressDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_gcash_webview);
        ButterKnife.bind(this);


        // Attached before page() runs, so a success redirect can already reach activateProvision.
        presenter = new PaymentsGCashPresenter(getApplicationContext());
        presenter.attachView(this);

        progressDialogHelper = new ProgressDialogHelper(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        // Loads the session URL that was saved in preferences before this screen was opened.
        page(AccessTokenPrefs.getPaymentSessions());
    }

    void page(String url){
        Log.e("PAYMENT SESSSION", url);
        wvGcash.setWebViewClient(new CustomWebView(this));
        wvGcash.getSettings().setLoadsImagesAutomatically(true);
        wvGcash.getSettings().setJavaScriptEnabled(true);
        wvGcash.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wvGcash.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    @Override
    public void isSuccess(boolean data) {
        // False closes this screen and opens the failed page at once. True delays navigation until
        // provisioning answers.
        if(data){
            getProvision();
        }else {
            Intent i = new Intent(PaymentsGCASHWebViewActivity.this, PaymentsFailedActivity.class);
            finish();
            startActivity(i);
        }
    }

    @Override
    public void showHideProgressDialog(boolean isShowing) {
        if (progressDialogHelper != null) {
            if (isShowing) {
                if (!progressDialogHelper.isVisible())
                    progressDialogHelper.show();
            } else
                progressDialogHelper.hide();
        }
    }

    @Override
    public void goToNextActivity() {

    }

    /**
     * Looks up the signed-in account by the stored user id and sends its account number with the
     * saved promo code. The dialog stays up until goToSuccessOrFail hides it.
     */
    private void getProvision(){
        showHideProgressDialog(true);
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        presenter.activateProvision(
                account.getAccountNum(),
                AccessTokenPrefs.getKeyPaymentPromoCode());
    }

    @Override
    public void goToSuccessOrFail(boolean isSuccess){
        showHideProgressDialog(false);
        Intent intent;
        if (isSuccess){
            intent = new Intent(PaymentsGCASHWebViewActivity.this, PaymentsSuccessActivity.class);

        } else {
            intent = new Intent(PaymentsGCASHWebViewActivity.this, PaymentsFailedActivity.class);
        }
        // finish() only marks the activity for closing, so startActivity still runs and this
        // screen drops off the back stack.
        finish();
        startActivity(intent);
    }
}
