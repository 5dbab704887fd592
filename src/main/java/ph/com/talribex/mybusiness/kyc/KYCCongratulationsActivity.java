/*
 * Shows the KYC congratulations screen and routes the user onward when its next button is pressed.
 * A KYCCongratsPresenter is attached on create and detached on destroy. This activity leaves the
 * presenter's View callbacks empty, so the next screen is chosen from KYCPrefs flags alone.
 */
package ph.com.talribex.mybusiness.kyc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class KYCCongratulationsActivity extends AppCompatActivity implements KYCCongratsPresenter.View {

    KYCCongratsPresenter presenter = new KYCCongratsPresenter();
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_kyc_congratulations);
        // Binding fills btnNext and wires its click to goToNextActivity, so it has to run after
        // setContentView has inflated the layout.
        ButterKnife.bind(this);

        presenter.attachView(this);

        // setStatusBarColor exists only from Lollipop on; older devices keep the theme's status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    /**
     * With edit mode on and the hack screen not yet visited, this opens NewModemSelectionActivity
     * with verif_type "nominate" and the intermediary account number as mob_num. In every other
     * case it opens LandingActivity. This screen finishes either way, so Back does not return
     * here.
     */
    @Override
    public void goToNextActivity() {
        //check if nominate or not
        Intent i;

        if (KYCPrefs.getKeyEditMode() && !KYCPrefs.getHackVisited()) {
            i = new Intent(this, NewModemSelectionActivity.class);
            i.putExtra("verif_type","nominate");
            IntermediaryData I = IntermediaryDataUtil.getIntermediaryData();
            i.putExtra("mob_num",I.getAccountNum());
        }else{
            i = new Intent(this, LandingActivity.class);
        }

        startActivity(i);
        finish();
    }

    @Override
    public void skipKYC(boolean isSkip) {

    }

    @Override
    public void showHideLoading(boolean show) {
    }

    @Override
    public void enableDisableKYCButton(boolean enabled) {
    }
}
