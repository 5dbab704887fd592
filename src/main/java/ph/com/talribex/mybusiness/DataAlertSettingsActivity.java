/*
 * Screen that lists the logged-in account's usage-remaining alerts, with one master switch that
 * turns editing on or off. onCreate loads the account through AccountDao and LoginStatePrefs,
 * fills a DataAlertSettingsAdapter and sets the switch. updateEditableItems then keeps the list
 * rows, the header reset view and the footer reset button enabled in step with the switch. A reset
 * runs the DAO transaction on the current alerts, saves three new zero-valued GB alerts and
 * rebuilds the adapter from the database. The view fields are filled by the generated binding, so
 * ButterKnife.bind must run before they are used.
 */
package ph.com.talribex.mybusiness;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AppDatabase;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.UsageRemainingAlert;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;

public class DataAlertSettingsActivity extends AppCompatActivity {
    public static final String TAG = DataAlertSettingsActivity.class.getSimpleName();

    /**
     * Assigned by DataAlertSettingsActivity_ViewBinding during ButterKnife.bind; null before that
     * and after unbind.
     */
    SwitchCompat alertSwitch;
    ListView settingsListView;
    TextView btnResetDefault;

    private Account account;
    private DataAlertSettingsAdapter adapter;
    private List<UsageRemainingAlert> usageRemainingAlertList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_alert_settings);
        ButterKnife.bind(this);
        // Inflated against the list with attachToRoot false, so that addFooterView can attach it;
        // the footer is added before setAdapter, which older ListView versions require.
        ViewGroup footer = (ViewGroup) getLayoutInflater().inflate(R.layout.footer_usage_settings, settingsListView, false);
        footerResetButton = (Button) footer.findViewById(R.id.tv_reset_default);
        footerResetButton.setOnClickListener(v -> resetToDefault());
        // Assumes a stored account exists for the current user id; exceeding alerts are cleared
        // before the alert list is read.
        account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        account.clearExceedingAlerts();
        usageRemainingAlertList = account.getUsageRemainingAlerts();
        adapter = new DataAlertSettingsAdapter(this, account);
        settingsListView.addFooterView(footer);
        settingsListView.setAdapter(adapter);
        adapter.addAll(usageRemainingAlertList);
        adapter.notifyDataSetChanged();
        // A sum of zero forces the switch off whatever the saved preference says. If setChecked
        // changes the state, the binding's listener calls onToggleSwitch, which saves the
        // preference; this is why the adapter must exist before this point.
        if (areAllValuesZero()) {
            alertSwitch.setChecked(false);
        } else {
            alertSwitch.setChecked(SettingsPrefs.getDataUsageAlertEnabled());
        }
        updateEditableItems();
    }

    /**
     * Adds every alert's MB value. For example, three alerts of 0, 0 and 0 give a total of 0 and
     * return true; one alert of 512 returns false.
     */
    private boolean areAllValuesZero() {
        double total = 0;
        for (UsageRemainingAlert ura : usageRemainingAlertList) {
            total += ura.getValueByMb();
        }
        return total <= 0;
    }

    /**
     * Reloads the account and builds a new adapter, so the list shows the alerts that
     * resetToDefault just saved instead of the old in-memory objects.
     */
    private void updateAdapterAfterReset() {
        account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        usageRemainingAlertList = account.getUsageRemainingAlerts();
        adapter = new DataAlertSettingsAdapter(DataAlertSettingsActivity.this, account);
        settingsListView.setAdapter(adapter);
        adapter.addAll(usageRemainingAlertList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Swaps in an empty list field and sets the current adapter again; any exception is only
     * logged.
     */
    private void clearAdapter() {
        if(adapter != null) {
            try {
                usageRemainingAlertList = new ArrayList<>();
                settingsListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }

    /**
     * Order matters: the transaction over the current alerts runs before the three replacement
     * alerts are saved, and the adapter is rebuilt only after all saves.
     */
    private void resetToDefault() {
        clearAdapter();

        AccountDao
                .createFastStoreRemainingAlertsTransaction(account.getUsageRemainingAlerts())
                .execute(FlowManager.getWritableDatabase(AppDatabase.class));

        // Each replacement alert is tied to the account, set to GB with 0 MB, and saved
        // separately.
        UsageRemainingAlert ura1 = new UsageRemainingAlert();
        ura1.setAccount(account);
        ura1.setUom(UOM_GB);
        ura1.setValueByMb(0);
        ura1.save();

        UsageRemainingAlert ura2 = new UsageRemainingAlert();
        ura2.setAccount(account);
        ura2.setUom(UOM_GB);
        ura2.setValueByMb(0);
        ura2.save();

        UsageRemainingAlert ura3 = new UsageRemainingAlert();
        ura3.setAccount(account);
        ura3.setUom(UOM_GB);
        ura3.setValueByMb(0);
        ura3.save();

        updateAdapterAfterReset();
    }

    void onClickResetDefaults() {
        resetToDefault();
    }

    void onClickBack() {
        super.onBackPressed();
    }

    /**
     * Ignores the argument and reads the switch directly; the preference is saved before the rows
     * are re-enabled or disabled.
     */
    void onToggleSwitch(boolean checked){
        SettingsPrefs.saveDataUsageAlertEnabled(alertSwitch.isChecked());
        updateEditableItems();
    }

    /**
     * Reached from clicks on the top, bottom and main containers wired by the binding class.
     */
    void onClickOutsideKb() {
        areAllValuesZero();
        hideSoftKeyboard();
    }

    /**
     * The keyboard is hidden only when both the input service and a focused view exist, because
     * the focused view's window token is needed.
     */
    public void hideSoftKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if(mgr != null && focused != null) {
            mgr.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Reset button inside the list footer; onCreate sets it before the first call to
     * updateEditableItems, which reads it.
     */
    private Button footerResetButton;
    /**
     * Whenever the switch changes, the adapter flag is set and the rows are redrawn so their
     * fields and toggles pick up the new state.
     */
    private void updateEditableItems() {
        adapter.setEnabled(alertSwitch.isChecked());
        adapter.notifyDataSetChanged();

        btnResetDefault.setEnabled(alertSwitch.isChecked());
        footerResetButton.setEnabled(alertSwitch.isChecked());


    }

    /**
     * Unit codes that the adapter compares against UsageRemainingAlert.getUom; only the GB code
     * changes the multiplier.
     */
    public static final String UOM_MB = "MB";
    public static final String UOM_GB = "GB";

}
