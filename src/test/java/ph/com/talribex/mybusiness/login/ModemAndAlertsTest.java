package ph.com.talribex.mybusiness.login;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.DataAlertSettingsActivity;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.HackingPasswordGuide;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.UsageRemainingAlert;
import ph.com.talribex.mybusiness.login.verify.AutoVerifyActivity;
import ph.com.talribex.mybusiness.login.verify.ModemSelectionActivity;
import ph.com.talribex.mybusiness.login.verify.data.ModemsModel;
import ph.com.talribex.mybusiness.login.verify.hack.ConnectModemActivity;
import ph.com.talribex.mybusiness.login.verify.hack.InstructionsPageActivity;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** S9 the modem screens open and route (the modem itself is a device: its pages are never loaded), S11 data-usage alerts. */
@RunWith(RobolectricTestRunner.class)
public class ModemAndAlertsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent expect(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void modemScreensRouteToInstructionsAndAutoVerify() throws Exception {
        // The pick as KYC's skip opens it for a nominated prepaid number.
        Activity pick = AppRun.launch(NewModemSelectionActivity.class, new Intent()
                .putExtra("verif_type", AutoVerifyActivity.VERIF_TYPE_NOMINATE).putExtra("mob_num", "09170000001"));
        RecyclerView modems = pick.findViewById(R.id.rv_modems);
        assertEquals(4, modems.getAdapter().getItemCount());
        modems.getChildAt(1).performClick();
        Activity connect = AppRun.follow(expect(ConnectModemActivity.class, AppRun.next(pick)));

        connect.findViewById(R.id.btn_show_me).performClick();
        Activity instructions = AppRun.follow(expect(InstructionsPageActivity.class, AppRun.next(connect)));
        for (int page = 0; page < 3; page++) {
            instructions.findViewById(R.id.btn_next).performClick();
            AppRun.idle(100);
        }
        assertEquals(Settings.ACTION_WIFI_SETTINGS, AppRun.next(instructions).getAction());

        connect.findViewById(R.id.btn_already_connected).performClick();
        Intent autoVerify = expect(AutoVerifyActivity.class, AppRun.next(connect));
        assertEquals("09170000001", autoVerify.getStringExtra("mob_num"));
        ModemsModel modem = (ModemsModel) autoVerify.getSerializableExtra(NewModemSelectionActivity.EXTRA_SELECTED_MODEM);
        Activity auto = AppRun.follow(autoVerify);
        AppRun.idle(1000);
        assertEquals("SMS", server.lastOtp("09170000001").channel);
        WebView page = auto.findViewById(R.id.wv_auto_verify);
        assertEquals(modem.getUrl_landing(), shadowOf(page).getLastLoadedUrl());

        // The OTP screen's instructions link: pick a modem, see its steps, go on to auto-verify.
        Activity nominate = AppRun.launch(NominateAccountActivity.class, new Intent());
        ((EditText) nominate.findViewById(R.id.spet_acct)).setText("8000000001");
        nominate.findViewById(R.id.spbtn_submit).performClick();
        Activity verify = AppRun.follow(AppRun.next(nominate));
        verify.findViewById(R.id.ll_verify_mobile_number).performClick();
        Activity otp = AppRun.follow(AppRun.next(verify));
        otp.findViewById(R.id.sptxt_otp_show_instructions).performClick();
        Activity help = AppRun.follow(expect(ModemSelectionActivity.class, AppRun.next(otp)));
        ((RecyclerView) help.findViewById(R.id.rv_modems)).getChildAt(2).performClick();
        help.findViewById(R.id.btn_viewinstructions).performClick();
        AppRun.idle(100);
        assertEquals(View.VISIBLE, help.findViewById(R.id.ll_modem_instructions_container).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.container_how_to_connect).getVisibility());
        help.findViewById(R.id.btn_proceed).performClick();
        Intent fromHelp = expect(AutoVerifyActivity.class, AppRun.next(help));
        assertNotNull(fromHelp.getSerializableExtra(ModemSelectionActivity.EXTRA_SELECTED_MODEM));
    }

    /** S9: the password guide of a dynamic-password modem, open while the screen is re-created, still shows its modem. */
    @Test
    public void thePasswordGuideKeepsItsModemWhenTheScreenIsRecreated() throws Exception {
        Activity pick = AppRun.launch(NewModemSelectionActivity.class, new Intent()
                .putExtra("verif_type", AutoVerifyActivity.VERIF_TYPE_NOMINATE).putExtra("mob_num", "09170000001"));
        ((RecyclerView) pick.findViewById(R.id.rv_modems)).getChildAt(0).performClick();
        ActivityController<ConnectModemActivity> controller = Robolectric.buildActivity(ConnectModemActivity.class,
                expect(ConnectModemActivity.class, AppRun.next(pick))).setup();
        controller.get().findViewById(R.id.btn_already_connected).performClick();
        AppRun.idle(100);
        TextView link = controller.get().findViewById(R.id.tv_pass_guide);
        ((Spanned) link.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(link);
        AppRun.idle(100);

        controller.recreate();
        AppRun.idle(100);
        Fragment dialog = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        HackingPasswordGuide guide = (HackingPasswordGuide) dialog.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, guide.getView().findViewById(R.id.iv_modem_guide).getVisibility());
        // The re-created dialog's link opens the guide again.
        guide.dismissDialog();
        link = controller.get().findViewById(R.id.tv_pass_guide);
        ((Spanned) link.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(link);
        AppRun.idle(100);
        guide = (HackingPasswordGuide) dialog.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, guide.getView().findViewById(R.id.iv_modem_guide).getVisibility());
    }

    /** The alerts of the account as the database holds them, largest first. */
    private static List<UsageRemainingAlert> stored(String account) {
        return AccountDao.getUserById(account).getUsageRemainingAlerts();
    }

    /** The value field of an alert row, as the list builds it when scrolled to. */
    private static EditText value(Activity settings, int row) {
        ListView list = settings.findViewById(R.id.settings_listview);
        return list.getAdapter().getView(row, null, list).findViewById(R.id.et_setting_value);
    }

    @Test
    public void threeAlertsAreSetSavedReadBackAndReset() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        AppRun.idle(1000);
        landing.findViewById(R.id.nav_settings).performClick();
        AppRun.idle(300);
        landing.findViewById(R.id.data_usage_settings).performClick();
        Intent open = expect(DataAlertSettingsActivity.class, AppRun.next(landing));
        Activity settings = AppRun.follow(open);
        settings.findViewById(R.id.alert_switch).performClick();
        settings.findViewById(R.id.tv_reset_default).performClick();
        AppRun.idle(300);
        String[] typed = {"3", "2", "1"};
        for (int row = 0; row < 3; row++) {
            value(settings, row).setText(typed[row]);
        }
        List<UsageRemainingAlert> alerts = stored("09170000002");
        assertEquals(3, alerts.size());
        for (int row = 0; row < 3; row++) {
            assertEquals(Integer.parseInt(typed[row]) * 1024, alerts.get(row).getValueByMb(), 0);
        }

        settings = AppRun.follow(open);
        AppRun.idle(100);
        for (int row = 0; row < 3; row++) {
            assertEquals(typed[row], value(settings, row).getText().toString());
        }
        settings.findViewById(R.id.tv_reset_default).performClick();
        AppRun.idle(100);
        for (UsageRemainingAlert alert : stored("09170000002")) {
            assertEquals(0, alert.getValueByMb(), 0);
        }
    }
}
