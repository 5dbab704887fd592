/*
 * Lets the user enter the number of a modem to add and choose whether it is added as business
 * owner or branch manager, saving both choices in MultipleAccountsPrefs as they change. The
 * binding class sends text edits to changeMSISDN and taps to the click methods, while the
 * presenter reaches instantiateUI and goToActivity through its View interface. The adding state
 * saved here, 7890 or 7891, is what goToActivity later reads to pick the next screen, so every
 * path that changes the role must also save that state.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class MultipleAccountFormFreshAddModemActivity extends AppCompatActivity implements MultipleAccountFromFreshAddModemPresenter.View {


    MultipleAccountFromFreshAddModemPresenter presenter = new MultipleAccountFromFreshAddModemPresenter();
    EditText etMsisdn;
    TextView tvHelp;
    TextView tvBusinessOwner;
    TextView tvBranchManager;
    Button btnNext;
    ImageView ivBack;
    LinearLayout llFreshAccountButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_add_modems);
        // Binding must come before any presenter call, because instantiateUI and the click methods
        // touch view fields that stay null until the binding fills them.
        ButterKnife.bind(this);
        presenter.attachView(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }
        // 7890: adding as business owner
        MultipleAccountsPrefs.saveAddingState(7890);
        // The default state is saved before init so that instantiateUI's override (when the
        // current state is 7898) replaces it rather than being replaced by it.
        presenter.init();
    }


    /**
     * Highlights the owner option, greys the manager option and saves 7890. Only the saved state,
     * not the colours, decides where Next leads.
     */
    public void clickBusinessOwner() {
        tvBusinessOwner.setBackground(ContextCompat.getDrawable(this, R.drawable.button_drawable_primary_curve));
        tvBranchManager.setBackground(ContextCompat.getDrawable(this, R.color.bb_bluish_gray));
        tvBranchManager.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        tvBusinessOwner.setTextColor(ContextCompat.getColor(this, R.color.bb_white));
        MultipleAccountsPrefs.saveAddingState(7890);

    }

    public void clickBranchManager() {
        tvBranchManager.setBackground(ContextCompat.getDrawable(this, R.drawable.button_drawable_primary_curve));
        tvBusinessOwner.setBackground(ContextCompat.getDrawable(this, R.color.bb_bluish_gray));
        tvBranchManager.setTextColor(ContextCompat.getColor(this, R.color.bb_white));
        tvBusinessOwner.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        // 7891: adding as branch manager
        MultipleAccountsPrefs.saveAddingState(7891);
    }


    /**
     * Runs after every edit of the number field. Next is enabled when ValidationUtils accepts the
     * text or the text has more than 10 characters, so an 11-character entry enables it even if
     * the validator rejects it. The number is saved only while Next is enabled, so deleting back
     * to a rejected entry disables Next but keeps the last accepted number in prefs.
     */
    public void changeMSISDN(CharSequence s) {
        if (ValidationUtils.isValidMobileNumber(s.toString()) || s.toString().length() > 10) {
            btnNext.setEnabled(true);
            MultipleAccountsPrefs.saveTargetMSISDN(s.toString());
        } else {
            btnNext.setEnabled(false);
        }
    }

    public void clickNext() {
        goToActivity();
    }


    public void clickBack() {
        super.onBackPressed();
    }

    @Override
    public void instantiateUI() {
        tvHelp.setPaintFlags(tvHelp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // When the current state is 7898, the role is fixed to 7891 and the role buttons are
        // hidden, so clickBusinessOwner can no longer be reached to switch it back.
        if (MultipleAccountsPrefs.getCurrentState() == 7898) {
            MultipleAccountsPrefs.saveAddingState(7891);
            llFreshAccountButtons.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    public void help() {
        DialogUtils.showAddingModemsDialog(getApplicationContext(), getSupportFragmentManager());
    }

    @Override
    public void goToActivity() {
        Intent intent = new Intent();
        if (MultipleAccountsPrefs.getAddingState() == 7891) {
            intent = new Intent(getApplicationContext(), MultipleAccountFromParentFreshAccessSettingsActivity.class);
        } else if (MultipleAccountsPrefs.getAddingState() == 7890) {
            intent = new Intent(getApplicationContext(), MultipleAccountFromFreshParentConfirmNumbersActivity.class);
        }

        try {
            startActivity(intent);
        } catch (Exception e) {
            // an unknown adding state leaves an intent without a target; ignore it
        }
    }
}
