/*
 * Shows a technician's position on a map and refreshes it on a timer. The map's camera is held
 * inside a fixed latitude/longitude box. onCreate opens a progress dialog and asks
 * TechTrackerPresenter for the location, and the presenter answers on the main thread with
 * onSuccessGetTechLoc or onFailGetTechLoc. A success stores the fix, moves the camera and marker,
 * and starts a 15-minute countdown. The countdown's ticks update the "Last updated" text, and its
 * finish requests the next fix, so each success schedules the following one. While resumed, status
 * broadcasts show a dialog that leads to rating, to the arrival screen, or out of the tracker.
 */
package ph.com.talribex.mybusiness.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.util.concurrent.TimeUnit;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.model.TechDetailData;
import ph.com.talribex.mybusiness.http.model.TechLocResponse;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class TechTrackerActivity extends MvpActivity<TechTrackerView, TechTrackerPresenter> implements TechTrackerView, OnMapReadyCallback {

    /**
     * Local broadcast action received only between onResume and onPause; EXTRA_TECHUPDATE carries
     * the status string.
     */
    public static final String ACTION_TECHTRACKER_UPDATE = "ph.com.talribex.mybusiness.TECHTRACKERUPDATE";
    public static final String EXTRA_TECHUPDATE = "extra_techupdate";
    /**
     * Same key string as TechnicianArrivedActivity.EXTRA_TECHDETAILS, so the details are forwarded
     * under the key that screen reads.
     */
    public static final String EXTRA_TECHDETAILS = "extra_techdetails";

    @BindView(R.id.refresh_group)
    RelativeLayout rlRefreshGroup;
    @BindView(R.id.techtracker_display_name)
    TextView ttDisplayName;
    @BindView(R.id.techtracker_workorderid)
    TextView ttWorkOrderId;
    @BindView(R.id.techtracker_timer)
    TextView tvTechTrackerTimer;
    @BindView(R.id.refresh)
    ImageView ivRefresh;
    @BindView(R.id.techtracker_error_container)
    View techTrackerError;

    private TechStatusUpdateReceiver techStatusUpdateReceiver;
    private SupportMapFragment mapFragment;

    /**
     * Zoom level used each time the camera centers on a fix.
     */
    private static final float PH_DEFAULT_ZOOM = 15f;
    private static final float MIN_ZOOM_PREF = 5;
    /**
     * Together with the next three constants, this forms the box set in onMapReady: south-west
     * corner (5.0, 117.0), north-east corner (21.5, 126.5).
     */
    private static final double LAT_BOUND_PH1 = 5.0;
    private static final double LAT_BOUND_PH2 = 21.5;
    private static final double LONG_BOUND_PH1 = 117.0;
    private static final double LONG_BOUND_PH2 = 126.5;
    /**
     * Minutes from a successful fix to the automatic re-request.
     */
    private static final int REFRESH_MIN = 15;

    private GoogleMap googleMap;
    private TechDetailData techDetailData;
    private RippleProgressDialog progressDialog;
    private long successTimestamp;
    /**
     * Counts ticks of the current countdown; reset to 0 with each new fix.
     */
    private int minuteLapsed;
    private CountDownTimer countDownTimer;
    /**
     * Most recent fix, replayed by onMapReady when the response arrived before the map was ready.
     */
    private TechLocResponse lastLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_tracker);
        ButterKnife.bind(this);

        techStatusUpdateReceiver = new TechStatusUpdateReceiver();
        progressDialog = new RippleProgressDialog();
        // Whichever presenter callback arrives first dismisses the dialog.
        progressDialog.show(getSupportFragmentManager());
        // The request goes out before the map is requested, so the answer can arrive before
        // onMapReady. In that case googleMap is still null, centerMap swallows the resulting
        // NullPointerException, and lastLocation lets onMapReady draw the fix later.
        getPresenter().getTechLocation(LoginStatePrefs.getCurrentUserId());

        // The extras are optional; without them, the name and work order texts keep their layout
        // defaults.
        if (getIntent().getExtras() != null && getIntent().getExtras().get(EXTRA_TECHDETAILS) != null) {
            techDetailData = (TechDetailData) getIntent().getExtras().get(EXTRA_TECHDETAILS);
            ttDisplayName.setText(getString(R.string.technician_x_spiel, techDetailData.getTechName(), techDetailData.getAppointmentTime()));
            ttWorkOrderId.setText(TextUtils.makeSectionOfTextBold(String.format(getString(R.string.locate_technician_workorder_x)
                    , TextUtils.getFormattedAcctNumber(techDetailData.getWorkOrderNumber())), "Work Order ID:"));
        }

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // onMapReady is called later with the map; googleMap stays null until then.
        mapFragment.getMapAsync(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_TECHTRACKER_UPDATE);
        // LocalBroadcastManager does not queue broadcasts, so status updates sent while this
        // screen is paused are never seen.
        LocalBroadcastManager.getInstance(this).registerReceiver(techStatusUpdateReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (techStatusUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(techStatusUpdateReceiver);
        }
    }

    @OnClick(R.id.back)
    void onClickBack() {
        super.onBackPressed();
    }

    @OnClick({R.id.refresh, R.id.reload_page})
    void onClickRefresh() {
        // A manual refresh hides the error view and spins the icon until a callback clears the
        // animation. It does not touch the running countdown, which only a success replaces.
        techTrackerError.setVisibility(View.GONE);
        ivRefresh.startAnimation(AnimationUtils.loadAnimation(TechTrackerActivity.this, R.anim.rotate_indefinitely));
        getPresenter().getTechLocation(LoginStatePrefs.getCurrentUserId());
    }

    @NonNull
    @Override
    public TechTrackerPresenter createPresenter() {
        // The application context is given, so the presenter holds no reference to this activity.
        return new TechTrackerPresenter(getApplicationContext());
    }

    @Override
    public void onSuccessGetTechLoc(TechLocResponse response) {
        // Stops the spin started by onClickRefresh.
        ivRefresh.clearAnimation();
        if (progressDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even if the response lands after the
            // activity state was saved.
            progressDialog.dismissAllowingStateLoss();
        }
        techTrackerError.setVisibility(View.GONE);
        successTimestamp = System.currentTimeMillis();
        lastLocation = response;
        // centerMap runs on every success. Before the map is ready it only logs, and onMapReady
        // redraws from lastLocation.
        centerMap(response);
        // minuteLapsed counts ticks. Android's CountDownTimer ticks once right at start, so tick 1
        // shows "less than a minute" and tick n shows n - 1 minutes. A 15-minute total at 1-minute
        // steps gives about 15 ticks before onFinish.
        minuteLapsed = 0;
        // Countdown length, not an absolute time: refresh again after REFRESH_MIN minutes
        long totalLapsTime = TimeUnit.MINUTES.toMillis(REFRESH_MIN);
        // Only one countdown runs: a new fix replaces the previous one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every minute. For example, the "1 minutes ago" text appears at the second tick,
        // about one minute after the fix.
        countDownTimer = new CountDownTimer(totalLapsTime, TimeUnit.MINUTES.toMillis(1)) {
            @Override
            public void onTick(long l) {
                minuteLapsed++;
                if (minuteLapsed == 1) {
                    tvTechTrackerTimer.setText("Last updated: less than a minute ago");
                } else {
                    tvTechTrackerTimer.setText("Last updated: " + (minuteLapsed - 1) + " minutes ago");
                }
            }

            @Override
            public void onFinish() {
                // After REFRESH_MIN minutes another request goes out. A success restarts the
                // countdown. A failure starts none, so automatic refreshing stops until the user
                // taps refresh or reload.
                getPresenter().getTechLocation(LoginStatePrefs.getCurrentUserId());
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a destroyed activity's timer from touching its views or issuing another
        // request.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onFailGetTechLoc() {
        // The countdown from an earlier success keeps running, so the "Last updated" text keeps
        // counting from the last good fix and its finish still re-requests.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
        techTrackerError.setVisibility(View.VISIBLE);
        ivRefresh.clearAnimation();
    }

    private void centerMap(TechLocResponse techLocResponse) {
        // The catch covers a map that is not ready yet and a response with no location data;
        // either way, only a log line is written and no marker is drawn.
        try {
            LatLng storeLocation = new LatLng(techLocResponse.getTechLocData().getLatitude(), techLocResponse.getTechLocData().getLongitude());
            CameraUpdate cameraPosition = CameraUpdateFactory.newLatLngZoom(storeLocation, PH_DEFAULT_ZOOM);
            googleMap.animateCamera(cameraPosition);
            addStoreMarker(storeLocation);
        } catch (NullPointerException e) {
            Log.e("BBAPP", e.getMessage());
        }


    }

    private void addStoreMarker(LatLng storeLocation) {
        // The marker shows the technician drawable at the fix position.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(storeLocation);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_technician_marker));
        // The technician's marker replaces the one of the previous fix.
        googleMap.clear();
        googleMap.addMarker(markerOptions);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // Users cannot zoom out past level 5.
        googleMap.setMinZoomPreference(MIN_ZOOM_PREF);
        LatLng southwest = new LatLng(LAT_BOUND_PH1, LONG_BOUND_PH1); // SW bounds
        LatLng northeast = new LatLng(LAT_BOUND_PH2, LONG_BOUND_PH2); // NE bounds
        // The camera target can move only inside this box, so panning stops at its edges.
        googleMap.setLatLngBoundsForCameraTarget(new LatLngBounds(southwest, northeast));
        // A fix that arrived before the map was ready is shown now.
        if (lastLocation != null) {
            centerMap(lastLocation);
        }
        // The controls are moved only when the view with id 1 exists and sits in a RelativeLayout.
        View mapView = mapFragment.getView().findViewById(1);
        if (mapView != null && mapView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Converts 10 dp to pixels for the current screen and truncates; at density 2.0 this
            // gives 20 px.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

            rlp.setMargins(margin, margin, margin, margin);
        }
    }

    /**
     * An inner class, so it can show dialogs on this activity and finish it.
     */
    class TechStatusUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without a status are ignored, and statuses are compared case-insensitively.
            if (intent.getStringExtra(EXTRA_TECHUPDATE) != null) {
                String status = intent.getStringExtra(EXTRA_TECHUPDATE);

                // Set for every status, including ones that match no branch below and so show no
                // dialog.
                LandingFragment.setNeedsRefresh(true);

                if (status.equalsIgnoreCase("COMPLETED")) {
                    // A completed repair is then rated.
                    DialogUtils.showTechUpdatedDialog(TechTrackerActivity.this, getSupportFragmentManager(), new DialogOnClickListener() {
                        @Override
                        public void onClick() {
                            // Each dialog action finishes the tracker, so it does not stay behind
                            // the next screen.
                            startActivity(new Intent(context, RateRepairActivity.class));
                            finish();
                        }
                    }, "Your repair schedule has been completed");

                } else if (status.equalsIgnoreCase("CANCELLED")) {
                    DialogUtils.showTechCancelledDialog(TechTrackerActivity.this, getSupportFragmentManager(), new DialogOnClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }, "Your repair schedule has been cancelled");

                } else if (status.equalsIgnoreCase("IN PROGRESS")) {
                    DialogUtils.showTechUpdatedDialog(TechTrackerActivity.this, getSupportFragmentManager(), new DialogOnClickListener() {
                        @Override
                        public void onClick() {
                            Intent gotoTechArrived = new Intent(context, TechnicianArrivedActivity.class);
                            // Passes the tracked details on, so the arrival screen can show the
                            // name and work order; this is null if this screen received none.
                            gotoTechArrived.putExtra(EXTRA_TECHDETAILS, techDetailData);
                            startActivity(gotoTechArrived);
                            finish();
                        }
                    }, "Our authorized technician has arrived");

                } else if (status.equalsIgnoreCase("DELAYED")) {
                    // A delayed schedule also closes the tracker when the dialog is confirmed.
                    DialogUtils.showTechDelayedDialog(TechTrackerActivity.this, getSupportFragmentManager(), new DialogOnClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }, "Your repair schedule is delayed");
                }

            }
        }
    }


}
