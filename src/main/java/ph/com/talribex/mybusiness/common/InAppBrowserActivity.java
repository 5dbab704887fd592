/*
 * Loads the URL from the launching Intent into a WebView with JavaScript enabled, showing an
 * optional title and a progress dialog while pages load. When a main page fails, an error
 * container replaces the WebView. The progress helper is created in onStart and released in
 * onStop, and the WebViewClient callbacks use it between those two points. The reload button
 * retries only when the device reports a network; otherwise it shows a network error dialog unless
 * one is already added. Links with http, https or ftp schemes stay in the WebView, and all others
 * are handed to another app through BrowserIntent.
 */
package ph.com.talribex.mybusiness.common;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.utils.BrowserIntent;
import ph.com.talribex.mybusiness.utils.NetworkUtils;

public class InAppBrowserActivity extends AppCompatActivity {

    TextView tvTitle;
    WebView webView;
    LinearLayout errorPage;

    private SimpleDialog networkErrorDialog;
    private ProgressDialogHelper progressDialogHelper;

    public static final String EXTRA_URL = "key_url";
    public static final String EXTRA_TITLE = "key_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inapp_browser);
        ButterKnife.bind(this);

        // Without the title extra, tvTitle keeps its layout text.
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        }

        loadUrl();
    }

    @Override
    protected void onStart() {
        super.onStart();
        progressDialogHelper = new ProgressDialogHelper(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialogHelper != null) progressDialogHelper.onDestroy();
    }

    void onReloadPage() {

        if (NetworkUtils.isNetworkConnectedOrConnecting(this)) {
            loadUrl();
        } else {
            // A new dialog is shown only when none has been made yet or the previous one is no
            // longer added to the fragment manager. This keeps repeated taps while offline from
            // stacking dialogs.
            if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
                networkErrorDialog = DialogUtils.showNetworkError(this, getSupportFragmentManager());
            }
        }

    }


    private void loadUrl() {
        // With no EXTRA_URL this method does nothing and the WebView stays blank.
        if (getIntent().hasExtra(EXTRA_URL)) {

            // Brings the WebView back and hides the error container, undoing onShowErrorPage so
            // that a reload after a failure shows the page again.
            if (webView.getVisibility() == View.GONE) webView.setVisibility(View.VISIBLE);
            if (errorPage.getVisibility() == View.VISIBLE)
                errorPage.setVisibility(View.GONE);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(initiateWebViewClient());
            webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));

        }
    }

    private WebViewClient initiateWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressDialogHelper.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialogHelper.hide();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // The older error callback acts only below API 23. From API 23 on, the
                // request-based overload handles errors, so one failure does not trigger the error
                // page twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    onShowErrorPage();
                }

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // Only main-frame failures switch to the error page. A failing image or script
                // inside a loaded page leaves the page visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                    onShowErrorPage();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For example, an https URL matches and is loaded in this same WebView. A tel: or
                // mailto: URL fails the match and goes to BrowserIntent, and returning true then
                // tells the WebView not to load it itself.
                if (url.matches("^(http|https|ftp)://.*$")) {
                    view.loadUrl(url);
                    return false;
                }

                try {
                    startActivity(new BrowserIntent(url));
                }
                catch (ActivityNotFoundException e) {
                    Log.e(InAppBrowserActivity.class.getSimpleName(), e.getMessage());
                    return true;
                }

                return true;
            }
        };
    }

    private void onShowErrorPage() {
        if (webView.getVisibility() == View.VISIBLE)
            webView.setVisibility(View.GONE);

        if (errorPage.getVisibility() == View.GONE)
            errorPage.setVisibility(View.VISIBLE);
    }

    void onClickBack() {
        super.onBackPressed();
    }

}
