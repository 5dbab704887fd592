/*
 * Confirmation screen shown after a promo request. Back presses are swallowed, and
 * goToNextActivity takes the user to the landing screen and closes this one. onCreate sets the
 * layout, binds the close and okay views, attaches a presenter that has no view callbacks, and
 * colours the status bar on Lollipop and later. onDestroy detaches that presenter.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;

public class MultipleAccountsRequestPromoSuccess extends AppCompatActivity implements MultipleAccountsRequestPromoSuccessPresenter.View{

    /**
     * Created with the activity, attached in onCreate and detached in onDestroy. Its view contract
     * declares no callbacks.
     */
    MultipleAccountsRequestPromoSuccessPresenter presenter = new MultipleAccountsRequestPromoSuccessPresenter();

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.btn_okay)
    Button btnOkay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_request_promo_success);
        ButterKnife.bind(this);
        presenter.attachView(this);
        // The status bar colour is set only on Lollipop and later, because setStatusBarColor needs
        // that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(MultipleAccountsRequestPromoSuccess.this, R.color.main_solid));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    /**
     * The public single-View signature is the form a layout's onClick attribute needs. The view
     * argument is not used.
     */
    public void goToNextActivity(View view) {
        Intent intent = new Intent(this, LandingActivity.class);
        // setFlags replaces any flags the intent had. CLEAR_TOP closes the activities above an
        // existing landing instance, and finish also removes this screen if landing was not in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
