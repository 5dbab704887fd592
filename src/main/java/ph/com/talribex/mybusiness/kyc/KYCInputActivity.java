/*
 * Hosts the three-step KYC form: one container swaps KYC1Fragment, KYC2Fragment and KYC3Fragment,
 * while three tab icons mark the active step. As KYCInputPresenter.View it receives numeric route
 * codes back from the presenter. Each code becomes a call to goToHacking, goToLanding,
 * goToCongrats, goFinish or goToAccountDetails, and each of these ends this activity. The first
 * step is shown on create.
 */
package ph.com.talribex.mybusiness.kyc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class KYCInputActivity extends AppCompatActivity implements KYCInputPresenter.View{
    KYCInputPresenter presenter = new KYCInputPresenter();

    ImageView ivTab1;
    ImageView ivTab2;
    ImageView ivTab3;
    LinearLayout llKycFragment;


    FragmentManager fm;
    FragmentTransaction ft;
    private RippleProgressDialog loading;

    boolean isFirstime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_input_master);
        ButterKnife.bind(this);

        presenter.attachView(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }


        // Step one is shown directly without setting any tab icon, so the first highlight comes
        // from the layout.
        initFragment(KYC1Fragment.newInstance("",""),null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    /**
     * Replaces whatever fragment is in the container and commits; backStack is not used, so no
     * back-stack entry is added and Back never steps between pages. It also creates a fresh
     * progress dialog each time and sets fm, so showHideLoading depends on this having run.
     */
    private void initFragment(Fragment fragment, String backStack) {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();

        ft.replace(R.id.ll_kyc_fragment, fragment)
                .commit();

        loading = new RippleProgressDialog();

    }

    @Override
    public void log(String message) {
        Log.e("Stratpoint", message);
    }

    /**
     * Back does not leave the screen; it only calls saveData, which here just logs.
     */
    @Override
    public void onBackPressed() {
        presenter.saveData();
    }

    @Override
    public void morphUIforNewOrUpdate(boolean isNew) {
        Log.e("morph", "" + isNew);
    }

    /**
     * Compares the code with the presenter's three step constants; any other value changes
     * nothing. Each branch marks only its own tab active.
     */
    @Override
    public void goToFragment(int frag) {
        if (frag == presenter.FRAGMENT_KYC_1) {
            initFragment(KYC1Fragment.newInstance("", ""), null);

            ivTab1.setBackgroundResource(R.drawable.ic_bus_stop_active);
            ivTab2.setBackgroundResource(R.drawable.ic_bus_stop_inactive);
            ivTab3.setBackgroundResource(R.drawable.ic_bus_stop_inactive);
        }

        if (frag == presenter.FRAGMENT_KYC_2) {
            initFragment(KYC2Fragment.newInstance("", ""), null);

            ivTab1.setBackgroundResource(R.drawable.ic_bus_stop_inactive);
            ivTab2.setBackgroundResource(R.drawable.ic_bus_stop_active);
            ivTab3.setBackgroundResource(R.drawable.ic_bus_stop_inactive);
        }

        if (frag == presenter.FRAGMENT_KYC_3) {
            initFragment(KYC3Fragment.newInstance("", ""), null);

            ivTab1.setBackgroundResource(R.drawable.ic_bus_stop_inactive);
            ivTab2.setBackgroundResource(R.drawable.ic_bus_stop_inactive);
            ivTab3.setBackgroundResource(R.drawable.ic_bus_stop_active);
        }
    }

    /**
     * The presenter maps the route code to one of the go* methods below.
     */
    @Override
    public void goToNextActivity(int toAct) {
        presenter.goToActivity(toAct);
    }

    @Override
    public void goFinish() {
        finish();
    }

    /**
     * goToLanding, goToCongrats and goToHacking all set edit mode before leaving;
     * KYCCongratulationsActivity reads that flag to choose its route.
     */
    @Override
    public void goToLanding() {
        KYCPrefs.saveEditMode(true);
        Intent i = new Intent(this, LandingActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void goToCongrats() {
        KYCPrefs.saveEditMode(true);
        Intent i = new Intent(this, KYCCongratulationsActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void goToAccountDetails() {
        finish();
    }

    @Override
    public void goToHacking() {
        KYCPrefs.saveEditMode(true);
        Intent i = new Intent(this, NewModemSelectionActivity.class);
        // Resets the KYC status to 1900 before moving on, and the intermediary account number
        // travels as mob_num.
        KYCPrefs.saveKYCStatus(1900);
        i.putExtra("verif_type","nominate");
        IntermediaryData I = IntermediaryDataUtil.getIntermediaryData();
        i.putExtra("mob_num",I.getAccountNum());
        startActivity(i);
        finish();
    }

    /**
     * Shows the dialog only when toShow is true and it is not already showing; any other call
     * dismisses it. It shows through fm, which initFragment sets.
     */
    @Override
    public void showHideLoading(boolean toShow) {

        if(!loading.isShowing() && toShow) {
            loading.show(fm);
        }else {
            loading.dismiss();
        }
    }

    @Override
    public void determineBus() {
    }
}
