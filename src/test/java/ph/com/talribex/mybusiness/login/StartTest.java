package ph.com.talribex.mybusiness.login;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.prefs.ForceUpdatePrefs;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.walkthrough.WalkthroughActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1 start (splash routing, forced update) and S2 walkthrough, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static AppCompatActivity launcher() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return (AppCompatActivity) AppRun.follow(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    @Test
    public void firstLaunchShowsTheWalkthroughWhichLeadsToNomination() throws Exception {
        Activity walkthrough = AppRun.follow(AppRun.next(launcher()));
        assertTrue(walkthrough instanceof WalkthroughActivity);
        walkthrough.findViewById(R.id.btn_walkthrough_start).performClick();
        assertEquals(NominateAccountActivity.class.getName(), AppRun.next(walkthrough).getComponent().getClassName());
        assertTrue(LoginStatePrefs.getKeyIsDoneWalkThrough());
    }

    @Test
    public void aNewerBuildOnTheServerBlocksTheStart() throws Exception {
        server.setForceUpdate(600);
        AppCompatActivity splash = launcher();
        AppRun.idle(1500);
        assertTrue(Screens.dialogTexts(splash).toString(), Screens.dialogTexts(splash).contains("Update available"));
        assertFalse(Screens.dialogTexts(splash).contains("Remind me later"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void remindMeLaterLetsAStoredUserGoOn() throws Exception {
        LoginStatePrefs.setKeyIsDoneWalkthrough(true);
        Account account = new Account();
        account.setAccountNum("09170000001");
        account.setAccountType("PREPAID");
        account.save();
        server.setForceUpdate(600);
        AppCompatActivity splash = launcher();
        AppRun.idle(1500);
        Screens.clickDialog(splash, "Remind me later");
        assertEquals(NominateAccountActivity.class.getName(), AppRun.next(splash).getComponent().getClassName());
        assertTrue(ForceUpdatePrefs.getKeyRemindMeLater());
    }
}
