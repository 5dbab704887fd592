/*
 * Hosts a PinFragment set up to show a submit button, and when a PIN is submitted stores its
 * salted hash in LoginStatePrefs and opens SuccessActivity. The fragment reaches this activity
 * through PinSubmitListener.onSubmitPin, which hands the PIN to onPinValidation. When
 * SuccessActivity returns under REQUEST_CODE, this activity finishes and starts LandingActivity in
 * a cleared task.
 */
package ph.com.talribex.mybusiness.landing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.SuccessActivity;
import ph.com.talribex.mybusiness.login.secure.PinFragment;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.CryptoUtils;

public class NewPinActivity extends AppCompatActivity
        implements PinFragment.PinSubmitListener, PinFragment.ForgotPinListener {

    /**
     * Fragment added under the tag "PIN"; after recreation it is found again by that tag instead
     * of being built anew.
     */
    private PinFragment pinFragment;
    /**
     * Request code used to start the success screen; onActivityResult matches on it, so both uses
     * must stay the same value.
     */
    private static final int REQUEST_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_pin);
        ButterKnife.bind(this);

        // A new fragment is created and added only on the first onCreate call; after recreation
        // the restored fragment is reused.
        if (savedInstanceState != null) {
            pinFragment = (PinFragment) getSupportFragmentManager().findFragmentByTag("PIN");
            return;
        }
        // Arguments are set before the add transaction so they are already in place when the
        // fragment is created and attached.
        pinFragment = new PinFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("show_submit", true);
        pinFragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The tag "PIN" must match the one used in the restore lookup above, or the field stays
        // null after recreation.
        fragmentTransaction.add(R.id.fl_login_container, pinFragment, "PIN").commit();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Any result code, including a cancel, takes this branch, because only the request
            // code is checked.
            case REQUEST_CODE:
                finish();
                Intent intent = new Intent(this, LandingActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes the activities already in the task, so
                // LandingActivity becomes its root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, 1000);
                break;
        }

    }

    void onClickBack() {
        onBackPressed();
    }

    private void gotoSuccessPage() {
        Intent intent = new Intent(this, SuccessActivity.class);
        intent.putExtra("extra_message",
                getString(R.string.change_pin_success_message));
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The salt is read from LoginStatePrefs, so it must already be stored before this runs; the
     * new hash replaces any earlier PIN hash before the success page opens.
     */
    public void onPinValidation(String strPin) {
        LoginStatePrefs.setPinHash(CryptoUtils.getSHA256Hash(strPin, LoginStatePrefs.getSalt()));
        gotoSuccessPage();
    }

    //region PinSubmitListener callback
    @Override
    public void onSubmitPin(String strPin) {
        onPinValidation(strPin);
    }

    //endregion

    //region ForgotPinListener callback
    @Override
    public void onClickForgotPIN() {

    }
    //endregion

}
