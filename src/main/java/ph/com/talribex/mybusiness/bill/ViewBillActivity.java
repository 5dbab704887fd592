/*
 * Shows a bill in a WebView and swaps to an error container when loading can't succeed. onCreate
 * decodes the URL from the intent extra and shows a progress dialog. It then loads the URL wrapped
 * by UrlUtil.embedGoogleDrivePDFViewer, or shows the error container straight away when offline or
 * the URL is missing or empty. The success flag is shared between the WebViewClient and a
 * connectivity receiver, which is registered in onStart and removed in onStop, so losing the
 * network only switches to the error container while the current page has not yet finished. The
 * download button checks the write-storage permission and requests it when it is missing.
 */
package ph.com.talribex.mybusiness.bill;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.permission.PermissionActivity;
import ph.com.talribex.mybusiness.utils.Base64Utils;
import ph.com.talribex.mybusiness.utils.DownloadUtils;
import ph.com.talribex.mybusiness.utils.NetworkUtils;
import ph.com.talribex.mybusiness.utils.UrlUtil;

public class ViewBillActivity extends AppCompatActivity {

    /**
     * Holds the bill URL in the form Base64Utils.decryptString expects; the decoded value is used
     * both for loading and for downloading.
     */
    public static final String EXTRA_BILL_URL = "extra_billurl";

    /**
     * Left package-private so the binding class in the same package can assign these views during
     * ButterKnife.bind.
     */
    View viewBillContainer;
    View errorContainer;
    WebView webView;

    private ProgressDialogHelper progressDialogHelper;
    private String billUrl;
    /**
     * True once the current page finished while the network was up; reset to false whenever a new
     * page starts.
     */
    private boolean success;
    private SimpleDialog networkErrorDialog;
    /**
     * Created in onCreate, so it exists before onStart registers it.
     */
    private NetworkErrorBroadcastReceiver networkErrorBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewbill);
        ButterKnife.bind(this);
        networkErrorBroadcastReceiver = new NetworkErrorBroadcastReceiver();
        progressDialogHelper = new ProgressDialogHelper(this);

        webView.getSettings().setJavaScriptEnabled(true);

        if (getIntent().getStringExtra(EXTRA_BILL_URL) != null) {

            // Decoded only when the extra is present; otherwise billUrl stays null and the check
            // below shows the error container.
            billUrl = Base64Utils.decryptString(getIntent().getStringExtra(EXTRA_BILL_URL));
            // The client is attached only here, so page callbacks and the success flag run only
            // when the intent carried a URL.
            webView.setWebViewClient(new ViewBillWebClient());
        }

        // With no network or a missing or empty URL, the error container is shown and nothing is loaded.
        if (!NetworkUtils.isNetworkConnectedOrConnecting(ViewBillActivity.this) || billUrl == null || billUrl.equals("")) {
            displayError();
        } else {
            // Hidden again by onPageFinished, by a main-frame onReceivedError, or by the receiver
            // when the network drops.
            progressDialogHelper.show();
            webView.loadUrl(UrlUtil.embedGoogleDrivePDFViewer(billUrl));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered each time the screen starts; paired with the unregister in onStop.
        registerReceiver(networkErrorBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressDialogHelper.onDestroy();

        if (networkErrorBroadcastReceiver != null) {
            unregisterReceiver(networkErrorBroadcastReceiver);
        }

        progressDialogHelper.onDestroy();
    }

    class ViewBillWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Marks a load as in progress, so the receiver may switch to the error view if
            // connectivity drops before the page finishes.
            success = false;
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps link navigation inside this WebView; returning true tells the WebView the load
            // was handled here.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts or other sub-resources are ignored; only a failed main
            // document shows the error container.
            if (!request.isForMainFrame()) {
                return;
            }
            progressDialogHelper.hide();
            displayError();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressDialogHelper.hide();

            // A page that finishes while offline counts as failed, so success stays false and the
            // receiver keeps reacting.
            if (!NetworkUtils.isNetworkConnectedOrConnecting(ViewBillActivity.this)) {
               displayError();
            } else {
                success = true;
            }
        }
    }


    void onClickBack() {
        onBackPressed();
    }

    /**
     * With the permission granted the download starts at once; otherwise the outcome arrives in
     * onRequestPermissionsResult.
     */
    public void onClickDownloadBill() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            DownloadUtils.downloadFile(this, billUrl, "Globe myBusiness E-bill", " ");
        } else {
            askDownloadPermission();
        }
    }

    public void onClickReloadPage() {

        // An empty URL can't be reloaded, so the error stays up. A null URL passes this check, and
        // with network the containers swap back without any load.
        if (billUrl != null && billUrl.equals("")) {
            displayError();
            return;
        }

        if (NetworkUtils.isNetworkConnectedOrConnecting(this)) {

            if (billUrl != null) {
                webView.loadUrl(UrlUtil.embedGoogleDrivePDFViewer(billUrl));
            }

            viewBillContainer.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
        } else {

            // Reuses the dialog while it is still attached, so repeated taps while offline don't
            // stack network-error dialogs.
            if (networkErrorDialog == null || !networkErrorDialog.isAdded()) {
                networkErrorDialog = DialogUtils.showNetworkError(this, getSupportFragmentManager());
            }
        }
    }

    private void displayError() {
        viewBillContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    public void askDownloadPermission() {
        // Request code 1 must match the case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 1:
                // An empty grantResults array counts as denied, so the user is sent to
                // PermissionActivity.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    DownloadUtils.downloadFile(this, billUrl, "Globe myBusiness E-bill", " ");
                } else {
                    PermissionActivity.startActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    /**
     * Non-static inner class, so it can read success and call displayError on the enclosing
     * activity.
     */
    class NetworkErrorBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only check if request was unsuccessful. Ignore if
            // connectivity change event was generated even though success.
            if (!success) {

                // Only losing the network matters here; regaining it changes nothing until the
                // user taps reload.
                if (!NetworkUtils.isNetworkConnectedOrConnecting(ViewBillActivity.this)) {

                    if (progressDialogHelper != null) {
                        progressDialogHelper.hide();
                        displayError();
                    }
                }
            }
        }
    }
}
