package ph.com.talribex.mybusiness.landing;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.DataAlertSettingsActivity;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.AccountListActivity;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage.FeaturedPromoDialogFragment;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.UsagePercentAlert;
import ph.com.talribex.mybusiness.dao.model.UsageRemainingAlert;
import ph.com.talribex.mybusiness.galaxy.RewardsPromptActivity;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsDetailsResponse;
import ph.com.talribex.mybusiness.landing.fragment.AccountDetailsFragment;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.landing.fragment.SettingsFragment;
import ph.com.talribex.mybusiness.login.LoginActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyAccountActivity;
import ph.com.talribex.mybusiness.multipleaccounts.adapters.DashboardAnnouncementsAdapter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;
import ph.com.talribex.mybusiness.utils.CryptoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D1–D4 and D9: the dashboard reached by signing in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject account(String number) {
        for (JsonElement e : server.records("accounts")) {
            if (e.getAsJsonObject().get("account_number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(number);
    }

    /**
     * D1 for prepaid (its first refresh completes for an account not yet security-verified); the cache rule: a load
     * within the hour shows the stored figures, an older one refreshes.
     */
    @Test
    public void prepaidDashboardShowsBalanceAndUsageAndReloadsOnlyWhenTheCacheIsOld() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        AppRun.idle(1500);
        List<String> texts = AppRun.texts(landing);
        assertTrue(texts.toString(), texts.contains("0917 000 0002"));
        assertTrue(texts.toString(), texts.contains("P120.00"));
        assertTrue(texts.toString(), texts.contains("18.0GB left"));

        account("09170000002").getAsJsonObject("balance").addProperty("amount", 80.0);
        LandingFragment dashboard = (LandingFragment) Screens.content(landing);
        dashboard.loadDetails();
        AppRun.idle(1500);
        assertTrue(AppRun.texts(landing).contains("P120.00"));

        LoginStatePrefs.setLastRefreshTimeStamp("09170000002", System.currentTimeMillis() - 2 * 3600_000L);
        dashboard.loadDetails();
        AppRun.idle(2500);
        assertTrue(AppRun.texts(landing).toString(), AppRun.texts(landing).contains("P80.00"));

        // After the splash's "remind me later" only the first load is cache-only; the old cache then refreshes.
        LandingActivity.setDidForceUpdateOnSplashScreen(true);
        account("09170000002").getAsJsonObject("balance").addProperty("amount", 40.0);
        LoginStatePrefs.setLastRefreshTimeStamp("09170000002", System.currentTimeMillis() - 2 * 3600_000L);
        dashboard.loadDetails();
        AppRun.idle(2500);
        assertTrue(AppRun.texts(landing).toString(), AppRun.texts(landing).contains("P40.00"));

        // The announcements that the dashboard builds itself show once, however often it loads.
        RecyclerView announcements = landing.findViewById(R.id.rv_announcements);
        List<String> titles = new ArrayList<>();
        for (MultipleAccountsAnnouncementsDetailsResponse each
                : ((DashboardAnnouncementsAdapter) announcements.getAdapter()).getValues().getResults()) {
            titles.add(each.getTitle());
        }
        assertEquals(titles.toString(), new HashSet<>(titles).size(), titles.size());
    }

    /** D1 for postpaid: name, plan usage and the bill of the signed-in account; D9's rewards takeover. */
    @Test
    public void postpaidDashboardShowsNameUsageAndBill() throws Exception {
        Activity landing = AppRun.signIn("8000000001");
        AppRun.idle(1500);
        List<String> texts = AppRun.texts(landing);
        assertTrue(texts.toString(), texts.contains("Jose"));
        assertTrue(texts.toString(), texts.contains("800 000 0001"));
        assertTrue(texts.toString(), texts.contains("57.5GB left"));
        assertTrue(texts.toString(), texts.contains("PHP 1,299.00"));
        // D9: an available reward opens the rewards takeover.
        assertEquals(RewardsPromptActivity.class.getName(), AppRun.next(landing).getComponent().getClassName());
    }

    /** D1: a refresh that brings the bill's due date back shows it again on the plan card. */
    @Test
    public void postpaidDueDateShowsAgainAfterARefresh() throws Exception {
        Activity landing = AppRun.signIn("8000000001");
        AppRun.idle(1500);
        LandingFragment dashboard = (LandingFragment) Screens.content(landing);
        JsonObject bill = account("8000000001").getAsJsonObject("bill");
        String due = bill.get("due_date").getAsString();
        for (String dueDate : new String[] {"", due}) {
            bill.addProperty("due_date", dueDate);
            LoginStatePrefs.setLastRefreshTimeStamp("8000000001", System.currentTimeMillis() - 2 * 3600_000L);
            dashboard.loadDetails();
            AppRun.idle(2500);
        }
        assertTrue(AppRun.texts(landing).toString(), AppRun.texts(landing).toString().contains("DUE ON "));
    }

    /** D2: the drawer's items open their screens, the account switcher reloads, logout returns to sign-in. */
    @Test
    public void drawerOpensItsScreensSwitchesAccountAndLogsOut() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        AppRun.idle(1000);
        Account saved = new Account();
        saved.setAccountNum("09170000003");
        saved.setAccountType("PREPAID");
        saved.save();

        landing.findViewById(R.id.drawer).performClick();
        AppRun.idle(500);
        landing.findViewById(R.id.nav_header).performClick();
        ListView accounts = landing.findViewById(R.id.nav_accounts_list);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.drawer_accounts_group).getVisibility());
        assertEquals(View.GONE, landing.findViewById(R.id.drawer_item_group).getVisibility());
        accounts.performItemClick(accounts.getAdapter().getView(0, null, accounts), 0, 0);
        AppRun.idle(300);
        Screens.confirm(landing);
        AppRun.idle(2500);
        assertEquals("09170000003", LoginStatePrefs.getCurrentUserId());
        assertTrue(AppRun.texts(landing).toString(), AppRun.texts(landing).contains("0917 000 0003"));
        assertTrue(AppRun.texts(landing).toString(), AppRun.texts(landing).contains("P30.00"));

        landing.findViewById(R.id.nav_settings).performClick();
        AppRun.idle(500);
        assertTrue(Screens.content(landing) instanceof SettingsFragment);
        landing.findViewById(R.id.nav_manage_accounts).performClick();
        assertEquals(AccountListActivity.class.getName(), AppRun.next(landing).getComponent().getClassName());

        landing.findViewById(R.id.nav_lockapp).performClick();
        AppRun.idle(300);
        Screens.confirm(landing);
        assertEquals(LoginActivity.class.getName(), AppRun.next(landing).getComponent().getClassName());
        assertTrue(LoginStatePrefs.isLocked());
    }

    /** The drawer's verify flow works on the tapped unverified postpaid account, not on the signed-in one. */
    @Test
    public void drawerVerifiesTheTappedAccount() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        AppRun.idle(1000);
        Account added = new Account();
        added.setAccountNum("8000000001");
        added.setAccountType("POSTPAID");
        added.setSecurityVerified(false);
        added.save();
        landing.findViewById(R.id.drawer).performClick();
        AppRun.idle(500);
        landing.findViewById(R.id.nav_header).performClick();
        ListView accounts = landing.findViewById(R.id.nav_accounts_list);
        accounts.performItemClick(accounts.getAdapter().getView(0, null, accounts), 0, 0);
        Intent verify = AppRun.next(landing);
        assertEquals(VerifyAccountActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("8000000001", verify.getStringExtra("from_update_accnt"));
        assertEquals("POSTPAID", LoginStatePrefs.getAccntType("8000000001"));
        assertEquals("PREPAID", LoginStatePrefs.getAccntType("09170000002"));
        assertEquals("09170000002", LoginStatePrefs.getCurrentUserId());
    }

    /** D3: the account details tab saves a nickname and a camera photo for the account. */
    @Test
    public void accountDetailsSavesNicknameAndAvatar() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        AppRun.idle(1000);
        landing.findViewById(R.id.nav_account_details).performClick();
        AppRun.idle(500);
        assertTrue(Screens.content(landing) instanceof AccountDetailsFragment);
        Screens.editNickname(landing, "Cubao store");
        assertEquals("Cubao store", AccountDao.getUserById("09170000002").getNickname());
        assertTrue(AppRun.texts(landing).contains("Cubao store"));

        AppRun.installCameraApp();
        landing.findViewById(R.id.cimg_account_details_image).performClick();
        AppRun.idle(100);
        ListView sources = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        Intent capture = shadowOf(landing).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(landing).receiveResult(capture, Activity.RESULT_OK, null);
        String photo = AccountDao.getUserById("09170000002").getPhotoPath();
        assertNotNull(photo);
        assertTrue(photo, photo.endsWith(".jpg"));
    }

    /** D4: settings open the data alerts and change the PIN. */
    @Test
    public void settingsOpenDataAlertsAndChangeThePin() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        AppRun.idle(1000);
        landing.findViewById(R.id.nav_settings).performClick();
        AppRun.idle(300);
        landing.findViewById(R.id.data_usage_settings).performClick();
        assertEquals(DataAlertSettingsActivity.class.getName(), AppRun.next(landing).getComponent().getClassName());
        landing.findViewById(R.id.change_pin).performClick();
        Activity change = AppRun.follow(AppRun.next(landing));
        AppRun.type(change, AppRun.PIN);
        change.findViewById(R.id.pbtn_pin_submit).performClick();
        Activity fresh = AppRun.follow(AppRun.next(change));
        AppRun.type(fresh, "8642");
        fresh.findViewById(R.id.pbtn_pin_submit).performClick();
        AppRun.next(fresh);
        assertEquals(CryptoUtils.getSHA256Hash("8642", LoginStatePrefs.getSalt()), LoginStatePrefs.getPinHash());
    }

    /**
     * D9: the featured promo page shows once for prepaid while its promo runs, and "maybe later" closes it. (The rewards
     * takeover: postpaidDashboardShowsNameUsageAndBill; a pushed message: PushTest.cmsPushesOpenTheirMessage.)
     */
    @Test
    public void takeoversAndPopUpsShowWhenTheirConditionHolds() throws Exception {
        Activity prepaid = AppRun.signIn("09170000002");
        AppRun.idle(1500);
        assertEquals(1, Screens.dialogs(prepaid).size());
        android.support.v4.app.DialogFragment page = Screens.dialogs(prepaid).get(0);
        assertTrue(page instanceof FeaturedPromoDialogFragment);
        assertTrue(Screens.dialogTexts(prepaid).contains("ACTIVATE YOUR FREEBIES NOW"));
        Screens.tap(page.getDialog().getWindow().getDecorView(), "MAYBE LATER");
        AppRun.idle(300);
        assertFalse(page.isAdded());
        assertFalse(Screens.dialogTexts(prepaid).contains("ACTIVATE YOUR FREEBIES NOW"));
    }

    /** Data-usage figures: a remaining alert fires only while alerts are on; otherwise a consumed-percent alert does. */
    @Test
    public void dataUsageAlertsFollowTheRemainingAndConsumedFigures() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        AppRun.idle(1500);
        Account account = AccountDao.getUserById("09170000002");
        UsageRemainingAlert remaining = new UsageRemainingAlert();
        remaining.setAccount(account);
        remaining.setUom("GB");
        remaining.setValueByMb(20 * 1024);
        remaining.save();
        UsagePercentAlert percent = new UsagePercentAlert();
        percent.setAccount(account);
        percent.setPercent(25);
        percent.setEnabled(true);
        percent.save();
        LandingFragment dashboard = (LandingFragment) Screens.content(landing);

        SettingsPrefs.saveDataUsageAlertEnabled(true);
        dashboard.loadDetails();
        AppRun.idle(1000);
        String shown = AppRun.texts(landing).toString();
        assertTrue(shown, shown.contains("You only have 18.0 GB of data left."));
        assertFalse(shown, shown.contains("You have used"));

        SettingsPrefs.saveDataUsageAlertEnabled(false);
        dashboard.loadDetails();
        AppRun.idle(1000);
        shown = AppRun.texts(landing).toString();
        assertFalse(shown, shown.contains("You only have"));
        assertTrue(shown, shown.contains("You have used 12.0 GB of your 30.0 GB"));
    }
}
