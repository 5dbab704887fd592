/*
 * Shows one branch's data usage and freebies, and moves the user on to the change-access-settings,
 * buy-data, request-sent or landing screens. onCreate sets the layout, binds views, attaches the
 * presenter, colours the status bar on Lollipop and later, and passes the "dataUsage" and
 * "subscriptionResponse" intent extras to presenter.init. init comes straight back as
 * instantiateUI, which also creates the fragment manager and loading dialog that the dialog and
 * loading methods use later. All navigation goes through goToActivity, keyed by the GO_TO_
 * constants.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.DashboardMultipleAccountsDuckView;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class MultipleAccountFromParentOnlyHeadquartersDetailsActivity extends AppCompatActivity implements MultipleAccountFromParentOnlyHeadquartersDetailsPresenter.View {


    @BindView(R.id.tv_child_branch_name)
    TextView tvChildBranchName;

    @BindView(R.id.tv_load_balance_data)
    TextView tvLoadBalanceData;

    @BindView(R.id.tv_data_usage_time)
    TextView tvDataUsageTime;

    @BindView(R.id.rl_change_access_settings)
    RelativeLayout rlChangeAccessSettings;

    /**
     * Created along with the activity. It is attached in onCreate after binding and detached in
     * onDestroy.
     */
    MultipleAccountFromParentOnlyHeadquartersDetailsPresenter presenter = new MultipleAccountFromParentOnlyHeadquartersDetailsPresenter();

    @BindView(R.id.iv_back)
    ImageButton ivBack;

    @OnClick(R.id.iv_back)
    public void clickBack(){
        // Goes straight to the framework's back handling, the same as the system back key.
        super.onBackPressed();
    }

    @BindView(R.id.tv_add_more_data)
    TextView tvAddMoreData;

    @BindView(R.id.tv_data_usage_header)
    TextView tvDataUsageHeader;

    @BindView(R.id.iv_add_more_data)
    ImageView ivAddMoreData;

    @BindView(R.id.dashboard_multiple_accounts_duck_view)
    DashboardMultipleAccountsDuckView dashboardMultipleAccountsDuckView;

    @BindView(R.id.tv_child_branch_name_inside)
    TextView tvChildBranchNameInside;

    @OnClick({R.id.tv_add_more_data, R.id.iv_add_more_data})
    public void buyLoad(){
        goToActivity(MultipleAccountFromParentOnlyHeadquartersDetailsActivity.GO_TO_BUY_LOAD);
    }

    private RippleProgressDialog loading;
    /**
     * Both are null until initFragment runs inside instantiateUI. The loading and dialog methods
     * rely on fm having been set by then.
     */
    FragmentManager fm;
    FragmentTransaction ft;
    /**
     * goToActivity matches these codes exactly. A value outside 2301 to 2304 gets no screen of its
     * own.
     */
    public static final int GO_TO_CHANGE_SETTINGS = 2302;
    public static final int GO_TO_BUY_LOAD = 2303;
    public static final int GO_TO_REQUEST_SENT = 2301;
    public static final int GO_TO_LANDING = 2304;

    @OnClick(R.id.rl_change_access_settings)
    public void clickSettings(){
        goToActivity(MultipleAccountFromParentOnlyHeadquartersDetailsActivity.GO_TO_CHANGE_SETTINGS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_parent_only_headquarters_activity);
        ButterKnife.bind(this);
        presenter.attachView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(MultipleAccountFromParentOnlyHeadquartersDetailsActivity.this, R.color.main_solid));
        }
        // The extras are cast to the types instantiateUI expects. A value of another type throws
        // ClassCastException here, and a missing key yields null.
        presenter.init((DataUsageResult) getIntent().getSerializableExtra("dataUsage"), (SubscriptionsResponse) getIntent().getSerializableExtra("subscriptionResponse"));
    }

    /**
     * Must run before showHideLoading or showInvalidNumberDialog, because those use loading and
     * fm.
     */
    private void initFragment() {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
    }

    @Override
    public void instantiateUI(DataUsageResult dataUsageResult, SubscriptionsResponse subscriptionsResponse) {
        initFragment();
        if (dataUsageResult.getNickName() != null){
            tvChildBranchName.setText(dataUsageResult.getNickName());
            tvChildBranchNameInside.setText(dataUsageResult.getNickName());
            // Appends the nickname to whatever the header already shows. For example, a header "X"
            // and the nickname "Branch A" give "X Branch A".
            tvDataUsageHeader.setText(tvDataUsageHeader.getText().toString()+" "+dataUsageResult.getNickName());
        }
        // The response date is formatted by DateUtils, placed into the as_of_today_x string, and
        // the whole result is uppercased.
        tvDataUsageTime.setText(getString(R.string.as_of_today_x, DateUtils.getRetrievedTime(dataUsageResult.getResponseDate())).toUpperCase());
        dashboardMultipleAccountsDuckView.setDataUsageResults(dataUsageResult);
        dashboardMultipleAccountsDuckView.hideShowHeader(false);
        // The duck view's callback is bound to buyLoad, so its action leads to the buy-data
        // screen.
        dashboardMultipleAccountsDuckView.setDuckAPIInterface(this::buyLoad);
        dashboardMultipleAccountsDuckView.setDuckFreebies(subscriptionsResponse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    @Override
    public void goToActivity(int destination){
        // Any code not matched below keeps this empty Intent, which names no activity. The catch
        // around startActivity absorbs the resulting failure, so such a code leaves this screen
        // showing.
        Intent intent = new Intent();
        if (destination == GO_TO_REQUEST_SENT){
            intent = new Intent(getApplicationContext(), MultipleAccountFromParentFreshRequestSentActivity.class);
        }else if (destination == GO_TO_CHANGE_SETTINGS){
            intent = new Intent(getApplicationContext(), MultipleAccountFromParentOnlyChangeAccessSettingsActivity.class);
            // The stored branch list starts with the main branch (this account).
            intent.putExtra("data", new Gson().fromJson(MultipleAccountsPrefs.getBranchManagerObjects(), MultipleAccountsBranchManagerListResponse.Results[].class)[0]);
        }else if (destination == GO_TO_LANDING){
            intent = new Intent(getApplicationContext(), LandingActivity.class);
            // If a landing instance is already in the task, the activities above it, this one
            // included, are closed rather than a second landing being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }else if(destination == GO_TO_BUY_LOAD) {
            intent = new Intent(this, GetMoreDataActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        try{
            startActivity(intent);
        }catch (Exception exception){

        }
    }


    @Override
    public void showInvalidNumberDialog(String number) {
        // Uses fm from initFragment. The dialog's button calls goToActivity with 7885, which
        // matches no GO_TO_ code, so the tap opens no screen.
        DialogUtils.showDialogInvalidModemNumber(getApplicationContext(), fm, new DialogOnClickListener() {
            @Override
            public void onClick() {
                goToActivity(7885);
            }
        }, "" + number);
    }

    @Override
    public void showHideLoading(boolean isShow) {
        // The dialog is shown only when it is hidden and isShow is true. Every other case
        // dismisses it, including a show request while it is already showing.
        if (!loading.isShowing() && isShow){
            loading.show(fm);
        }else{
            loading.dismiss();
        }
    }
}
