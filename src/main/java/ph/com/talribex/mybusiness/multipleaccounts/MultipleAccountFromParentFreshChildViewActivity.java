/*
 * Shows one linked branch's details to the parent account and routes the actions on that branch.
 * onCreate binds the views, attaches the presenter and passes it the Results extra. The presenter
 * answers with instantiateUI, which fills the name, balance and data-usage views and stores the
 * branch's customer identifier in MultipleAccountsPrefs. The unlink icon opens a confirm dialog
 * whose OK shows progress and asks the presenter to unlink that stored number; the presenter then
 * calls showHideLoading and either done or showInvalidNumberDialog.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.DashboardMultipleAccountsDuckView;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class MultipleAccountFromParentFreshChildViewActivity extends AppCompatActivity implements MultipleAccountFromParentFreshChildViewPresenter.View {

    TextView tvChildBranchName;
    TextView tvLoadBalanceData;
    TextView tvDataUsageTime;
    RelativeLayout rlChangeAccessSettings;
    ImageButton ivBack;
    TextView tvSendLoad;
    TextView tvAddMoreData;
    TextView tvDataUsageHeader;
    ImageView ivAddMoreData;
    ImageView ivUnlink;
    DashboardMultipleAccountsDuckView dashboardMultipleAccountsDuckView;
    TextView tvChildBranchNameInside;

    FragmentManager fm;
    FragmentTransaction ft;

    /**
     * Created in initFragment, so showConfirmDialog and showHideLoading rely on instantiateUI
     * having run first; fm has the same dependency.
     */
    private RippleProgressDialog loading;

    /**
     * The same object the presenter receives in onCreate; goToActivity forwards it as the settings
     * screen's data extra.
     */
    private MultipleAccountsBranchManagerListResponse.Results results;
    MultipleAccountFromParentFreshChildViewPresenter presenter =
            new MultipleAccountFromParentFreshChildViewPresenter();


    //GO TO OUTSIDE ACTIVITY CODES
    public static final int GO_TO_REQUEST_SENT = 2301;
    /**
     * These codes are read only by goToActivity, which picks the target screen from them.
     */
    public static final int GO_TO_CHANGE_SETTINGS = 2302;
    public static final int GO_TO_WEBVIEW_SEND_LOAD = 2303;
    public static final int GO_TO_BUY_LOAD = 2304;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_child_detail_view_activity);
        // Binding must come before init, because init leads straight to instantiateUI, which
        // writes to the bound views.
        ButterKnife.bind(this);

        presenter.attachView(this);

        // setStatusBarColor exists from API 21 and takes effect only when system-bar backgrounds
        // are drawn and the translucent status flag is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(MultipleAccountFromParentFreshChildViewActivity.this, R.color.main_solid));
        }

        // Null when the starting intent has no dataResults extra; init still passes it on to
        // instantiateUI.
        results = (MultipleAccountsBranchManagerListResponse.Results) getIntent().getSerializableExtra("dataResults");

        presenter.init(results);
    }

    private void initFragment() {

        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
    }

    public void clickSettings() {

        goToActivity(GO_TO_CHANGE_SETTINGS);
    }

    public void sendLoad() {

        goToActivity(GO_TO_WEBVIEW_SEND_LOAD);
    }

    public void buyLoad() {

        goToActivity(GO_TO_BUY_LOAD);
    }

    public void unlink_account() {
        showConfirmDialog();
    }

    public void clickBack() {
        super.onBackPressed();
    }

    @Override
    public void instantiateUI(MultipleAccountsBranchManagerListResponse.Results results, DataUsageResult dataUsageResults) {
        initFragment();

        dashboardMultipleAccountsDuckView.hideShowHeader(false);
        // Gives the duck view a callback that opens the buy-load screen, the same route as the
        // add-more-data taps.
        dashboardMultipleAccountsDuckView.setDuckAPIInterface(this::buyLoad);

        if (results.getNickname() != null) {

            tvChildBranchName.setText(results.getNickname());
            tvChildBranchNameInside.setText(results.getNickname());

            // Appends to whatever the header already shows, so each call adds the nickname again.
            // For example, a header of "Data usage" with nickname "Shop A" becomes "Data usage
            // Shop A".
            tvDataUsageHeader.setText(tvDataUsageHeader.getText().toString() + " " + results.getNickname());
        }

        if (results.getData_information() != null) {

            try {
                // A null anywhere along the balance chain, or a failure in either formatter, lands
                // in the catch, which only logs and leaves the balance text as it was.
                tvLoadBalanceData.setText(TextUtils.formatAsCurrencyModified(TextUtils.formatCommaCurrency(results.getData_information().getBalance().getBody().getResults().getAmount()).doubleValue(), "P"));
            } catch (Exception e) {
                Log.e("amount error", "" + e.getStackTrace());
            }
        }

        // The presenter fills total only when data usage was present, so an empty DataUsageResult
        // skips this step.
        if (dataUsageResults.getTotal() != null) {

            dashboardMultipleAccountsDuckView.setDataUsageResults(dataUsageResults);
        }

        // Passes the field rather than the parameter; both hold the object read in onCreate.
        if (results.getData_information() != null && results.getData_information().getSubscription() != null && results.getData_information().getSubscription().getBody().getResults().size() > 0) {

            dashboardMultipleAccountsDuckView.setMaResults(this.results);

        }

        tvDataUsageTime.setText(getString(R.string.as_of_today_x, DateUtils.getRetrievedTime(System.currentTimeMillis())).toUpperCase());

        // The saved number is what the unlink confirmation later reads back for the presenter.
        MultipleAccountsPrefs.saveTargetMSISDN(results.getCustomer_identifier());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.dettach();
    }

    @Override
    public void done() {

        // The unlinked branch leaves the dashboard on its next load.
        LandingFragment.setNeedsRefresh(true);
        finish();
    }

    @Override
    public void goToActivity(int destination) {

        // Stays a bare Intent for any code not matched below.
        Intent goTo = new Intent();

        if (destination == GO_TO_REQUEST_SENT) {
            goTo = new Intent(getApplicationContext(), MultipleAccountFromParentFreshRequestSentActivity.class);
        } else if (destination == GO_TO_CHANGE_SETTINGS) {
            goTo = new Intent(getApplicationContext(), MultipleAccountFromParentOnlyChangeAccessSettingsActivity.class);
            goTo.putExtra("data", results);
        } else if (destination == GO_TO_BUY_LOAD) {

            goTo = new Intent(this, GetMoreDataActivity.class);

            // CLEAR_TOP finishes the activities above an existing GetMoreDataActivity in the task,
            // so that instance comes back instead of a new one.
            goTo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            goTo.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else if (destination == GO_TO_WEBVIEW_SEND_LOAD) {
            // Opens the web address from the string resource in whatever app handles ACTION_VIEW
            // for it.
            goTo = new Intent(android.content.Intent.ACTION_VIEW);
            goTo.setData(Uri.parse(getString(R.string.multiple_accounts_dashboard_buy_load_webpage_address)));
        }

        // Exceptions from startActivity, such as no app being able to handle the view intent, are
        // caught and dropped, so a failed navigation leaves the user on this screen without
        // notice.
        try {
            startActivity(goTo);
        } catch (Exception e) {

        }
    }

    @Override
    public void showInvalidNumberDialog(String targetMSISDN) {

        // Uses the fm set up by initFragment. Concatenating with "" turns a null number into the
        // text "null" instead of passing null.
        DialogUtils.showDialogInvalidModemNumber(
                this.getApplicationContext(),
                fm,
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {

                        goToActivity(7885);
                    }
                }, targetMSISDN + "");
    }

    @Override
    public void showConfirmDialog() {

        DialogUtils.multipleAccountsConfirmDialog(this.getApplicationContext(),
                getString(R.string.multiple_accounts_dialog_unlink_prompt_header),
                getString(R.string.multiple_accounts_dialog_unlink_prompt_detail),
                fm,  new DialogOnClickListener() {

                    @Override
                    public void onClick() {

                        //unlink here
                        loading.show(fm);

                        // The progress dialog is shown before the request is sent; the presenter's
                        // error and completion handlers are what dismiss it.
                        presenter.unlink(getApplicationContext(), MultipleAccountsPrefs.getTargetMSISDIN());
                    }
                }, new DialogOnClickListener() {

                    @Override
                    public void onClick() {

                    }
                });
    }

    @Override
    public void showHideLoading(boolean show) {
        // Shows the dialog only when it is hidden and show is requested; every other case calls
        // dismiss.
        if (!loading.isShowing() && show) {
            loading.show(fm);
        } else {
            loading.dismiss();
        }
    }
}
