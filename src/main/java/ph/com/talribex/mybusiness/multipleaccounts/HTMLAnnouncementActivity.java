package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * Shows an announcement built from the Intent extras "HTML", "TITLE" and "DATE": HTML body in a
 * WebView, plus a title and a reformatted date.
 */
public class HTMLAnnouncementActivity extends AppCompatActivity implements  HTMLAnnouncementPresenter.View {

    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.iv_back) ImageButton ivBack;
    @BindView(R.id.tv_header) TextView tvHeader;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.wv_helpsupport) WebView wvHelpsupport;

    /**
     * Destination codes are compared only inside goToActivity, so they just need to be distinct.
     */
    private static final int GO_TO_HOME = 32301;
    private static final int GO_TO_BACK = 32302;
    private static final int GO_TO_NEXT = 42303;


    HTMLAnnouncementPresenter presenter = new HTMLAnnouncementPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_announcement);
        ButterKnife.bind(this);
        presenter.attachView(this);

        // On API 21 and later the translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added. setStatusBarColor has no effect without
        // both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        // A missing extra leaves the empty-string default, so null is never passed to the views
        // below.
        if(getIntent().getStringExtra("HTML")!=null){
            html = getIntent().getStringExtra("HTML");
        }
        if(getIntent().getStringExtra("TITLE")!=null){
            title = getIntent().getStringExtra("TITLE");
        }
        if(getIntent().getStringExtra("DATE")!=null){
            date = getIntent().getStringExtra("DATE");
        }
        // Calls back into instantiateUI right away, which creates the loading dialog. Binding and
        // attachView must already have run.
        presenter.init();

        wvHelpsupport.getSettings().setJavaScriptEnabled(true);
        wvHelpsupport.getSettings().setLoadWithOverviewMode(true);
        wvHelpsupport.getSettings().setUseWideViewPort(false);
        wvHelpsupport.getSettings().setBuiltInZoomControls(false);
        // The page is loaded from the html string with a null base URL, so relative links in it
        // have no site to resolve against.
        wvHelpsupport.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        Log.e("devuser", ""+ TextUtils.loadJSONFromAsset(getApplicationContext(), "modems_scripts/huawei/get_otp.js"));


        tvTitle.setText(title);
        // DATE is read with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and shown as "MMMM dd, yyyy |
        // hh:mm a".
        tvDate.setText(DateUtils.formatStringDate(date,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","MMMM dd, yyyy | hh:mm a"));

    }

    FragmentManager fm;
    FragmentTransaction ft;

    private RippleProgressDialog loading;


    /**
     * Sets fm, which showHideLoading needs before it can show the dialog, so this must run first.
     */
    private void initFragment() {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
    }

    @OnClick(R.id.btn_next) public void clickNext() {
        goToActivity(GO_TO_NEXT);
    }


    @OnClick(R.id.iv_back) public void clickBack() {
        super.onBackPressed();
    }

    private String html = "";
    private String title = "";
    private String date = "";

    @Override
    public void instantiateUI() {
        initFragment();
        showHideLoading(false);
        doProcessWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a showing dialog so it is not left attached to a destroyed activity.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }

        presenter.dettach();
    }


    @Override
    public void goToActivity(int destination) {
        // Back and home codes open this same activity class; Next goes home to the dashboard. An
        // unknown code leaves an Intent with no target, so startActivity throws; the error is
        // logged and finish is skipped.
        Intent intent = new Intent();
        if(destination==GO_TO_BACK) {
            intent = new Intent(getApplicationContext(), HTMLAnnouncementActivity.class);
        } else if(destination==GO_TO_HOME) {
            intent = new Intent(getApplicationContext(), HTMLAnnouncementActivity.class);
        } else if(destination==GO_TO_NEXT) {
            intent = new Intent(getApplicationContext(), LandingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        try {
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Log.e("error", "" + e.getStackTrace());
        }
    }

    @Override
    public void showHideLoading(boolean isShow) {
        // Does nothing until initFragment has created the dialog. It only acts when the requested
        // state differs, so repeated calls are harmless.
        if (loading != null) {
            if (!loading.isShowing() && isShow) {
                loading.show(fm);
            } else if (loading.isShowing() && !isShow) {
                loading.dismiss();
            }
        }
    }


    private void doProcessWebView() {
        wvHelpsupport.setWebViewClient(new SupportWebViewClient());
    }

    /**
     * After a page loads, hides the loading dialog. Only for that exact URL string does it pass
     * the script text to loadUrl.
     */
    private class SupportWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showHideLoading(false);
            if (url.equals("https://support.example/hc/en-us")) {

                String cssStyle = ("(function(){\n" +
                        "\n" +
                        "setTimeout(function(){\n" +
                        "    \n" +
                        "},1000);\n" +
                        "}())");
                wvHelpsupport.loadUrl(cssStyle);

            }

        }
    }
}
