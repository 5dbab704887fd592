/*
 * Shows a list of reward promos, lets the user pick one and confirm it in a dialog, then requests
 * that promo and moves on to the congratulations screen. onCreate binds the views, builds the
 * presenter with a promo DAO and calls presenter.init, which calls back instantiateUI.
 * instantiateUI sets up the fragment manager and loading dialog and asks the presenter for promos,
 * which come back through loadRadioButtons. A tap in the list reaches selectKYCReward, which
 * stores the promo and enables Next. Next opens the confirm dialog, whose positive action runs
 * getProvision, and the outcome arrives through goToActivity or showError.
 */
package ph.com.talribex.mybusiness.kyc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.config.FlowManager;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.PrepaidPromoDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.kyc.adapters.KYCRewardsAdapter;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class KYCRewardsPageActivity extends AppCompatActivity implements KYCRewardsPagePresenter.View, KYCRewardsAdapter.KYCRewardsListener {

    /**
     * Destination codes that goToActivity understands; each one selects the activity to start.
     */
    public static final int GO_TO_HOME = 32301;
    public static final int GO_TO_BACK = 32302;
    public static final int GO_TO_NEXT = 42303;

    ImageButton ivBack;
    TextView tvHeader;
    LinearLayout llRadioContainer;
    RecyclerView rvKYCReward;
    Button btnNext;
    TextView tvKYCNotice;

    /**
     * Assigned in initFragment, so the error, confirm and loading dialogs that use it need
     * instantiateUI to have run first.
     */
    FragmentManager fm;
    FragmentTransaction ft;

    /**
     * Created in initFragment and null before that, which is why showHideLoading and onDestroy
     * check it.
     */
    private RippleProgressDialog loading;

    KYCRewardsPagePresenter presenter;
    TextView tvKYCSubtitle;

    /**
     * The promo picked in the list; it stays null until selectKYCReward runs, and goToNext hands
     * it straight to the confirm dialog.
     */
    private PromoData promoData = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_rewards_page);
        // Binding must come before presenter.init, because init calls back instantiateUI, which
        // reads the bound text views.
        ButterKnife.bind(this);
        PrepaidPromoDao prepaidPromoDaoInstance = PrepaidPromoDao.createDataUsageDaoInstance();
        // The activity serves both as the presenter's Context, used for requests and the device
        // ID, and as its attached view.
        presenter = new KYCRewardsPagePresenter(prepaidPromoDaoInstance, this);
        presenter.attachView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.main_solid));
        }

        // Called last, so the window setup and view attachment are complete before instantiateUI
        // is called back.
        presenter.init();

    }

    @Override
    public void loadRadioButtons(PromoData[] promos) {
        Log.e("loadradio", ""+promos.length);
        // Each load builds a new adapter, which reports taps back to selectKYCReward through this
        // listener.
        KYCRewardsAdapter adapter = new KYCRewardsAdapter(getApplicationContext(), promos, this);
        rvKYCReward.setAdapter(adapter);
        rvKYCReward.setLayoutManager(new LinearLayoutManager(this));

    }

    private void initFragment() {

        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
        String currentUserId = LoginStatePrefs.getCurrentUserId();
        // Passing true requests fresh data; if the fetch fails, the presenter falls back to promos
        // saved for the current user.
        presenter.getPromos(getApplicationContext(), currentUserId, true);

    }

    @Override
    public void selectKYCReward(PromoData promo) {
        btnNext.setEnabled(true);
        setPromoData(promo);
        Log.e("selectKYCReward",""+promo.getName());
    }

    public PromoData getPromoData() {
        return promoData;
    }

    public void setPromoData(PromoData promoData) {
        this.promoData = promoData;
    }

    @Override
    public void goToSuccessOrFail(boolean success) {

        // The success flag is ignored, so both outcomes lead to the landing screen.
        goToActivity(GO_TO_HOME, "");

    }

    @Override
    public void showError() {
        // Uses FlowManager's global context rather than this activity, and also hides the loader
        // so the error is not left behind it.
        DialogUtils.showRequestError(FlowManager.getContext(), fm, null);
        showHideLoading(false);
    }

    private void showConfirmDialog(PromoData promo) {
        Log.e("showConfirm", promo.getName());
        // The allocation is joined to its unit with no space and the validity with a space. For
        // example, alloc 1 with unit GB gives 1GB, and validity 7 with unit days gives 7 days.
        DialogUtils.kycRewardsDialog(getApplicationContext(),
                getString(R.string.kyc_rewards_prefix_title, promo.getName()),
                getString(R.string.kyc_rewards_prefix_message,
                        promo.getAlloc() + promo.getAllocUom(),
                        promo.getDescription(),
                        promo.getValidity() + " " + promo.getValidityUom()),
                fm,
                () -> {
            // getProvision asks to show the loader again, but showHideLoading only shows it when
            // it is not already showing.
            loading.show(fm);
            getProvision(promo);
                }, () -> {

                }
        );
    }

    private void getProvision(PromoData promo) {
        showHideLoading(true);
        // The account number of the logged-in user identifies whom the promo is provisioned for.
        Account user= AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
            // The success text is built before the request and travels through the presenter to
            // the congratulations screen as its PROMO_DETAIL extra.
            String message = getString(R.string.kyc_rewards_acquired_prefix_message,
                    promo.getAlloc() + promo.getAllocUom(),
                    promo.getDescription(),
                    promo.getValidity() + " " + promo.getValidityUom());

        presenter.activateProvision(
                user.getAccountNum(),
                promo.getOptinKeyword(),
                message);
    }

    @Override
    public void instantiateUI() {
        initFragment();

        // Rewrites each text view's own layout text through masterSpanner, so this must run after
        // binding.
        tvKYCSubtitle.setText(TextUtils.masterSpanner(tvKYCSubtitle.getText().toString(),
                111, 128, 0, true, false));
        tvKYCNotice.setText(TextUtils.masterSpanner(tvKYCNotice.getText().toString(),
                0, 7, getResources().getColor(R.color.bb_brand_blue), true, false));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loader that is still visible, then detaches the presenter, which disposes
        // any pending requests.
        if (loading != null)
            if (loading.isShowing())
                loading.dismiss();
        presenter.dettach();
    }


    protected void goToNext() {
        showConfirmDialog(getPromoData());
    }

    protected void goBack() {
        // Calls the superclass directly, because this class's own onBackPressed does nothing.
        super.onBackPressed();

    }


    // The system back button is ignored; leaving goes through the header's back button.
    @Override
    public void onBackPressed() {
    }


    @Override
    public void goToActivity(int id_destination, String promoDetail) {
        Intent intent = new Intent();
        if( id_destination == GO_TO_BACK ) {
            intent = new Intent(getApplicationContext(), KYCRewardsPageActivity.class);
        }else if( id_destination == GO_TO_HOME ) {
            intent = new Intent(getApplicationContext(), LandingActivity.class);
            // CLEAR_TOP removes the screens above an existing landing instance instead of stacking
            // a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else if( id_destination == GO_TO_NEXT ) {
            intent = new Intent(getApplicationContext(), KYCRewardsCongratulationsActivity.class);
            // The congratulations screen reads the prebuilt success message from this extra.
            intent.putExtra("PROMO_DETAIL", promoDetail);
        }

        try{
            startActivity(intent);
            // finish runs only if startActivity did not throw; on a failure the exception is just
            // logged and this screen stays open.
            finish();

        }catch (Exception e){
            Log.e("error", ""+e.getStackTrace());
        }
    }

    @Override
    public void showHideLoading(boolean show) {
        if (loading != null) {
            // Acts only when the requested state differs from the current one, so calling it twice
            // with the same value changes nothing.
            if (loading.isShowing() && !show) {
                loading.dismiss();
            } else if (!loading.isShowing() && show) {
                loading.show(fm);
            }
        }
    }
}
