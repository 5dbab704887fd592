package ph.com.talribex.mybusiness.multipleaccounts;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsDetailsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.ViewDetailsActivity;
import ph.com.talribex.mybusiness.multipleaccounts.adapters.DashboardAnnouncementsAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs M1–M8: a business owner (09170000001) with branches 09170000002 and 09170000004, and 09170000003 holding
 * the owner's pending invitation, each run from the dashboard the app lands on after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleAccountsTest {

    private static final String OWNER = "09170000001";
    private static final String INVITED = "09170000003";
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
    public void m1_freshAccountAddsModemChoosingRoleAfterNumberCheck() throws Exception {
        Activity add = addModem(INVITED);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_fresh_account_buttons).getVisibility());
        typeNumber(add, "0917");
        assertFalse(add.findViewById(R.id.btn_next).isEnabled());
        typeNumber(add, OWNER);
        assertTrue(add.findViewById(R.id.btn_next).isEnabled());

        tap(add, R.id.tv_business_owner);
        tap(add, R.id.btn_next);
        assertScreen(MultipleAccountFromFreshParentConfirmNumbersActivity.class, AppRun.next(add));
        tap(add, R.id.tv_branch_manager);
        tap(add, R.id.btn_next);
        assertScreen(MultipleAccountFromParentFreshAccessSettingsActivity.class, AppRun.next(add));
    }

    @Test
    public void m2_ownerInvitesBranchManagerWithAccessAndNickname() throws Exception {
        Activity add = addModem(OWNER);
        assertEquals("an owner adds branch managers only", View.GONE, add.findViewById(R.id.ll_fresh_account_buttons).getVisibility());
        typeNumber(add, INVITED);
        tap(add, R.id.btn_next);
        Activity access = AppRun.follow(AppRun.next(add));
        tap(access, R.id.sw_promo_subscription);
        tap(access, R.id.sw_save_payment_information);
        tap(access, R.id.btn_add);
        Activity nickname = AppRun.follow(AppRun.next(access));
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("Pasig branch");
        tap(nickname, R.id.btn_next);
        Activity sent = AppRun.follow(AppRun.next(nickname));
        assertTrue(sent instanceof MultipleAccountFromParentFreshRequestSentActivity);
        assertTrue(String.join(" ", AppRun.texts(sent)).contains(INVITED));

        JsonObject link = last("links");
        assertEquals(OWNER, link.get("business_owner").getAsString());
        assertEquals(INVITED, link.get("branch_manager").getAsString());
        assertEquals("Pasig branch", link.get("nickname").getAsString());
        assertEquals("PENDING", link.get("status").getAsString());
        assertTrue(link.get("promo_subscription").getAsBoolean());
        assertFalse(link.get("buy_load").getAsBoolean());
        assertTrue(link.get("save_payment_information").getAsBoolean());
        assertEquals(INVITED, last("notifications").get("customer_identifier").getAsString());

        tap(sent, R.id.btn_next);
        assertScreen(LandingActivity.class, AppRun.next(sent));
    }

    @Test
    public void m3_freshAccountAsksToJoinOwner() throws Exception {
        Activity confirm = askToJoin(OWNER);
        assertTrue(String.join(" ", AppRun.texts(confirm)).contains(OWNER + "'s account."));
        tap(confirm, R.id.btn_next);
        assertScreen(MultipleAccountFromParentFreshRequestSentActivity.class, AppRun.next(confirm));

        JsonObject link = last("links");
        assertEquals("BRANCH_MANAGER_REQUEST", link.get("invite_type").getAsString());
        assertEquals(OWNER, link.get("business_owner").getAsString());
        assertEquals(INVITED, link.get("branch_manager").getAsString());
        assertEquals(OWNER, last("notifications").get("customer_identifier").getAsString());
    }

    @Test
    public void m3_askingAnUnknownNumberShowsItIsIncorrect() throws Exception {
        Activity confirm = askToJoin("09179999999");
        int links = server.records("links").size();
        tap(confirm, R.id.btn_next);
        await(() -> hasDialog(confirm));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertTrue(dialog(confirm).getDialog().isShowing());
        assertTrue(String.join(" ", AppRun.texts(dialog(confirm).getDialog().getWindow().getDecorView()))
                .contains("09179999999 is incorrect."));
        assertEquals(links, server.records("links").size());
    }

    @Test
    public void m4_acceptOwnersRequestFromInboxWithAccessAndNickname() throws Exception {
        Activity details = inboxDetails(INVITED);
        View row = rowWith(details, R.id.tv_accept_request);
        tap(row, R.id.tv_accept_request);
        Activity access = AppRun.follow(AppRun.next(details));
        assertTrue(access instanceof MultipleAccountFreshAccountConfirmingAcceptRequestActivity);
        CompoundButton promo = access.findViewById(R.id.sw_promo_subscription);
        CompoundButton load = access.findViewById(R.id.sw_buy_load);
        tap(load);
        assertTrue("buy load turns promo subscription on", promo.isChecked());
        tap(promo);
        assertFalse("promo subscription off turns buy load off", load.isChecked());
        tap(promo);
        assertTrue("promo subscription on turns buy load on", load.isChecked());
        tap(access, R.id.btn_add);
        Activity nickname = AppRun.follow(AppRun.next(access));
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("Pasig");
        tap(nickname, R.id.btn_next);
        assertScreen(MultipleAccountForParentSuccessModemAddedActivity.class, AppRun.next(nickname));

        JsonObject link = link(2);
        assertEquals("ACCEPTED", link.get("status").getAsString());
        assertEquals("Pasig", link.get("nickname").getAsString());
        assertTrue(link.get("promo_subscription").getAsBoolean());
        assertTrue(link.get("buy_load").getAsBoolean());
        assertFalse(link.get("save_payment_information").getAsBoolean());
    }

    @Test
    public void m4_declineOwnersRequestFromInbox() throws Exception {
        Activity details = inboxDetails(INVITED);
        tap(rowWith(details, R.id.tv_deny_request), R.id.tv_deny_request);
        await(() -> hasDialog(details));
        assertEquals("DECLINED", link(2).get("status").getAsString());
        assertTrue(String.join(" ", AppRun.texts(dialog(details).getDialog().getWindow().getDecorView()))
                .contains("Request declined"));
    }

    @Test
    public void m5_branchDetailSendsLoadBuysDataAndChangesAccessAsShown() throws Exception {
        Activity landing = AppRun.signIn(OWNER);
        Activity quezon = openBranchCard(landing, "Quezon City branch");
        assertTrue(quezon instanceof MultipleAccountFromParentFreshChildViewActivity);
        assertTrue(AppRun.texts(quezon).contains("P120.00"));
        tap(quezon, R.id.tv_send_load);
        Intent send = AppRun.next(quezon);
        assertEquals(Intent.ACTION_VIEW, send.getAction());
        assertEquals(quezon.getString(R.string.multiple_accounts_dashboard_buy_load_webpage_address), send.getDataString());
        tap(quezon, R.id.tv_add_more_data);
        assertScreen(GetMoreDataActivity.class, AppRun.next(quezon));
        tap(quezon, R.id.rl_change_access_settings);
        Activity shown = AppRun.follow(AppRun.next(quezon));
        assertTrue(((CompoundButton) shown.findViewById(R.id.sw_buy_load)).isChecked());

        // Another branch, all of whose access is off: what is sent is what its switches show.
        Activity makati = openBranchCard(landing, "Makati branch");
        tap(makati, R.id.rl_change_access_settings);
        AppCompatActivity access = (AppCompatActivity) AppRun.follow(AppRun.next(makati));
        tap(access, R.id.sw_save_payment_information);
        tap(access, R.id.btn_add);
        press(access, R.id.btn_negative);
        assertFalse("cancel leaves no progress dialog", progressShowing(access));
        assertFalse(link(3).get("save_payment_information").getAsBoolean());

        tap(access, R.id.btn_add);
        press(access, R.id.btn_positive);
        assertScreen(LandingActivity.class, AppRun.next(access));
        JsonObject link = link(3);
        assertTrue(link.get("save_payment_information").getAsBoolean());
        assertFalse(link.get("buy_load").getAsBoolean());
        assertFalse(link.get("promo_subscription").getAsBoolean());
    }

    @Test
    public void m5_unlinkingBranchClosesItsDetail() throws Exception {
        Activity landing = AppRun.signIn(OWNER);
        AppCompatActivity branch = (AppCompatActivity) openBranchCard(landing, "Quezon City branch");
        tap(branch, R.id.iv_unlink);
        press(branch, R.id.btn_positive);
        await(branch::isFinishing);
        assertEquals("UNLINKED", link(1).get("status").getAsString());
        assertNull("no 'request sent' screen", shadowOf(branch).getNextStartedActivity());
        assertTrue(branch.isFinishing());
    }

    @Test
    public void m6_headquartersDetailOpensItsSettingsAndBuyData() throws Exception {
        Activity landing = AppRun.signIn(OWNER);
        Activity hq = openBranchCard(landing, landing.getString(R.string.multiple_accounts_dashboard_main_branch));
        assertTrue(hq instanceof MultipleAccountFromParentOnlyHeadquartersDetailsActivity);
        assertTrue(String.join(" ", AppRun.texts(hq)).contains("3.5GB left"));

        tap(hq, R.id.tv_add_more_data);
        assertScreen(GetMoreDataActivity.class, AppRun.next(hq));
        tap(hq, R.id.rl_change_access_settings);
        Intent settings = AppRun.next(hq);
        assertEquals(OWNER, ((MultipleAccountsBranchManagerListResponse.Results) settings.getSerializableExtra("data"))
                .getCustomer_identifier());
        assertTrue(AppRun.follow(settings) instanceof MultipleAccountFromParentOnlyChangeAccessSettingsActivity);
    }

    @Test
    public void m7_dashboardShowsAnnouncementsAndBranchCardsAndOpensHtmlAnnouncement() throws Exception {
        Activity landing = AppRun.signIn(OWNER);
        await(() -> AppRun.texts(landing).contains("Makati branch") && AppRun.texts(landing).contains("Scheduled maintenance"));
        String shown = String.join(" | ", AppRun.texts(landing));
        assertTrue(shown, shown.contains("Scheduled maintenance"));
        assertTrue(shown, shown.contains("Quezon City branch") && shown.contains("Makati branch"));

        tap(landing.findViewById(R.id.dashboard_multiple_accounts_duck_view), R.id.link_view_details);
        assertScreen(ViewDetailsActivity.class, AppRun.next(landing));

        RecyclerView announcements = landing.findViewById(R.id.rv_announcements);
        tap(announcements.findViewHolderForAdapterPosition(0).itemView, R.id.tv_announcement_footer);
        Intent open = AppRun.next(landing);
        assertEquals("<p>Short service interruptions this weekend.</p>", open.getStringExtra("HTML"));
        Activity html = AppRun.follow(open);
        assertTrue(AppRun.texts(html).contains("Scheduled maintenance"));
        assertNotNull("its web-view client is installed",
                shadowOf((android.webkit.WebView) html.findViewById(R.id.wv_helpsupport)).getWebViewClient());
        tap(html, R.id.btn_next);
        assertScreen(LandingActivity.class, AppRun.next(html));
    }

    @Test
    public void m7_announcementsTheDashboardMergesIntoAnEmptyListStay() {
        // LandingFragment.setAnnouncementsData edits the list getValues() hands back, then shows it.
        DashboardAnnouncementsAdapter adapter = new DashboardAnnouncementsAdapter(RuntimeEnvironment.getApplication(), null, data -> { });
        MultipleAccountsAnnouncementsDetailsResponse advisory = new MultipleAccountsAnnouncementsDetailsResponse();
        advisory.setTitle("Scheduled maintenance");
        adapter.getValues().getResults().add(advisory);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void m8_branchWithoutPromoAccessRequestsPromoFromOwner() throws Exception {
        AppCompatActivity landing = (AppCompatActivity) AppRun.signIn("09170000004");
        View request = landing.findViewById(R.id.tv_request_promo);
        await(() -> MultipleAccountsPrefs.getCurrentState() == MultipleAccountsPrefs.CHILD_ACCOUNT);
        assertTrue(request.isShown());
        tap(request);
        press(landing, R.id.btn_positive);
        Activity sent = AppRun.follow(AppRun.next(landing));
        assertTrue(sent instanceof MultipleAccountsRequestPromoSuccess);
        JsonObject note = last("notifications");
        assertEquals(OWNER, note.get("customer_identifier").getAsString());
        assertEquals("09170000004", note.getAsJsonObject("detail").getAsJsonObject("promo_requestor").get("msisdn").getAsString());
        tap(sent, R.id.btn_okay);
        assertScreen(LandingActivity.class, AppRun.next(sent));
    }

    // ---------------------------------------------------------------- steps

    private Activity addModem(String number) throws Exception {
        Activity landing = AppRun.signIn(number);
        // Adding a modem waits for the dashboard to learn the account's role.
        await(() -> MultipleAccountsPrefs.getCurrentState() == MultipleAccountsPrefs.PARENT_ACCOUNT
                || MultipleAccountsPrefs.getCurrentState() == MultipleAccountsPrefs.FRESH_ACCOUNT);
        tap(landing, R.id.tv_add_modem);
        Activity add = AppRun.follow(AppRun.next(landing));
        assertTrue(add instanceof MultipleAccountFormFreshAddModemActivity);
        return add;
    }

    private Activity askToJoin(String owner) throws Exception {
        Activity add = addModem(INVITED);
        typeNumber(add, owner);
        tap(add, R.id.tv_business_owner);
        tap(add, R.id.btn_next);
        return AppRun.follow(AppRun.next(add));
    }

    /** The owner's invitation in the inbox of the invited account. */
    private Activity inboxDetails(String number) throws Exception {
        Activity landing = AppRun.signIn(number);
        tap(landing, R.id.notif_inbox);
        Activity inbox = AppRun.follow(AppRun.next(landing));
        await(() -> listed(inbox));
        RecyclerView types = inbox.findViewById(R.id.rv_notifications);
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            View row = types.findViewHolderForAdapterPosition(i).itemView;
            if (AppRun.texts(row).contains("Link invitation")) {
                tap(row, R.id.front_layout);
                break;
            }
        }
        Activity details = AppRun.follow(AppRun.next(inbox));
        await(() -> listed(details));
        return details;
    }

    private static boolean listed(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    private static View rowWith(Activity details, int id) {
        RecyclerView list = details.findViewById(R.id.rv_notifications);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row.findViewById(id).isShown()) {
                return row;
            }
        }
        throw new AssertionError("no row offers " + details.getResources().getResourceEntryName(id));
    }

    private static Activity openBranchCard(Activity landing, String name) throws Exception {
        RecyclerView cards = landing.findViewById(R.id.rv_modem_branches);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 1);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            if (AppRun.texts(card).contains(name)) {
                tap(card, R.id.rl_data_usage_row);
                return AppRun.follow(AppRun.next(landing));
            }
        }
        throw new AssertionError("no branch card " + name);
    }

    /** A tap, then the frame after it (the app's click handlers ignore a second tap within one frame). */
    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppRun.idle(100);
        }
    }

    private static void typeNumber(Activity add, String number) {
        ((EditText) add.findViewById(R.id.et_msisdn)).setText(number);
    }

    private static boolean hasDialog(Activity activity) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleDialog) {
                return true;
            }
        }
        return false;
    }

    private static DialogFragment dialog(Activity activity) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleDialog) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog on " + activity.getClass().getSimpleName());
    }

    private static void press(AppCompatActivity activity, int button) throws InterruptedException {
        tap(dialog(activity).getDialog().findViewById(button));
    }

    private static boolean progressShowing(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RippleProgressDialog && ((RippleProgressDialog) f).isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static void assertScreen(Class<? extends Activity> expected, Intent next) {
        assertNotNull("a screen opens", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    private JsonObject last(String kind) {
        JsonArray records = server.records(kind);
        return records.get(records.size() - 1).getAsJsonObject();
    }

    private JsonObject link(int id) {
        for (int i = 0; i < server.records("links").size(); i++) {
            JsonObject link = server.records("links").get(i).getAsJsonObject();
            if (link.get("id").getAsInt() == id) {
                return link;
            }
        }
        throw new AssertionError("no link " + id);
    }
}
