package ph.com.talribex.mybusiness;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.verify.SupplyMissingDetailsActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyAccountActivity;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.walkthrough.WalkthroughActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start runner share to run the app as a device would: the backend stand-in on loopback
 * with the app's settings pointed at it, the device key store, launching screens, waiting for the screen the app
 * starts next while its background calls finish, and reading what a screen shows.
 */
public final class AppRun {

    /** The PIN signIn sets. */
    public static final String PIN = "1234";

    /** The stand-in backend() started last. */
    public static BackendServer server;

    private AppRun() {
    }

    /** Starts the backend stand-in for the app and installs the device key store. Stop the server after the test. */
    public static BackendServer backend() throws IOException {
        DeviceKeyStore.install();
        // ButterKnife ignores clicks until its shared switch is set again by a posted task; a test that ended
        // before that task ran would leave it off for the next one.
        try {
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Each test is a new start of the app's process: background work an earlier test left running goes.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        // The file provider keeps the folders of the first test's app (a new process has none cached).
        try {
            Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
            // A "remind me later" an earlier test left would make the next dashboard show only its empty cache first.
            LandingActivity.setDidForceUpdateOnSplashScreen(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server = BackendServer.startForApp();
        return server;
    }

    /**
     * Signs a seeded account in through the app's registration flow: walkthrough, nominate, (postpaid: verify by
     * SMS with the code from the stand-in's outbox), PIN twice, missing e-mail, profile skipped; then the app's
     * next start lands on the dashboard, which is returned.
     */
    public static Activity signIn(String number) throws Exception {
        Activity screen = launch(WalkthroughActivity.class, new Intent());
        screen.findViewById(R.id.btn_walkthrough_start).performClick();
        screen = follow(next(screen));
        ((EditText) screen.findViewById(R.id.spet_acct)).setText(number);
        screen.findViewById(R.id.spbtn_submit).performClick();
        screen = follow(next(screen));
        if (screen instanceof VerifyAccountActivity) {
            screen.findViewById(R.id.ll_verify_mobile_number).performClick();
            screen = follow(next(screen));
            type(screen, server.lastOtp(IntermediaryDataUtil.getIntermediaryData().getMobileNumber()).code);
            screen = follow(next(screen));
        }
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                // A person takes a moment to enter the PIN again: the screen's silent log-in has stored its ids.
                for (int wait = 0; wait < 150 && UserPrefs.getDevIdByCustomerID(number).isEmpty(); wait++) {
                    idle(100);
                }
            }
            type(screen, PIN);
            screen.findViewById(R.id.pbtn_pin_submit).performClick();
            screen = follow(next(screen));
        }
        if (screen instanceof SupplyMissingDetailsActivity) {
            ((EditText) screen.findViewById(R.id.et_supply_missing_details_email)).setText("owner." + number + "@example.com");
            screen.findViewById(R.id.pbtn_submit).performClick();
            screen = follow(next(screen));
        }
        screen.findViewById(R.id.skip).performClick();
        next(screen);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        screen = follow(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        screen = follow(next(screen));
        settle();
        return screen;
    }

    /** Lets the app's background calls finish: until the stand-in has had no request for a while (20 s at most). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 200 && !server.quietFor(800); i++) {
            idle(100);
        }
        idle(100);
    }

    /** Types digits on the screen's number keypad. */
    public static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            click(activity.getWindow().getDecorView(), String.valueOf(digit));
        }
    }

    private static boolean click(View view, String label) {
        if (view instanceof Button && view.isShown() && label.equals(((Button) view).getText().toString().trim())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Creates, starts and resumes a screen, as the platform does for the intent. */
    /** Grants the camera permission and installs an app that answers the image-capture intent. */
    public static void installCameraApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs posted work and lets the app's background calls finish, for about the given time. */
    public static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next screen the activity starts, waiting up to 20 s for it; null when none. */
    public static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * The intent of the next screen of the expected class the activity starts, skipping screens started meanwhile
     * by others (the started screens are one list shared by all); null when none.
     */
    public static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        for (Intent next = next(activity); next != null; next = next(activity)) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Launches the screen an intent names (e.g. one from next()). */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a person sees in one part of a screen (a list row, a dialog), top to bottom. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
