/*
 * Sets up process-wide services when the Android application starts and exposes them through
 * static accessors. onCreate opens the private preference file used by GlobeAtHomeBasePreferences,
 * starts crash reporting, initialises the time-zone and database libraries, and only then
 * publishes the instance for getInstance. A separate push setup builds the AWS configuration, a
 * default identity manager and a Pinpoint manager, ties session start and stop to foreground and
 * background changes, and registers a device token on a background thread. The static fields are
 * shared by every caller in the process and hold null until the code that sets them has run.
 */
package ph.com.talribex.mybusiness.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.iid.InstanceID;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;

import ph.com.talribex.mybusiness.push.util.AbstractApplicationLifeCycleHelper;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class BbAllInOneApplication extends MultiDexApplication {

    /**
     * Public log tag, used here for token registration errors.
     */
    public static final String BBAPP_LOG_TAG = "BBAPP";

    /**
     * Name of the single preference file behind getSharedPrefs.
     */
    private static final String PREFS_KEY = "GAH_PREFS";
    /**
     * Built from Application.class rather than this class, so the tag is the platform class's
     * simple name.
     */
    private static final String LOG_TAG = Application.class.getSimpleName();
    /**
     * Null until onCreate runs, so GlobeAtHomeBasePreferences throws NullPointerException if it is
     * called before then.
     */
    private static SharedPreferences sharedPrefs;
    public static BbAllInOneApplication application;
    private static PinpointManager pinpointManager;
    private AbstractApplicationLifeCycleHelper applicationLifeCycleHelper;

    private static AWSConfiguration awsConfiguration;

    /**
     * Returns the instance stored by onCreate, or null if onCreate has not yet run.
     */
    public static synchronized BbAllInOneApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // MODE_PRIVATE limits the file to this app.
        sharedPrefs = getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);

        // Registered before the later library setup, so crashes during that setup can be reported.
        Fabric.with(this, new Crashlytics());

        // Loads the time-zone rules for the ThreeTen backport, which its zone lookups need.
        AndroidThreeTen.init(this);
        // Initialises the DBFlow database layer with the application before any model access.
        FlowManager.init(this);
        application = this;

        Log.i("GCM_TOKEN", "TEST " );

    }

    public static PinpointManager getPinpointManager() {
        return pinpointManager;
    }

    public static void setPinpointManager(PinpointManager mPinpointManager) {
        pinpointManager = mPinpointManager;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The platform calls onTerminate only in emulated processes, not on production devices, so
        // this cleanup cannot be relied on to run.
        IntermediaryDataUtil.clearIntermediaryDatas();
    }

    public static SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }

    /**
     * Makes a blocking fetch of the GCM token and registers it with Pinpoint's notification
     * client, so it must run off the main thread. pinpointManager must already be set. IO failures
     * are logged, not rethrown.
     */
    private void updateGCMToken() {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);

            String token = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM");

            pinpointManager.getNotificationClient()
                    .registerDeviceToken(token);

            Log.i("GCM_TOKEN", "Device token registered");
        } catch (final IOException e) {
            Log.e(BBAPP_LOG_TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Order matters here: the configuration feeds the identity manager, whose credentials provider
     * then feeds the Pinpoint configuration.
     */
    private void initPushNotif() {

        // Initialize the AWS Configuration
        awsConfiguration = new AWSConfiguration(this);

        // Initialize the Identity Manager
        if (IdentityManager.getDefaultIdentityManager() == null) {
            // Created only if none was set earlier, so a default identity manager that is already
            // installed is kept.
            final IdentityManager identityManager = new IdentityManager(getApplicationContext(), awsConfiguration);
            IdentityManager.setDefaultIdentityManager(identityManager);
        }

        // Initialize the Pinpoint Analytics client
        try {
            final PinpointConfiguration pinpointConfig = new PinpointConfiguration(
                    getApplicationContext(),
                    IdentityManager.getDefaultIdentityManager().getCredentialsProvider(),
                    awsConfiguration);

            // Stored in the static field, so getPinpointManager and the lifecycle callbacks reach
            // it.
            pinpointManager = new PinpointManager(pinpointConfig);

        } catch (final AmazonClientException ex) {
            // On failure pinpointManager keeps its previous value, possibly null, and setup
            // continues.
            Log.e(LOG_TAG, "Unable to initialize PinpointManager. " + ex.getMessage(), ex);
        }


        // Set up the Application Lifecycle helper. This attaches the main analytics actions
        // to the application life cycle.
        applicationLifeCycleHelper = new AbstractApplicationLifeCycleHelper(this) {

            @Override
            protected void applicationEnteredForeground() {
                // Begins a Pinpoint session each time the app comes to the foreground.
                pinpointManager.getSessionClient().startSession();
            }

            @Override
            protected void applicationEnteredBackground() {
                Log.d(LOG_TAG, "Detected application has entered the background.");

                // Reads the manager through its accessor, so a replacement given to
                // setPinpointManager is used.
                final PinpointManager pinpointManager = BbAllInOneApplication.getPinpointManager();

                // Pause the session since the app is backgrounded
                pinpointManager.getSessionClient().stopSession();

                // Submit event data to the configured destination
                pinpointManager.getAnalyticsClient().submitEvents();
            }
        };

        // Make sure we're not running on the UI thread
        // As getToken is a blocking call
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Started last, after pinpointManager has been assigned, so the token can be
                // registered with it.
                updateGCMToken();

            }
        }).start();
    }
}
