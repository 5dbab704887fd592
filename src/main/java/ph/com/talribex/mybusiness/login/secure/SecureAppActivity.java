package ph.com.talribex.mybusiness.login.secure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.CryptoUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

/**
 * First PIN entry after an account is verified (or its verification skipped). The PIN is kept
 * only as a salted hash in the intermediary data; ReEnterPinActivity checks the second entry
 * against it.
 */
public class SecureAppActivity extends AppCompatActivity
        implements PinFragment.PinSubmitListener, PinFragment.ForgotPinListener {

    public static final String TAG = SecureAppActivity.class.getSimpleName();
    public static final String EXTRA_FROM_UPDATE_ACCOUNT = "from_update_accnt";

    private PinFragment pinFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_secure_app);

        findViewById(R.id.imgbtn_back).setOnClickListener(view -> onBackPressed());

        pinFragment = new PinFragment();
        Bundle args = new Bundle();
        args.putBoolean(PinFragment.EXTRA_SHOW_SUBMIT, true);
        args.putBoolean(PinFragment.EXTRA_SHOW_FORGOT_PIN, false);
        pinFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_pin_container, pinFragment)
                .commit();
    }

    @Override
    public void onSubmitPin(String pin) {
        String salt = CryptoUtils.generateStrSalt();
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
        intermediaryData.setSalt(salt);
        intermediaryData.setHashedPin(CryptoUtils.getSHA256Hash(pin, salt));
        intermediaryData.save();

        // ReEnterPinActivity treats any extras as an account update, so only the two it reads are
        // handed on, and only when they came in.
        Intent intent = new Intent(this, ReEnterPinActivity.class);
        if (getIntent().hasExtra(EXTRA_FROM_UPDATE_ACCOUNT)) {
            intent.putExtra(EXTRA_FROM_UPDATE_ACCOUNT, getIntent().getStringExtra(EXTRA_FROM_UPDATE_ACCOUNT));
        }
        if (getIntent().hasExtra(ReEnterPinActivity.EXTRA_FROM_FORGOTPIN)) {
            intent.putExtra(ReEnterPinActivity.EXTRA_FROM_FORGOTPIN,
                    getIntent().getBooleanExtra(ReEnterPinActivity.EXTRA_FROM_FORGOTPIN, false));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.fade_out);

        // Coming back here means entering the first PIN again.
        pinFragment.triggerClear();
    }

    @Override
    public void onClickForgotPIN() {

    }
}
