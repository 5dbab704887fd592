package ph.com.talribex.mybusiness.tracker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.TechTrackerStatusView;
import ph.com.talribex.mybusiness.http.model.TechDetailData;
import ph.com.talribex.mybusiness.landing.Screens;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TechTrackerTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static GoogleMap mapOf(AppCompatActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }

    private static TechDetailData workOrder(String status) {
        return new Gson().fromJson("{\"work_order_number\":\"10005001\",\"tech_name\":\"Pedro Dizon\",\"appointment_date\":"
                + "\"2026-03-02T00:00:00.000Z\",\"appointment_time\":\"09:00-12:00\",\"work_order_status\":\"" + status + "\"}",
                TechDetailData.class);
    }

    /** Hands a tech-tracker push to the messaging service as Firebase would. */
    private static void push(String status) {
        Map<String, String> data = new HashMap<>();
        data.put("category", "TECH_TRACKER");
        data.put("account_number", "8000000001");
        data.put("status", status);
        data.put("title", "Technician update");
        data.put("body", status);
        Robolectric.buildService(BBAppMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void dashboardCardTracksTheTechnicianThenArrivedAndCompletedPushes() throws Exception {
        Activity dashboard = AppRun.signIn("8000000001");
        AppRun.idle(2000);
        Screens.tap(dashboard, "Track Technician");
        Intent card = AppRun.next(dashboard, TechTrackerActivity.class);
        AppCompatActivity tracker = (AppCompatActivity) AppRun.follow(card);
        AppRun.idle(3000);

        assertTrue(AppRun.texts(tracker).contains("Technician Pedro Dizon will arrive at 09:00-12:00."));
        GoogleMap map = mapOf(tracker);
        assertEquals(1, map.getMarkers().size());
        assertEquals(14.5547, map.getMarkers().get(0).getPosition().latitude, 0.01);
        assertEquals(121.0244, map.getMarkers().get(0).getPosition().longitude, 0.01);
        assertEquals(map.getMarkers().get(0).getPosition().latitude, map.getCameraTarget().latitude, 1e-9);
        assertEquals(15f, map.getCameraZoom(), 0f);

        // A manual refresh moves the one marker and replaces the "last updated" countdown: a minute later it reads as
        // one countdown would.
        tracker.findViewById(R.id.refresh).performClick();
        AppRun.idle(2000);
        assertEquals(1, map.getMarkers().size());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("Last updated: 1 minutes ago", ((TextView) tracker.findViewById(R.id.techtracker_timer)).getText().toString());

        // The push that the technician arrived, on the tracker opened again from the card; a push with a status
        // outside the known ones comes first and leaves the tracker as it is.
        AppCompatActivity again = (AppCompatActivity) AppRun.follow(card);
        AppRun.idle(1000);
        push("RESCHEDULED");
        AppRun.idle(500);
        assertFalse(again.isFinishing());
        push("IN PROGRESS");
        AppRun.idle(500);
        Screens.confirm(again);
        Activity arrived = AppRun.follow(AppRun.next(again, TechnicianArrivedActivity.class));
        assertTrue(AppRun.texts(arrived).contains("Technician Pedro Dizon is working on your repair."));

        // The push that the repair is completed: the dialog, then the rating.
        push("COMPLETED");
        AppRun.idle(500);
        Screens.confirm(tracker);
        Activity rate = AppRun.follow(AppRun.next(tracker, RateRepairActivity.class));
        assertTrue(tracker.isFinishing());
        rate.findViewById(R.id.submit).performClick();
        AppRun.idle(300);
        assertTrue(AppRun.texts(rate).contains("Thank you for your rating!"));
        rate.findViewById(R.id.close).performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void upcomingAppointmentShowsTheDayAndDialsTheHotline() throws Exception {
        Activity upcoming = AppRun.launch(UpcomingRepairAppointmentActivity.class,
                new Intent().putExtra(UpcomingRepairAppointmentActivity.EXTRA_TECHDETAILS, workOrder("Open")));
        assertTrue(AppRun.texts(upcoming).contains(" March 2, 2026 (Monday)"));
        TextView hotline = upcoming.findViewById(R.id.tv_hotline);
        ((Spanned) hotline.getText()).getSpans(0, hotline.length(), ClickableSpan.class)[0].onClick(hotline);
        Intent dial = shadowOf(upcoming).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:(02) 555-0100"), dial.getData());
    }

    @Test
    public void workOrderStateChoosesTheScreenOfTheCard() throws Exception {
        Activity host = AppRun.launch(AppCompatActivity.class, new Intent());
        String[][] cases = {{"Open", UpcomingRepairAppointmentActivity.class.getName()},
                {"Assigned", TechTrackerActivity.class.getName()},
                {"In Progress", TechnicianArrivedActivity.class.getName()}};
        for (String[] c : cases) {
            TechTrackerStatusView card = new TechTrackerStatusView(host, v -> { });
            card.populateDetails(workOrder(c[0]));
            card.findViewById(R.id.tv_tt_btn).performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertNotNull(c[0], next);
            assertEquals(c[0], c[1], next.getComponent().getClassName());
        }
        boolean[] dismissed = {false};
        TechTrackerStatusView completed = new TechTrackerStatusView(host, v -> dismissed[0] = true);
        completed.populateDetails(workOrder("Completed"));
        completed.findViewById(R.id.tv_tt_btn).performClick();
        assertTrue(dismissed[0]);
    }

    @Test
    public void failedLocationShowsTheErrorAndNoMarker() throws Exception {
        // A signed-in prepaid account has no work order: the stand-in answers 404.
        AppRun.signIn("09170000002");
        AppCompatActivity tracker = AppRun.launch(TechTrackerActivity.class,
                new Intent().putExtra(TechTrackerActivity.EXTRA_TECHDETAILS, workOrder("Assigned")));
        AppRun.idle(2000);
        assertEquals(View.VISIBLE, tracker.findViewById(R.id.techtracker_error_container).getVisibility());
        assertEquals(0, mapOf(tracker).getMarkers().size());
    }
}
