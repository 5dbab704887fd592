package ph.com.talribex.mybusiness.helpsupport;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.constants.Redirects;
import ph.com.talribex.mybusiness.landing.LandingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void drawerHelpOpensTheSupportPagesWhoseBackAndNextButtonsWork() throws Exception {
        Activity dashboard = AppRun.signIn("09170000002");
        dashboard.findViewById(R.id.nav_help_support).performClick();
        Intent next;
        do {
            next = AppRun.next(dashboard);
        } while (!next.getComponent().getClassName().equals(HelpAndSupportActivity.class.getName()));
        Activity help = AppRun.follow(next);

        WebView page = help.findViewById(R.id.wv_helpsupport);
        assertEquals(Redirects.HELP_SUPPORT, shadowOf(page).getLastLoadedUrl());

        // A page followed from the first one: back returns to it, a second back leaves.
        shadowOf(page).pushEntryToHistory(Redirects.HELP_SUPPORT);
        shadowOf(page).pushEntryToHistory(Redirects.HELP_SUPPORT_R1);
        help.findViewById(R.id.iv_back).performClick();
        assertFalse(help.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        help.findViewById(R.id.iv_back).performClick();
        assertTrue(help.isFinishing());

        Activity again = AppRun.follow(next);
        again.findViewById(R.id.btn_next).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
