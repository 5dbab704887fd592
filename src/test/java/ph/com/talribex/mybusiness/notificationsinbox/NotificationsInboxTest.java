package ph.com.talribex.mybusiness.notificationsinbox;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs N1–N3 and N5: the inbox reached from the dashboard's bell, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class NotificationsInboxTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** N1: one row per type with the newest message and its unread count; search; swipe-delete and undo. */
    @Test
    public void inboxShowsRowsPerTypeSearchesAndDeletesWithUndo() throws Exception {
        Activity inbox = openInbox("09170000003");
        List<String> texts = AppRun.texts(inbox);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Link invitation", "Profile Verified", "2", "New fiber plans")));
        assertFalse(texts.contains("Profile Retry"));

        EditText search = inbox.findViewById(R.id.et_search);
        search.setText("FIBER");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(300);
        assertEquals(1, list(inbox).getAdapter().getItemCount());
        assertTrue(AppRun.texts(inbox).contains("New fiber plans"));
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(300);
        int rows = list(inbox).getAdapter().getItemCount();

        row(inbox, "Profile Verified").findViewById(R.id.delete_layout).performClick();
        AppRun.idle(500);
        assertEquals(rows - 1, list(inbox).getAdapter().getItemCount());
        assertEquals("DELETED", cached("MSG-4").getStatus());
        assertFalse(cached("MSG-4").isSynced());

        inbox.findViewById(R.id.snackbar_action).performClick();
        AppRun.idle(500);
        assertEquals(rows, list(inbox).getAdapter().getItemCount());
        assertEquals("UNREAD", cached("MSG-4").getStatus());
    }

    /** N2: a type's list, newest first; reading one is sent to the server when a pushed message opens the inbox. */
    @Test
    public void typeListMarksReadOnTheServer() throws Exception {
        Activity inbox = openInbox("09170000003");
        Activity details = open(inbox, "Profile Verified");
        List<String> texts = AppRun.texts(details);
        assertTrue(texts.indexOf("Profile Verified") < texts.indexOf("Profile Retry"));

        row(details, "Profile Verified").findViewById(R.id.clickable_area).performClick();
        assertEquals("READ", cached("MSG-3").getStatus());
        assertEquals("UNREAD", note("MSG-3").get("status").getAsString());

        // A pushed message opens its own type's list, after the pending change is sent and the inbox fetched.
        Map<String, String> data = new HashMap<>();
        data.put("category", "CMS");
        data.put("bbMessageId", "MSG-5");
        data.put("customer_identifier", "09170000003");
        data.put("notification_type", "Announcement");
        data.put("title", "New fiber plans");
        Robolectric.buildService(BBAppMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Activity one = AppRun.follow(shadowOf(shown.contentIntent).getSavedIntent());
        AppRun.idle(2000);
        assertEquals("READ", note("MSG-3").get("status").getAsString());
        assertTrue(cached("MSG-3").isSynced());
        assertTrue(AppRun.texts(one).contains("New fiber plans"));
        assertFalse(AppRun.texts(one).contains("Profile Retry"));
    }

    /** N3: invite accept and decline, KYC verified and retry, announcement: each opens its screen or answers. */
    @Test
    public void actingOnNotificationsOpensTheirScreens() throws Exception {
        Activity inbox = openInbox("09170000003");

        Activity kyc = open(inbox, "Profile Verified");
        row(kyc, "Profile Verified").findViewById(R.id.tv_clickable_action).performClick();
        assertTrue(AppRun.next(kyc).getComponent().getClassName().endsWith("NewModemSelectionActivity"));
        row(kyc, "Profile Retry").findViewById(R.id.tv_clickable_action).performClick();
        assertTrue(AppRun.next(kyc).getComponent().getClassName().endsWith("KYCInputActivity"));

        Activity news = open(inbox, "New fiber plans");
        row(news, "New fiber plans").findViewById(R.id.tv_clickable_action).performClick();
        Intent html = AppRun.next(news);
        assertTrue(html.getComponent().getClassName().endsWith("HTMLAnnouncementActivity"));
        assertEquals("<p>Faster plans are here.</p>", html.getStringExtra("HTML"));

        Activity link = open(inbox, "Link invitation");
        row(link, "Link invitation").findViewById(R.id.tv_accept_request).performClick();
        assertTrue(AppRun.next(link).getComponent().getClassName().endsWith("MultipleAccountFreshAccountConfirmingAcceptRequestActivity"));
        assertEquals(2, MultipleAccountsPrefs.getLinkAccountID());
        row(link, "Link invitation").findViewById(R.id.tv_deny_request).performClick();
        AppRun.idle(2000);
        assertEquals("DECLINED", link(2).get("status").getAsString());
    }

    /** N5: with several enrolled accounts the bell lists the accounts; one opens its own inbox (promo request: Get Data). */
    @Test
    public void severalAccountsListEachInbox() throws Exception {
        AppRun.signIn("09170000003");
        Activity landing = AppRun.signIn("09170000001");
        landing.findViewById(R.id.notif_inbox).performClick();
        Intent next = AppRun.next(landing);
        assertEquals(MultipleEnrolledAccntsNotificationsInboxActivity.class.getName(), next.getComponent().getClassName());
        Activity accounts = AppRun.follow(next);
        ListView lv = accounts.findViewById(R.id.lv_accounts);
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(AppRun.texts(accounts).containsAll(Arrays.asList("4", "1")));

        int owner = ((NotiticationInboxAccount) lv.getAdapter().getItem(0)).getCustomerId().equals("09170000001") ? 0 : 1;
        lv.performItemClick(lv.getChildAt(owner), owner, owner);
        Activity inbox = AppRun.follow(AppRun.next(accounts));
        AppRun.idle(500);
        Activity promo = open(inbox, "Promo request");
        row(promo, "Promo request").findViewById(R.id.tv_accept_request).performClick();
        assertEquals(GetMoreDataActivity.class.getName(), AppRun.next(promo).getComponent().getClassName());
        assertEquals("09170000002", MultipleAccountsPrefs.getRequestAPromoMSISDN());
        assertEquals("READ", cached("MSG-7").getStatus());
    }

    /** The inbox reloads on return: a type fetched while the user was away shows up. */
    @Test
    public void inboxReloadsOnReturn() throws Exception {
        AppRun.signIn("09170000003");
        NotificationInboxHelper.createInstance(RuntimeEnvironment.getApplication(), new CompositeDisposable())
                .updateNotificationsStatus(LoginStatePrefs.getCurrentUserId());
        AppRun.idle(1500);
        ActivityController<NotificationsInboxMasterActivity> controller =
                Robolectric.buildActivity(NotificationsInboxMasterActivity.class, new Intent()).setup();
        AppRun.idle(500);
        controller.pause().stop();

        JsonObject advisory = note("MSG-6");
        advisory.addProperty("status", "UNREAD");
        advisory.addProperty("notification_type", "Promos And Subscription");
        NotificationInboxHelper.createInstance(RuntimeEnvironment.getApplication(), new CompositeDisposable())
                .updateNotificationsStatus(LoginStatePrefs.getCurrentUserId());
        AppRun.idle(1500);

        controller.restart().resume();
        AppRun.idle(500);
        assertTrue(AppRun.texts(controller.get()).contains("Scheduled maintenance"));
    }

    private Activity openInbox(String number) throws Exception {
        Activity landing = AppRun.signIn(number);
        landing.findViewById(R.id.notif_inbox).performClick();
        Intent next = AppRun.next(landing);
        assertEquals(NotificationsInboxMasterActivity.class.getName(), next.getComponent().getClassName());
        Activity inbox = AppRun.follow(next);
        AppRun.idle(500);
        return inbox;
    }

    /** Taps the master row showing the title and opens the type's list the app starts. */
    private Activity open(Activity inbox, String title) throws Exception {
        row(inbox, title).findViewById(R.id.front_layout).performClick();
        Activity details = AppRun.follow(AppRun.next(inbox));
        AppRun.idle(500);
        return details;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_notifications);
    }

    private static View row(Activity activity, String title) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + AppRun.texts(activity));
    }

    private static NotificationsInbox cached(String id) {
        NotificationsInbox n = NotificationsInboxDao.createInstance().getNotificationsInboxByBBMessageId(id,
                note(id).get("customer_identifier").getAsString());
        assertNotNull(id, n);
        return n;
    }

    private static JsonObject note(String id) {
        return find("notifications", "message_id", id);
    }

    private JsonObject link(int id) {
        return find("links", "id", String.valueOf(id));
    }

    private static JsonObject find(String table, String key, String value) {
        for (JsonElement e : AppRun.server.state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(table + " " + value);
    }
}
