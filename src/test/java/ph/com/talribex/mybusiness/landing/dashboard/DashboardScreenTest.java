package ph.com.talribex.mybusiness.landing.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.AccountDetailsActivity;
import ph.com.talribex.mybusiness.bill.ViewBillActivity;
import ph.com.talribex.mybusiness.custom.view.dialogs.NotReadyToUpgradeDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dashboard.DashboardActivity;
import ph.com.talribex.mybusiness.landing.Screens;
import ph.com.talribex.mybusiness.landing.ViewDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D5, D7 and D8: usage details, the full dashboard screen, its upgrade banner, the bill and pay-bill links. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreenTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Activity open(Activity landing, String link) throws Exception {
        Screens.tap(landing, link);
        return AppRun.follow(AppRun.next(landing));
    }

    /** D5 for prepaid: "View details" and "View dashboard" show the account's usage and load. */
    @Test
    public void prepaidUsageDetailsAndDashboardScreen() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        AppRun.idle(1500);
        Activity details = open(landing, "View details");
        assertTrue(details instanceof ViewDetailsActivity);
        assertTrue(AppRun.texts(details).toString(), AppRun.texts(details).contains("Free 30 GB"));
        assertTrue(AppRun.texts(details).toString(), AppRun.texts(details).contains("\u2022 18.0GB left out of 30.0GB"));
        Activity dashboard = open(landing, "View dashboard");
        assertTrue(dashboard instanceof DashboardActivity);
        assertTrue(AppRun.texts(dashboard).toString(), AppRun.texts(dashboard).contains("PHP 120.00"));
        assertTrue(AppRun.texts(dashboard).toString(), AppRun.texts(dashboard).contains("18.0GB left"));
    }

    /**
     * D5, D7, D8 for postpaid: the dashboard screen shows plan and bill; banner dismissal is kept; bill and pay links;
     * the plan card's account details save a nickname.
     */
    @Test
    public void postpaidDashboardScreenBannerBillAndPayBill() throws Exception {
        Activity landing = AppRun.signIn("8000000001");
        AppRun.idle(1500);
        Activity details = open(landing, "View details");
        assertTrue(AppRun.texts(details).toString(), AppRun.texts(details).contains("57.5GB left out of 100.0GB"));
        Activity dashboard = open(landing, "View dashboard");
        List<String> texts = AppRun.texts(dashboard);
        assertTrue(texts.toString(), texts.contains("Biz DSL 1299"));
        assertTrue(texts.toString(), texts.contains("PhP 1,299.00"));
        assertTrue(dashboard.findViewById(R.id.banner_upgrade_plan).isShown());

        dashboard.findViewById(R.id.link_view_bill_pdf).performClick();
        Intent bill = AppRun.next(dashboard);
        assertEquals(ViewBillActivity.class.getName(), bill.getComponent().getClassName());
        Activity viewer = AppRun.follow(bill);
        String loaded = shadowOf(((android.webkit.WebView) viewer.findViewById(R.id.webview))).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith(server.url() + "bills/8000000001.pdf"));

        dashboard.findViewById(R.id.link_pay_now).performClick();
        Intent pay = AppRun.next(dashboard);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals(Uri.parse("https://www.carrier.example/paybill"), pay.getData());

        dashboard.findViewById(R.id.btn_exit).performClick();
        AppRun.idle(300);
        DialogFragment notReady = (DialogFragment) ((FragmentActivity) dashboard).getSupportFragmentManager().getFragments().get(0);
        assertTrue(notReady instanceof NotReadyToUpgradeDialog);
        notReady.getView().findViewById(R.id.btn_ok).performClick();
        AppRun.idle(300);
        assertFalse(dashboard.findViewById(R.id.banner_upgrade_plan).isShown());
        Activity again = open(landing, "View dashboard");
        assertFalse(again.findViewById(R.id.banner_upgrade_plan).isShown());

        // The plan card's "view account details" screen saves a nickname edited there.
        dashboard.findViewById(R.id.view_account_details).performClick();
        Activity account = AppRun.follow(AppRun.next(dashboard, AccountDetailsActivity.class));
        AppRun.idle(500);
        Screens.editNickname(account, "Makati office");
        assertEquals("Makati office", AccountDao.getUserById("8000000001").getNickname());
        assertTrue(AppRun.texts(account).contains("Makati office"));
    }

    /** The bill viewer opened without a bill link shows its error page instead of loading. */
    @Test
    public void billViewerWithoutALinkShowsTheErrorPage() {
        Activity viewer = AppRun.launch(ViewBillActivity.class, new Intent());
        assertTrue(viewer.findViewById(R.id.viewbill_error_container).isShown());
        assertEquals(null, shadowOf(((android.webkit.WebView) viewer.findViewById(R.id.webview))).getLastLoadedUrl());
    }
}
