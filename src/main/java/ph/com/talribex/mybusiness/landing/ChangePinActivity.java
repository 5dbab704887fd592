/*
 * Takes the current PIN from a PinFragment added in onCreate with show_submit set. The fragment
 * reports an entry through onSubmitPin, which passes it to onPinValidation. There the entry is
 * hashed and compared with the stored hash. On a match the fragment's error is hidden and
 * NewPinActivity starts; otherwise the entry is cleared and the error is shown.
 */
package ph.com.talribex.mybusiness.landing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.secure.PinFragment;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.CryptoUtils;

/**
 * Checks the current PIN before opening the new PIN page.
 */

public class ChangePinActivity extends AppCompatActivity implements PinFragment.PinSubmitListener, PinFragment.ForgotPinListener {

    public static final String TAG = ChangePinActivity.class.getSimpleName();
    private PinFragment pinFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_change_pin);

        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        pinFragment = new PinFragment();
        Bundle pinArgs = new Bundle();
        pinArgs.putBoolean("show_submit", true);
        pinFragment.setArguments(pinArgs);
        // Puts the PIN entry into fl_pin_container under the tag "PIN", in place of one restored
        // after recreation. The show_submit argument is read by PinFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_pin_container, pinFragment, "PIN").commit();
    }

    /**
     * Package-private so ChangePinActivity_ViewBinding can call it from the back button's click
     * listener.
     */
    void onClickBack() {
        onBackPressed();
    }

    private void gotoNewPinPage() {
        Intent newPinTntent = new Intent(this, NewPinActivity.class);
        // This activity is not finished, so going back from NewPinActivity returns here.
        startActivity(newPinTntent);
    }

    private boolean isPinValid(String enteredPin) {
        // A match needs the entry hashed with the same salt from LoginStatePrefs that produced the
        // stored PIN hash.
        String hashKey = CryptoUtils
                .getSHA256Hash(enteredPin, LoginStatePrefs.getSalt());

        String oldHashKey = LoginStatePrefs.getPinHash();

        return oldHashKey.equals(hashKey);
    }

    @Override
    public void onSubmitPin(String inputPin) {
        onPinValidation(inputPin);
    }

    @Override
    public void onClickForgotPIN() {

    }

    public void onPinValidation(String validPin) {
        boolean valid = isPinValid(validPin);
        if (valid) {
            pinFragment.triggerErrorSpiel(false);
            gotoNewPinPage();
        } else {
            // Clearing comes before the error, so the user starts the next attempt from an empty
            // entry.
            pinFragment.triggerClear();
            pinFragment.triggerErrorSpiel(true);
        }
    }

}
