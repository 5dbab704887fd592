package ph.com.talribex.mybusiness.helpsupport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.constants.Redirects;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.landing.LandingActivity;

/**
 * Shows the help and support pages in a web view. Back steps back through the pages before
 * leaving; next returns to the landing screen.
 */
public class HelpAndSupportActivity extends AppCompatActivity implements HelpAndSupportPresenter.View {

    /**
     * Route for goTo: the landing screen.
     */
    public static final int GO_TO_LANDING = 1;

    Button btn_next;
    ImageButton iv_back;
    TextView tv_header;
    WebView wv_helpsupport;

    private HelpAndSupportPresenter presenter;
    private ProgressDialogHelper progressDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        // Views must be bound before presenter.init(), because initUI uses them.
        ButterKnife.bind(this);
        progressDialogHelper = new ProgressDialogHelper(this);
        presenter = new HelpAndSupportPresenter();
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    public void initUI() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        wv_helpsupport.getSettings().setJavaScriptEnabled(true);
        wv_helpsupport.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showHideProgressDialog(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showHideProgressDialog(false);
                // The header follows the page being read.
                tv_header.setText(view.getTitle());
            }
        });
        wv_helpsupport.loadUrl(Redirects.HELP_SUPPORT);
    }

    @Override
    public void showHideProgressDialog(boolean show) {
        // Show and hide act only when the visible state differs, so repeated calls are no-ops.
        if (show && !progressDialogHelper.isVisible()) {
            progressDialogHelper.show();
        } else if (!show && progressDialogHelper.isVisible()) {
            progressDialogHelper.hide();
        }
    }

    @Override
    public void goTo(int route) {
        if (route == GO_TO_LANDING) {
            startActivity(new Intent(this, LandingActivity.class));
            finish();
        }
    }

    void clickNext() {
        goTo(GO_TO_LANDING);
    }

    @Override
    public void onBackPressed() {
        if (wv_helpsupport.canGoBack()) {
            wv_helpsupport.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialogHelper.onDestroy();
        presenter.dettach();
    }
}
