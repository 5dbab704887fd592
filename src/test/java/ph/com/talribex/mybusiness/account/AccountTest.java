package ph.com.talribex.mybusiness.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.landing.Screens;
import ph.com.talribex.mybusiness.login.NominateAccountActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyAccountActivity;
import ph.com.talribex.mybusiness.prefs.UpgradePlanEmailPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1–A4: account management from the dashboard against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A1: the drawer's "Manage accounts" lists both accounts; delete unregisters the device here and on the stand-in; add opens nomination. */
    @Test
    public void manageAccountsListsDeletesAndAdds() throws Exception {
        AppRun.signIn("09170000001");
        Activity landing = dashboard("8000000001");
        assertEquals(1, devices("09170000001"));
        landing.findViewById(R.id.nav_manage_accounts).performClick();
        Activity list = AppRun.follow(AppRun.next(landing));
        ListView rows = list.findViewById(R.id.account_list);
        assertEquals(2, rows.getAdapter().getCount());

        list.findViewById(R.id.edit).performClick();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_delete).performClick();
        clickDialog(list, R.id.btn_positive);
        AppRun.idle(2000);

        assertEquals(1, rows.getAdapter().getCount());
        assertNull(AccountDao.getUserById("09170000001"));
        assertEquals(0, devices("09170000001"));
        list.findViewById(R.id.add_account).performClick();
        Intent add = AppRun.next(list);
        assertEquals(NominateAccountActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("from_multiple_account", false));
    }

    /** A2: a tap on an unverified postpaid account in the list verifies it through an OTP sent by the stand-in. */
    @Test
    public void unverifiedAccountIsVerifiedFromTheList() throws Exception {
        Activity landing = dashboard("09170000001");
        Account stored = new Account();
        stored.setAccountNum("8000000002");
        stored.setAccountType("POSTPAID");
        stored.save();
        landing.findViewById(R.id.nav_manage_accounts).performClick();
        Activity list = AppRun.follow(AppRun.next(landing));
        ListView rows = list.findViewById(R.id.account_list);
        int row = ((Account) rows.getAdapter().getItem(0)).getAccountNum().equals("8000000002") ? 0 : 1;
        rows.getAdapter().getView(row, null, rows).performClick();

        Activity verify = AppRun.follow(AppRun.next(list));
        assertTrue(verify instanceof VerifyAccountActivity);
        verify.findViewById(R.id.ll_verify_mobile_number).performClick();
        Activity otp = AppRun.follow(AppRun.next(verify));
        AppRun.type(otp, server.lastOtp("09180000002").code);
        Activity pin = AppRun.follow(AppRun.next(otp));
        for (int i = 0; i < 2; i++) {
            AppRun.type(pin, AppRun.PIN);
            pin.findViewById(R.id.pbtn_pin_submit).performClick();
            pin = AppRun.follow(AppRun.next(pin));
        }
        assertTrue(AccountDao.getUserById("8000000002").isSecurityVerified());
    }

    /**
     * A3: account services → upgrade: plans from the stand-in, the e-mail prompt refuses an empty and a malformed
     * address, the summary submits and the stand-in's plan changes (also when the reply comes after the user left the
     * summary); the success screen shows the reference.
     */
    @Test
    public void postpaidPlanIsUpgraded() throws Exception {
        Activity landing = dashboard("8000000001");
        landing.findViewById(R.id.nav_account_services).performClick();
        AppRun.idle(500);
        landing.findViewById(R.id.upgrade_plan).performClick();
        Activity plans = AppRun.follow(AppRun.next(landing));
        AppRun.idle(1500);
        RecyclerView rv = plans.findViewById(R.id.rv_plan_upgrade);
        assertEquals(2, rv.getAdapter().getItemCount());
        pickPlan(rv, 0);

        Intent promptIntent = AppRun.next(plans);
        Activity prompt = AppRun.follow(promptIntent);
        EditText email = prompt.findViewById(R.id.et_email);
        assertFalse(prompt.findViewById(R.id.btn_positive).isEnabled());
        email.setText("jose@example");
        assertFalse(prompt.findViewById(R.id.btn_positive).isEnabled());
        email.setText("jose.new@example.com");
        assertTrue(prompt.findViewById(R.id.btn_positive).isEnabled());
        prompt.findViewById(R.id.btn_positive).performClick();
        shadowOf(plans).receiveResult(promptIntent, Activity.RESULT_OK, shadowOf(prompt).getResultIntent());

        ActivityController<PlanUpgradeSummaryActivity> controller =
                Robolectric.buildActivity(PlanUpgradeSummaryActivity.class, AppRun.next(plans)).setup();
        Activity summary = controller.get();
        assertTrue(AppRun.texts(summary).contains("PhP 1899/month"));
        // The user leaves the app (Home) right after proceed; the reply comes while the summary is stopped.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> network);
        summary.findViewById(R.id.pb_summary_plan_proceed).performClick();
        controller.pause().stop();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        network.triggerActions();
        Activity success = AppRun.follow(AppRun.next(summary));
        assertTrue(success instanceof PlanUpgradeSuccessActivity);
        JsonObject account = account("8000000001");
        assertEquals("MP-1899", account.getAsJsonObject("plan").get("mpid").getAsString());
        assertTrue(String.join("|", AppRun.texts(success)).contains(account.get("upgrade_reference").getAsString()));
        assertTrue(AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails("8000000001").isHasUpgraded());
    }

    /** A3, 508: the stand-in refuses an account that already upgraded; the ineligible dialog leads back and the account is flagged. */
    @Test
    public void alreadyUpgradedAccountGetsTheIneligiblePath() throws Exception {
        Activity landing = dashboard("8000000001");
        account("8000000001").addProperty("has_upgraded", true);
        Activity plans = AppRun.launch(PlanUpgradeActivity.class, new Intent(landing, PlanUpgradeActivity.class));
        AppRun.idle(1500);
        assertTrue(AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails("8000000001").isHasUpgraded());
        clickDialog(plans, R.id.btn_positive);
        assertTrue(plans.isFinishing());
    }

    /** A3: on a device whose locale writes decimals with a comma, the current plan's fee keeps its amount. */
    @Test
    public void currentPlanFeeKeepsItsAmountInACommaDecimalLocale() throws Exception {
        Activity landing = dashboard("8000000001");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity plans = AppRun.launch(PlanUpgradeActivity.class, new Intent(landing, PlanUpgradeActivity.class));
            String fee = ((TextView) plans.findViewById(R.id.txt_current_plan_recurring_fee)).getText().toString();
            assertTrue(fee, fee.startsWith("Monthly recurring fee: 1299,00"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A3 rules: a refused plan list opens the failed-list screen whose reload fetches again; a fetched list is reused for 24 hours. */
    @Test
    public void failedPlanListReloadsAndFetchedListIsCached() throws Exception {
        Activity landing = dashboard("8000000001");
        account("8000000001").addProperty("is_upgradable", false);
        Activity plans = AppRun.launch(PlanUpgradeActivity.class, new Intent(landing, PlanUpgradeActivity.class));
        Intent failedIntent = AppRun.next(plans);
        assertEquals(PlanListFailedActivity.class.getName(), failedIntent.getComponent().getClassName());
        assertEquals(2, failedIntent.getIntExtra("error_code", 0));
        Activity failed = AppRun.follow(failedIntent);
        account("8000000001").addProperty("is_upgradable", true);
        failed.findViewById(R.id.reload).performClick();
        shadowOf(plans).receiveResult(failedIntent, shadowOf(failed).getResultCode(), null);
        AppRun.idle(1500);
        assertEquals(2, ((RecyclerView) plans.findViewById(R.id.rv_plan_upgrade)).getAdapter().getItemCount());

        server.records("plans").remove(2);
        Activity again = AppRun.launch(PlanUpgradeActivity.class, new Intent(landing, PlanUpgradeActivity.class));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_plan_upgrade)).getAdapter().getItemCount());
        UpgradePlanEmailPrefs.setLastSuccessfulGetPlanTimestamp("8000000001", System.currentTimeMillis() - 25 * 3600 * 1000L);
        Activity stale = AppRun.launch(PlanUpgradeActivity.class, new Intent(landing, PlanUpgradeActivity.class));
        AppRun.idle(1500);
        assertEquals(1, ((RecyclerView) stale.findViewById(R.id.rv_plan_upgrade)).getAdapter().getItemCount());
    }

    /** A4: the drawer's account details of a prepaid account show the KYC status the stand-in holds; the profile button opens the KYC form. */
    @Test
    public void prepaidDetailsShowKycStatus() throws Exception {
        Activity landing = dashboard("09170000001");
        JsonObject record = server.records("kyc").get(0).getAsJsonObject().deepCopy();
        record.addProperty("msisdn", "09170000001");
        record.addProperty("status", "For-Verification");
        server.records("kyc").add(record);
        landing.findViewById(R.id.nav_account_details).performClick();
        AppRun.idle(3000);
        assertTrue(AppRun.texts(landing).contains("TO VERIFY"));
        landing.findViewById(R.id.btn_manipulate_profile).performClick();
        assertEquals(ph.com.talribex.mybusiness.kyc.KYCInputActivity.class.getName(),
                AppRun.next(landing).getComponent().getClassName());

        // Leaving the details and coming back while their look-ups still wait on a slow network drops the first
        // replies (a device would crash on them).
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        landing.findViewById(R.id.nav_dashboard).performClick();
        AppRun.idle(500);
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> network);
        landing.findViewById(R.id.nav_account_details).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        landing.findViewById(R.id.nav_dashboard).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        landing.findViewById(R.id.nav_account_details).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        network.triggerActions();
        AppRun.idle(1000);
        assertTrue(AppRun.texts(landing).contains("TO VERIFY"));
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** A4: a postpaid account's details show the profile and plan pages. */
    @Test
    public void postpaidDetailsShowProfileAndPlan() throws Exception {
        Activity landing = dashboard("8000000001");
        landing.findViewById(R.id.nav_account_details).performClick();
        AppRun.idle(2000);
        java.util.List<String> shown = AppRun.texts(landing);
        assertTrue(shown.contains("Jose Garcia"));
        assertTrue(shown.contains("jose@example.com"));
        assertTrue(shown.contains("Plan 1299"));
        assertTrue(shown.contains("Up to 10 Mbps"));
    }

    /** Signs in and lets the dashboard finish its refresh and the takeovers it starts, so the next screen is ours. */
    private static Activity dashboard(String number) throws Exception {
        Activity landing = AppRun.signIn(number);
        AppRun.idle(2000);
        while (shadowOf(landing).getNextStartedActivity() != null) {
            // drop screens the dashboard started on its own
        }
        return landing;
    }

    private static void pickPlan(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.pb_item_plan_get_this).performClick();
    }

    private static void clickDialog(Activity activity, int button) throws InterruptedException {
        AppRun.idle(300);
        SimpleDialog dialog = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleDialog) {
                dialog = (SimpleDialog) f;
            }
        }
        assertNotNull("a dialog is shown", dialog);
        dialog.getDialog().findViewById(button).performClick();
        AppRun.idle(300);
    }

    private JsonObject account(String number) {
        for (JsonElement e : server.records("accounts")) {
            if (e.getAsJsonObject().get("account_number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(number);
    }

    private int devices(String number) {
        JsonObject a = account(number);
        return a.has("devices") ? a.getAsJsonArray("devices").size() : 0;
    }
}
