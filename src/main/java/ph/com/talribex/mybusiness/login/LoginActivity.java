/*
 * Gates the app behind a PIN screen by showing a PinFragment, or leaving at once when preferences
 * say the app is unlocked. A submitted PIN is hashed with the stored salt and compared to the
 * stored hash. A match asks LoginPresenter for a forced login, whose success callback
 * goToNextActivity clears the lock and moves on. A mismatch vibrates, then shakes and clears the
 * fragment. Forgot-PIN opens NominateAccountActivity with a flag saying where it came from.
 */
package ph.com.talribex.mybusiness.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import me.leolin.shortcutbadger.ShortcutBadger;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.secure.PinFragment;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationsInboxDetailsActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;
import ph.com.talribex.mybusiness.utils.CryptoUtils;

public class LoginActivity extends AppCompatActivity implements PinFragment.PinSubmitListener, PinFragment.ForgotPinListener,
        LoginPresenter.View {
    public static final String TAG = LoginActivity.class.getSimpleName();

    private LoginPresenter presenter;
    private PinFragment pinFragment;
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since the binding searches the decor view for the back
        // button.
        ButterKnife.bind(this);

        // The presenter gets the application context, and the view is attached before any forced
        // login so the success callback has a view to report to.
        presenter = new LoginPresenter(getApplicationContext());
        presenter.attachView(this);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        pinFragment = new PinFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_submit", false);
        args.putBoolean("show_forgot_pin", true);
        // Arguments are set before the fragment is committed, while setArguments is still allowed.
        pinFragment.setArguments(args);

        // The fragment is committed even when the unlocked branch below leaves at once, because
        // gotoLandingPage finishes this activity anyway.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_login_container, pinFragment, "PIN").commit();

        if (!LoginStatePrefs.isLocked()) {
            gotoLandingPage();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching clears the presenter's pending requests, so a login result cannot reach this
        // activity after it is destroyed.
        presenter.dettach();
        super.onDestroy();
    }

    @Override
    public void goToNextActivity() {
        // The lock flag is cleared first, so the onCreate check lets the next launch skip the PIN.
        LoginStatePrefs.setIsLocked(false);
        gotoLandingPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is reset only below API 26, and only when the count is nonzero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // reset badge count on resume
            if (BBAppMessagingService.getBadgeCount() != 0) {
                BBAppMessagingService.setBadgeCount(0);
                ShortcutBadger.applyCount(this, 0);
            }
        }
    }

    void onClickBack() {
        onBackPressed();
    }


    @Override
    public void onSubmitPin(String pin) {
        onPinValidation(pin);
    }

    @Override
    public void onClickForgotPIN() {
        Intent intent = new Intent(LoginActivity.this, NominateAccountActivity.class);
        intent.putExtra("from_forgotpin", true);
        startActivity(intent);
    }

    private void gotoLandingPage() {

        Intent intent;
        // Example: extras with from_cms true and notification_type "Promo" (or missing) open the
        // details screen with every extra forwarded. from_cms false, no extras, or type "Campaign"
        // open LandingActivity.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("from_cms") &&
                !"Campaign".equals(getIntent().getExtras().getString("notification_type"))) {
            intent = new Intent(getApplicationContext(), NotificationsInboxDetailsActivity.class);
            intent.putExtras(getIntent().getExtras());
        } else {
            intent = new Intent(LoginActivity.this, LandingActivity.class);
        }

        // NEW_TASK with CLEAR_TASK empties the existing task, so back from the next screen does
        // not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private boolean isPinValid(String pin) {
        // The same salt used when the hash was stored must be used here, or correct PINs will not
        // match.
        String pinHash = CryptoUtils.getSHA256Hash(pin, LoginStatePrefs.getSalt());
        return LoginStatePrefs.getPinHash().equals(pinHash);
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showHideLoading(boolean show) { }

    /**
     * onSubmitPin delegates here.
     */
    public void onPinValidation(String pin) {
        if (isPinValid(pin)) {
            presenter.forcedLogin(LoginActivity.this);
        } else {
            // Pattern: wait 0 ms, vibrate 150 ms, pause 25 ms; a repeat index of -1 plays it once.
            vibrator.vibrate(new long[]{0, 150, 25}, -1);
            pinFragment.triggerShake();
            pinFragment.triggerClear();
        }
    }
}
