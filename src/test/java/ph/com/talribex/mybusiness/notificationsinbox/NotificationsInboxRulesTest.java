package ph.com.talribex.mybusiness.notificationsinbox;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the inbox rests on: newest-first ordering with equal dates, and rows that don't inherit a recycled row's state. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsInboxRulesTest {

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
    public void rowsSortNewestFirstWithManyEqualDates() {
        Random random = new Random(7);
        Map<String, List<NotificationsInbox>> byType = new HashMap<>();
        for (int i = 0; i < 300; i++) {
            String type = i < 100 ? "Big" : "Type " + (i % 100);
            if (!byType.containsKey(type)) {
                byType.put(type, new ArrayList<NotificationsInbox>());
            }
            byType.get(type).add(note("M" + i, type, "UNREAD", "2026-01-0" + (1 + random.nextInt(3)) + "T10:00:00.000Z"));
        }
        NotificationsInboxMasterListPresenter presenter = new NotificationsInboxMasterListPresenter(
                NotificationsInboxDao.createInstance(), "C1", Schedulers.trampoline(), Schedulers.trampoline(), new CompositeDisposable());
        NotificationInboxMasterItem[] rows = presenter.sortNotifsByDate(byType).blockingFirst();

        assertEquals(101, rows.length);
        for (int i = 1; i < rows.length; i++) {
            assertTrue(rows[i - 1].getDate().compareTo(rows[i].getDate()) >= 0);
        }
        for (NotificationInboxMasterItem row : rows) {
            assertEquals(row.getNotificationType().equals("Big") ? 100 : 2, row.getCount());
        }
    }

    @Test
    public void recycledRowsStartFromTheirOwnState() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));

        NotificationsDetailsListAdapter details = new NotificationsDetailsListAdapter();
        NotificationsInbox announcement = note("M1", "Announcement", "READ", "2026-01-02T10:00:00.000Z");
        details.addItems(new NotificationInboxDetailsItem[]{new NotificationInboxDetailsItem(announcement),
                new NotificationInboxDetailsItem(note("M2", "Advisory", "UNREAD", "2026-01-01T10:00:00.000Z"))});
        NotificationsDetailsListAdapter.ViewHolder holder = details.onCreateViewHolder(parent, 0);
        details.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.tvClickableAction.getVisibility());
        assertEquals(0.5f, holder.tvTitle.getAlpha(), 0.01f);
        details.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.tvClickableAction.getVisibility());
        assertEquals(1f, holder.tvTitle.getAlpha(), 0.01f);

        // A verified KYC row after an announcement's "read more", and a link invite after a promo request's buttons.
        NotificationsInbox verified = with(note("M3", "Kyc Update", "UNREAD", "2026-01-01T10:00:00.000Z"), "title", "Account Verified");
        NotificationsInbox invite = with(note("M5", "Link Account", "UNREAD", "2026-01-01T10:00:00.000Z"), "detail",
                new Gson().fromJson("{\"invite_type\": \"BRANCH_MANAGER_REQUEST\"}", Object.class));
        details.addItems(new NotificationInboxDetailsItem[]{new NotificationInboxDetailsItem(announcement), new NotificationInboxDetailsItem(verified),
                new NotificationInboxDetailsItem(note("M4", "Promo Request", "UNREAD", "2026-01-01T10:00:00.000Z")), new NotificationInboxDetailsItem(invite)});
        details.onBindViewHolder(holder, 0);
        details.onBindViewHolder(holder, 1);
        assertEquals("View", holder.tvClickableAction.getText().toString());
        details.onBindViewHolder(holder, 2);
        assertEquals("Get Data", holder.tv_accept_request.getText().toString());
        details.onBindViewHolder(holder, 3);
        assertEquals("Accept", holder.tv_accept_request.getText().toString());
        assertEquals("Deny", holder.tv_deny_request.getText().toString());
        assertNull(ViewCompat.getBackgroundTintList(holder.tv_accept_request));

        NotificationsMasterListAdapter master = new NotificationsMasterListAdapter();
        master.addItems(new NotificationInboxMasterItem[]{new NotificationInboxMasterItem(announcement, 1),
                new NotificationInboxMasterItem(announcement, 3)});
        NotificationsMasterListAdapter.ViewHolder row = master.onCreateViewHolder(parent, 0);
        master.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.dot.getVisibility());
        master.onBindViewHolder(row, 1);
        assertEquals(View.INVISIBLE, row.dot.getVisibility());
        assertEquals("3", row.tvNotifsCount.getText().toString());
    }

    private static NotificationsInbox with(NotificationsInbox note, String key, Object value) {
        com.google.gson.JsonObject json = new Gson().toJsonTree(note).getAsJsonObject();
        json.add(key, new Gson().toJsonTree(value));
        return new Gson().fromJson(json, NotificationsInbox.class);
    }

    private static NotificationsInbox note(String id, String type, String status, String date) {
        Map<String, Object> n = new HashMap<>();
        n.put("message_id", id);
        n.put("bbMessageId", id);
        n.put("customer_identifier", "C1");
        n.put("notification_type", type);
        n.put("status", status);
        n.put("date", date);
        n.put("title", type + " " + id);
        n.put("message", "Message " + id);
        n.put("html_content", "<p>" + id + "</p>");
        return new Gson().fromJson(new Gson().toJson(n), NotificationsInbox.class);
    }
}
