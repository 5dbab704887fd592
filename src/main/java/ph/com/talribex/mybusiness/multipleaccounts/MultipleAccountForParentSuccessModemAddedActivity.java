/*
 * Confirmation screen shown once a modem has been added for another account. onCreate inflates the
 * layout, binds views, attaches the presenter, tints the status bar and calls presenter.init,
 * which calls back instantiateUI to fill the texts with the target nickname from
 * MultipleAccountsPrefs. The next button and the close icon both open the landing screen and
 * finish this activity. The back key only logs, because onBackPressed does not call super.
 * onDestroy detaches the presenter.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.LandingActivity;

public class MultipleAccountForParentSuccessModemAddedActivity extends AppCompatActivity
        implements MultipleAccountForParentSuccessModemAddedPresenter.View {

    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.tv_header) TextView tvHeader;
    @BindView(R.id.tv_detail) TextView tvDetail;
    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.iv_modem_success) ImageView ivModemSuccess;

    /**
     * Used only as the destination code that goToActivity compares against.
     */
    private final static int GO_TO_HOME = 2301;

    MultipleAccountForParentSuccessModemAddedPresenter presenter = new MultipleAccountForParentSuccessModemAddedPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_add_modem_request_sent);
        ButterKnife.bind(this);
        // The view is attached before init because init calls instantiateUI on it.
        presenter.attachView(this);

        handleOS();
        presenter.init();

    }

    private void handleOS() {
        // setStatusBarColor exists only from API 21; the translucent flag is cleared and system
        // bar backgrounds are enabled so the color is actually drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }
    }

    @OnClick(R.id.btn_next) public void clickNext() {
        goToActivity(GO_TO_HOME);
    }

    @OnClick(R.id.iv_close) public void clickClose() {
        goToActivity(GO_TO_HOME);
    }

    @Override
    public void onBackPressed() { Log.e("backpressed","pressed"); }

    @Override
    public void instantiateUI() {
        ivModemSuccess.setBackgroundResource(R.drawable.img_add_modem_android);
        // The header is p1, nickname, p2 joined with single spaces; for a nickname "Store A" it
        // reads "<p1> Store A <p2>". The detail line uses the details string as its start but ends
        // with the same p2.
        tvHeader.setText(getString(R.string.multiple_accounts_parentfresh_success_added_p1)+" "+ MultipleAccountsPrefs.getKeyTargetNickname()+" "+ getString(R.string.multiple_accounts_parentfresh_success_added_p2));
        tvDetail.setText(getString(R.string.multiple_accounts_parentfresh_success_added_details) +" "+ MultipleAccountsPrefs.getKeyTargetNickname()+" "+ getString(R.string.multiple_accounts_parentfresh_success_added_p2));
    }

    @Override
    public void goToActivity(int destination) {
        Intent intent = new Intent();
        // Only GO_TO_HOME fills in a target activity; any other code starts the bare Intent built
        // above.
        if(destination==GO_TO_HOME) {
            intent = new Intent(getApplicationContext(), LandingActivity.class);
            // CLEAR_TOP closes activities above an existing LandingActivity in the task instead of
            // stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        // Finishing removes this screen, so the landing screen cannot return to it with back.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching disposes the presenter's subscriptions along with the base detach.
        presenter.dettach();
    }
}
