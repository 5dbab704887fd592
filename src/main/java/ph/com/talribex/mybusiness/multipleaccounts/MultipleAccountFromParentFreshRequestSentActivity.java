/*
 * Confirms that the invite was sent and leads back to the landing screen. onCreate binds views,
 * attaches the presenter and colors the status bar. It then calls init, which calls back into
 * instantiateUI to fill the header with the target number from prefs. Close and Next both open
 * LandingActivity and finish this screen, and the back key is intercepted so it does not leave.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.LandingActivity;

public class MultipleAccountFromParentFreshRequestSentActivity extends AppCompatActivity implements MultipleAccountFromParentFreshRequestSentPresenter.View {
    /**
     * Has the same value 2301 as the nickname screen's GO_TO_REQUEST_SENT, but it is private and
     * compared only here.
     */
    private static final int GO_TO_HOME = 2301;
    Button btnNext;
    TextView tvHeader;
    ImageView ivClose;

    MultipleAccountFromParentFreshRequestSentPresenter prsntr = new MultipleAccountFromParentFreshRequestSentPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_add_modem_request_sent);
        ButterKnife.bind(this);
        prsntr.attachView(this);

        handleView();

        prsntr.init();

    }

    private void handleView(){
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }
    }




    public void clickClose(){
        goToActivity(GO_TO_HOME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        prsntr.dettach();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key only logs and the screen stays open.
        Log.e("backpressed", "backpressed");
    }

    public void clickNext(){
        goToActivity(GO_TO_HOME);
    }

    @Override
    public void instantiateUI() {
        // Joins the two header strings around the target number with single spaces.
        tvHeader.setText(getString(R.string.multiple_accounts_fresh_add_confirmed_header_p1)+" "+MultipleAccountsPrefs.getTargetMSISDIN()+" "+getString(R.string.multiple_accounts_fresh_add_confirmed_header_p2));
    }

    @Override
    public void goToActivity(int i) {

        Intent intent = new Intent();
        if (i == GO_TO_HOME) {
            intent = new Intent(getApplicationContext(), LandingActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing LandingActivity in
            // the task instead of stacking a new instance on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();

    }

}
