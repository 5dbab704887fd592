package ph.com.talribex.mybusiness.dao;

import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ph.com.talribex.mybusiness.DataAlertSettingsActivity;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.UsagePercentAlert;
import ph.com.talribex.mybusiness.dao.model.UsageRemainingAlert;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The data alert settings screen over the current account's alerts in the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataAlertSettingsTest {
    private static final String USER = "0917001";

    private static void saveCurrentAccountWithAlerts(String uom, double... valuesByMb) {
        Account account = new Account();
        account.setAccountNum(USER);
        account.save();
        for (double valueByMb : valuesByMb) {
            UsageRemainingAlert alert = new UsageRemainingAlert();
            alert.setAccount(account);
            alert.setUom(uom);
            alert.setValueByMb(valueByMb);
            alert.save();
        }
        LoginStatePrefs.saveCurrentUserId(USER);
    }

    private static DataAlertSettingsActivity open() {
        DataAlertSettingsActivity activity = Robolectric.buildActivity(DataAlertSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The alerts as a restarted app reads them, largest value first. */
    private static List<UsageRemainingAlert> storedAlerts() {
        FlowManager.init(RuntimeEnvironment.getApplication());
        return AccountDao.getUserById(USER).getUsageRemainingAlerts();
    }

    private static View row(DataAlertSettingsActivity activity, int position) {
        return ((ListView) activity.findViewById(R.id.settings_listview)).getChildAt(position);
    }

    @Test
    public void gigabytesAreShownAndStoredAsMultiplesOf1024Megabytes() {
        SettingsPrefs.saveDataUsageAlertEnabled(true);
        saveCurrentAccountWithAlerts(DataAlertSettingsActivity.UOM_GB, 2048, 0, 0);
        DataAlertSettingsActivity activity = open();
        EditText value = (EditText) row(activity, 0).findViewById(R.id.et_setting_value);
        assertEquals("2", value.getText().toString());

        value.setText("1.5");
        assertEquals(1536, storedAlerts().get(0).getValueByMb(), 0);

        row(activity, 0).findViewById(R.id.btn_mb).performClick();
        UsageRemainingAlert alert = storedAlerts().get(0);
        assertEquals(DataAlertSettingsActivity.UOM_MB, alert.getUom());
        assertEquals(1.5, alert.getValueByMb(), 0);
    }

    @Test
    public void openingTheScreenKeepsAGigabyteAlertThatIsNotAWholeHundredth() {
        SettingsPrefs.saveDataUsageAlertEnabled(true);
        saveCurrentAccountWithAlerts(DataAlertSettingsActivity.UOM_GB, 1000, 0, 0);
        DataAlertSettingsActivity activity = open();
        assertEquals("0.98", ((EditText) row(activity, 0).findViewById(R.id.et_setting_value)).getText().toString());
        assertEquals(1000, storedAlerts().get(0).getValueByMb(), 0);
    }

    @Test
    public void allZeroAlertsOpenSwitchedOffUntilTheUserEnablesThem() {
        SettingsPrefs.saveDataUsageAlertEnabled(true);
        saveCurrentAccountWithAlerts(DataAlertSettingsActivity.UOM_GB, 0, 0, 0);
        DataAlertSettingsActivity activity = open();
        SwitchCompat alertSwitch = (SwitchCompat) activity.findViewById(R.id.alert_switch);
        assertFalse(alertSwitch.isChecked());
        assertFalse(activity.findViewById(R.id.tv_reset_default).isEnabled());
        assertFalse(row(activity, 0).findViewById(R.id.et_setting_value).isEnabled());

        alertSwitch.performClick();
        assertTrue(SettingsPrefs.getDataUsageAlertEnabled());
        assertTrue(activity.findViewById(R.id.tv_reset_default).isEnabled());
    }

    @Test
    public void resetLeavesThreeZeroGigabyteAlerts() {
        SettingsPrefs.saveDataUsageAlertEnabled(true);
        saveCurrentAccountWithAlerts(DataAlertSettingsActivity.UOM_MB, 100, 200, 300, 400);
        DataAlertSettingsActivity activity = open();
        activity.findViewById(R.id.tv_reset_default).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<UsageRemainingAlert> alerts = storedAlerts();
        assertEquals(3, alerts.size());
        for (UsageRemainingAlert alert : alerts) {
            assertEquals(DataAlertSettingsActivity.UOM_GB, alert.getUom());
            assertEquals(0, alert.getValueByMb(), 0);
        }
    }

    /** Opening the screen trims more than three consumed-percent alerts to the 50, 80 and 100 percent ones. */
    @Test
    public void openingTrimsExtraPercentAlertsToThree() {
        saveCurrentAccountWithAlerts(DataAlertSettingsActivity.UOM_GB, 0, 0, 0);
        for (double percent : new double[] {10, 20, 30, 40}) {
            UsagePercentAlert alert = new UsagePercentAlert();
            alert.setAccount(AccountDao.getUserById(USER));
            alert.setPercent(percent);
            alert.save();
        }
        open();
        FlowManager.init(RuntimeEnvironment.getApplication());
        List<UsagePercentAlert> alerts = AccountDao.getUserById(USER).getUsagePercentAlerts();
        assertEquals(3, alerts.size());
    }
}
