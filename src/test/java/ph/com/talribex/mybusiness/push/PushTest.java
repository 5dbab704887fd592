package ph.com.talribex.mybusiness.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.Screens;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationsInboxDetailsActivity;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.push.fcm.BBAppFirebaseInstanceIDService;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;
import ph.com.talribex.mybusiness.tracker.TechTrackerActivity;
import ph.com.talribex.mybusiness.utils.AccountUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job N4: pushes handed to the messaging service as Firebase would, and the token refresh. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String ACCOUNT = "8000000001";
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A tech-tracker push: notification with badge, broadcast to the tracker and dashboard, tap opens its account. */
    @Test
    public void techTrackerPushNotifiesBadgesAndBroadcasts() throws Exception {
        AppRun.signIn(ACCOUNT);
        final List<Bundle> dashboard = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dashboard.add(intent.getBundleExtra("data"));
            }
        }, new IntentFilter("sns-notification"));
        final List<Intent> tracker = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tracker.add(intent);
            }
        }, new IntentFilter(TechTrackerActivity.ACTION_TECHTRACKER_UPDATE));

        Notification first = push("TECH_TRACKER", ACCOUNT, "ASSIGNED", "3");
        assertEquals(3, BBAppMessagingService.getBadgeCount());
        assertEquals(3, first.number);
        assertEquals("Technician assigned", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Technician assigned", dashboard.get(0).getString("title"));
        assertEquals("ASSIGNED", tracker.get(0).getStringExtra(TechTrackerActivity.EXTRA_TECHUPDATE));

        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(AccountUtils.getCustomerIdentifierByKey(ACCOUNT), tap.getStringExtra(BBAppMessagingService.EXTRA_SWITCH_ACCOUNT_NUM));

        AppRun.idle(50);
        Notification second = push("TECH_TRACKER", "8000000002", "OPEN", "4");
        assertNull(shadowOf(second.contentIntent).getSavedIntent().getStringExtra(BBAppMessagingService.EXTRA_SWITCH_ACCOUNT_NUM));
        assertEquals(2, shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }

    /** CMS pushes: a Campaign one opens the dashboard with its message; one tapped while locked opens its message after the PIN. */
    @Test
    public void cmsPushesOpenTheirMessage() throws Exception {
        Activity landing = AppRun.signIn("09170000003");
        Notification campaign = cms("Campaign", null, "Service notice", "Maintenance tonight");
        Activity dashboard = AppRun.follow(shadowOf(campaign.contentIntent).getSavedIntent());
        AppRun.idle(3000);
        List<String> shown = Screens.dialogTexts(dashboard);
        assertTrue(shown.toString(), shown.contains("Service notice") && shown.contains("Maintenance tonight"));

        landing.findViewById(R.id.nav_lockapp).performClick();
        AppRun.idle(300);
        Screens.confirm(landing);
        Notification message = cms("Announcement", "MSG-5", "New fiber plans", "Faster plans are here");
        Activity login = AppRun.follow(shadowOf(message.contentIntent).getSavedIntent());
        AppRun.type(login, AppRun.PIN);
        Activity one = AppRun.follow(AppRun.next(login, NotificationsInboxDetailsActivity.class));
        AppRun.idle(2000);
        assertTrue(AppRun.texts(one).toString(), AppRun.texts(one).contains("New fiber plans"));
        assertFalse(AppRun.texts(one).contains("Profile Retry"));
    }

    /** A changed token clears the registered flags, and the dashboard's next refresh registers it on the server. */
    @Test
    public void tokenRefreshRegistersTheDevice() throws Exception {
        Activity landing = AppRun.signIn(ACCOUNT);
        AppRun.idle(1000);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, deviceToken());

        // Before the refresh, the app and the server both hold an earlier token.
        SettingsPrefs.saveDeviceToken("fcm-earlier");
        device().addProperty("device_token", "fcm-earlier");
        Robolectric.buildService(BBAppFirebaseInstanceIDService.class).create().startCommand(0, 1);
        assertEquals(token, SettingsPrefs.getDeviceToken());
        assertFalse(UserPrefs.isDoneRegisterDevice(ACCOUNT));

        landing.findViewById(R.id.refresh).performClick();
        AppRun.idle(3000);
        assertEquals(token, deviceToken());
        assertTrue(UserPrefs.isDoneRegisterDevice(ACCOUNT));
    }

    private static Notification push(String category, String account, String status, String badge) {
        Map<String, String> data = new HashMap<>();
        data.put("category", category);
        data.put("account_number", account);
        data.put("status", status);
        data.put("badge", badge);
        data.put("title", "Technician assigned");
        data.put("body", "A technician is on the way");
        return deliver(data);
    }

    private static Notification cms(String type, String messageId, String title, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("category", "CMS");
        data.put("notification_type", type);
        data.put("bbMessageId", messageId);
        data.put("customer_identifier", "09170000003");
        data.put("title", title);
        data.put("body", body);
        return deliver(data);
    }

    /** Hands the data to the messaging service as Firebase would; the notification it posts. */
    private static Notification deliver(Map<String, String> data) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(manager).getAllNotifications();
        Robolectric.buildService(BBAppMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Notification> shown = new ArrayList<>(shadowOf(manager).getAllNotifications());
        shown.removeAll(before);
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private String deviceToken() {
        return device().get("device_token").getAsString();
    }

    private JsonObject device() {
        for (JsonElement a : server.state().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("account_number").getAsString().equals(ACCOUNT)) {
                JsonArray devices = a.getAsJsonObject().getAsJsonArray("devices");
                return devices.get(devices.size() - 1).getAsJsonObject();
            }
        }
        throw new AssertionError(ACCOUNT);
    }
}
