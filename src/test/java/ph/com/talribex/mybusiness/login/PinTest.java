package ph.com.talribex.mybusiness.login;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.ChangePinActivity;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.NewPinActivity;
import ph.com.talribex.mybusiness.login.secure.SuccessChangePinActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.CryptoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S6 unlock and forgot PIN, S12 change the PIN, S10 the permission screen a denied photo permission opens. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean pinIs(String pin) {
        return CryptoUtils.getSHA256Hash(pin, LoginStatePrefs.getSalt()).equals(LoginStatePrefs.getPinHash());
    }

    @Test
    public void theRightPinUnlocksAndAWrongOneIsRefused() throws Exception {
        AppRun.signIn("09170000001");
        LoginStatePrefs.setIsLocked(true);
        Activity login = AppRun.launch(LoginActivity.class, new Intent());
        AppRun.type(login, "9999");
        AppRun.idle(500);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(LoginStatePrefs.isLocked());
        AppRun.type(login, AppRun.PIN);
        assertEquals(LandingActivity.class.getName(), AppRun.next(login).getComponent().getClassName());
        assertFalse(LoginStatePrefs.isLocked());
    }

    @Test
    public void forgotPinVerifiesTheNumberAndSetsANewPin() throws Exception {
        AppRun.signIn("09170000001");
        LoginStatePrefs.setIsLocked(true);
        Activity screen = AppRun.launch(LoginActivity.class, new Intent());
        screen.findViewById(R.id.sptxt_forgot_pin).performClick();
        screen = AppRun.follow(AppRun.next(screen));
        ((android.widget.EditText) screen.findViewById(R.id.spet_acct)).setText("09170000001");
        screen.findViewById(R.id.spbtn_submit).performClick();
        screen = AppRun.follow(AppRun.next(screen));
        AppRun.type(screen, server.lastOtp("09170000001").code);
        screen = AppRun.follow(AppRun.next(screen));
        for (int i = 0; i < 2; i++) {
            AppRun.type(screen, "5678");
            screen.findViewById(R.id.pbtn_pin_submit).performClick();
            screen = AppRun.follow(AppRun.next(screen));
        }
        assertTrue(screen instanceof SuccessChangePinActivity);
        assertTrue(pinIs("5678"));
    }

    @Test
    public void changingThePinChecksTheOldOne() throws Exception {
        AppRun.signIn("09170000001");
        Activity change = AppRun.launch(ChangePinActivity.class, new Intent());
        AppRun.type(change, "9999");
        change.findViewById(R.id.pbtn_pin_submit).performClick();
        AppRun.idle(300);
        assertNull(shadowOf(change).getNextStartedActivity());
        assertTrue(AppRun.texts(change).toString(), AppRun.texts(change).contains("The PIN you entered is incorrect."));
        AppRun.type(change, AppRun.PIN);
        change.findViewById(R.id.pbtn_pin_submit).performClick();
        Activity newPin = AppRun.follow(AppRun.next(change));
        assertTrue(newPin instanceof NewPinActivity);
        AppRun.type(newPin, "5678");
        newPin.findViewById(R.id.pbtn_pin_submit).performClick();
        assertEquals(SuccessActivity.class.getName(), AppRun.next(newPin).getComponent().getClassName());
        assertTrue(pinIs("5678"));
    }

    @Test
    public void thePermissionScreenOpensTheAppSettings() throws Exception {
        CustomizeProfileActivity profile = AppRun.launch(CustomizeProfileActivity.class, new Intent());
        profile.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Activity permission = AppRun.follow(AppRun.next(profile));
        permission.findViewById(R.id.btn_permission_allow_access).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppRun.next(permission).getAction());
    }
}
