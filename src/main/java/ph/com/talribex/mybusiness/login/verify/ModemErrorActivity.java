package ph.com.talribex.mybusiness.login.verify;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.utils.MiscUtils;
import ph.com.talribex.mybusiness.utils.NetworkUtils;

public class ModemErrorActivity extends AppCompatActivity implements ModemView {
    private RippleProgressDialog rippleProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modem_error);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public void isReachable(String adrress, boolean reachable) {
        // Closes the dialog on both outcomes, so a failed check leaves the screen usable for
        // another try.
        dismissRippleProgress();
        if (reachable) {
            MiscUtils.openUrl(this, String.format("http://%s", adrress));
            finish();
        }
    }

    private void dismissRippleProgress() {
        if (rippleProgressDialog != null && rippleProgressDialog.isShowing()) {
            rippleProgressDialog.dismiss();
            // Clearing the field makes later calls skip the dismiss, and lets
            // onStartCheckVendorIps create a fresh dialog.
            rippleProgressDialog = null;
        }
    }

    private void onStartCheckVendorIps() {
        dismissRippleProgress();
        rippleProgressDialog = new RippleProgressDialog();
        rippleProgressDialog.show(getSupportFragmentManager());
        NetworkUtils.checkIfCanPing(new String[]{"router.example/",
                "router.example/"},
                this);
    }

    @OnClick(R.id.btn_try_again)
    void onClickTryAgain() {
        onStartCheckVendorIps();
    }
}
