/*
 * Shows the KYC rewards congratulations screen with promo text taken from the launching intent. It
 * returns to LandingActivity from either the next button or Back. A KYCRewardsCongratsPresenter is
 * attached on create and detached on destroy.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;

public class KYCRewardsCongratulationsActivity extends AppCompatActivity implements KYCRewardsCongratsPresenter.View {

    KYCRewardsCongratsPresenter presenter = new KYCRewardsCongratsPresenter();

    Button btnNext;

    TextView tv5GbPromoDetail;

    /**
     * Intent extra key under which the caller must put the promo text.
     */
    public static final String PROMO_DETAIL = "PROMO_DETAIL";
    private String promoDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_kyc_rewards_congratulations);
        ButterKnife.bind(this);

        presenter.attachView(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        // Without extras the text view keeps its layout text; with extras but no PROMO_DETAIL key,
        // getString yields null.
        if(getIntent().getExtras()!=null){
            promoDetail = getIntent().getExtras().getString(PROMO_DETAIL);
            tv5GbPromoDetail.setText(promoDetail);
        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same route to landing as the button.
        goToNextActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    @Override
    public void goToNextActivity() {
        //return to landing

        Intent i = new Intent(this, LandingActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a LandingActivity already in the task and
        // removes the activities above it, instead of stacking a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void showHideLoading(boolean show) {
    }
}
