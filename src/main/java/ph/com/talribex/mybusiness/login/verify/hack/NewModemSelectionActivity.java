/*
 * Lists the modems from ModemsRepo in a RecyclerView and, when one is tapped, opens the next step
 * for it. The verification type, customer identifier and landing flag from the launching intent
 * are forwarded along with the chosen modem. The type "free10gb" and the change-modem extra decide
 * between ConnectModemActivity and going straight to AutoVerifyActivity. Opening the screen also
 * records in KYCPrefs that it was visited, and the system back press is ignored, so only the
 * on-screen back button leaves.
 */
package ph.com.talribex.mybusiness.login.verify.hack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.login.verify.AutoVerifyActivity;
import ph.com.talribex.mybusiness.login.verify.data.GeneralModemSelectionAdapter;
import ph.com.talribex.mybusiness.login.verify.data.ModemsModel;
import ph.com.talribex.mybusiness.login.verify.data.ModemsRepo;

public class NewModemSelectionActivity extends AppCompatActivity implements GeneralModemSelectionAdapter.GeneralModemSelectListener {

    /**
     * Intent key for the chosen ModemsModel; ConnectModemActivity and InstructionsPageActivity
     * read it back through this same constant.
     */
    public static final  String  EXTRA_SELECTED_MODEM    = "extra_selected_modem";
    public static final  String  EXTRA_CHANGE_MODEM      = "extra_changemodem";
    public static final  String  EXTRA_USE_HACK  = "extra_use_hack";
    public static final  String  EXTRA_NEED_AUTH = "extra_need_auth";
    public static final  String  EXTRA_DISPLAY_SELECTION  = "extra_display_selection";
    public static final  String  TAG                      = NewModemSelectionActivity.class.getSimpleName();

    RecyclerView rvModems;

    private String pageType;
    private String mCustomerIdentifier;
    private boolean useHack = false, needAuth = false, fromLanding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_new_modem_selection);
        ButterKnife.bind(this);
        // Recorded on every creation, before the intent is examined.
        KYCPrefs.saveHackVisited(true);

        // getExtras is null when no extras were attached; the hasExtra checks then guard each key.
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("verif_type"))
                pageType = getIntent().getStringExtra("verif_type");
            if (getIntent().hasExtra("mob_num"))
                mCustomerIdentifier = getIntent().getStringExtra("mob_num");
            if (getIntent().hasExtra("FROM_LANDING"))
                fromLanding = getIntent().getBooleanExtra("FROM_LANDING", false);
        }

        // The repository's modem list is copied into a new ArrayList before it is handed to the
        // adapter.
        ArrayList<ModemsModel> modemsArr = new ArrayList<>(ModemsRepo.create(getApplicationContext()).getModems());
        rvModems.setLayoutManager(new LinearLayoutManager(this));
        // The activity serves as both the context and the selection listener, so taps arrive in
        // selectModem.
        rvModems.setAdapter(new GeneralModemSelectionAdapter(this, modemsArr, this));
    }

    /**
     * Calls the superclass back handling directly and skips the empty override below, so the
     * on-screen button still closes the screen.
     */
    void onClickBack() {
        super.onBackPressed();
    }

    /**
     * Left empty, so the system back press does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void selectModem(ModemsModel selectedModem)
    {
        // For example, with type "free10gb" the change-modem extra is ignored and
        // ConnectModemActivity always opens. With any other type, including null, the extra picks
        // the branch.
        if ("free10gb".equals(pageType)) {
            Intent intent = new Intent(NewModemSelectionActivity.this, ConnectModemActivity.class);
            intent.putExtra("verif_type", pageType);
            intent.putExtra("mob_num", mCustomerIdentifier);
            intent.putExtra(EXTRA_SELECTED_MODEM, selectedModem);
            intent.putExtra("FROM_LANDING", fromLanding);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        } else {
            // The change-modem path skips the connect screen and finishes this one, so going back
            // from auto-verification does not return to the list. This path does not pass the
            // landing flag.
            if (getIntent().getBooleanExtra(EXTRA_CHANGE_MODEM, false)) {
                Intent intent = new Intent(NewModemSelectionActivity.this, AutoVerifyActivity.class);
                intent.putExtra("verif_type", pageType);
                intent.putExtra("mob_num", mCustomerIdentifier);
                intent.putExtra(EXTRA_SELECTED_MODEM, selectedModem);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
                finish();
            } else {
                Intent intent = new Intent(NewModemSelectionActivity.this, ConnectModemActivity.class);
                intent.putExtra("verif_type", pageType);
                intent.putExtra("mob_num", mCustomerIdentifier);
                intent.putExtra(EXTRA_SELECTED_MODEM, selectedModem);
                intent.putExtra("FROM_LANDING", fromLanding);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
            }
        }
    }
}
