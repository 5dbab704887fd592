/*
 * Error screen for a failed plan list load that tells the caller whether the user wants to retry.
 * onCreate reads the error code and opens the network error dialog only for NETWORK_CODE_ERROR.
 * Reload returns RESULT_OK; the back button or system back returns RESULT_CANCELED. Every close
 * goes through the overridden finish, which turns off the animation.
 */
package ph.com.talribex.mybusiness.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;

public class PlanListFailedActivity extends AppCompatActivity {

    public static final String ERROR_CODE = "error_code";
    public static final int NETWORK_CODE_ERROR = 3;
    public static final int REQUEST_CODE_ERROR = 2;
    private int errorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list_failed);
        ButterKnife.bind(this);

        // A missing extra gives 0, which, like REQUEST_CODE_ERROR, shows only the layout with no
        // dialog.
        errorCode = getIntent().getIntExtra(ERROR_CODE, 0);

        if (errorCode != 0 && errorCode == NETWORK_CODE_ERROR) {
            showNetworkError();
        }
    }

    private void showNetworkError() {
        DialogUtils.showNetworkError(this, getSupportFragmentManager());
    }

    @OnClick(R.id.reload)
    void onClickReload() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        setResult(RESULT_CANCELED);
        // Goes through onBackPressed so the on-screen back button and system back share one exit
        // path.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
