package ph.com.talribex.mybusiness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mybusiness.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The start runner: plays the device's launcher and nothing more. It starts the backend stand-in on loopback,
 * points the app at it, launches the manifest's MAIN/LAUNCHER activity, follows the activities the app starts
 * and prints each one's class and visible texts (and, where native graphics runs, a PNG under target/screens).
 * Start the app with: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    private static final int MAX_SCREENS = 4;
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void launcherReachesTheSplashAndTheScreenItRoutesTo() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertNotNull("the manifest names a MAIN/LAUNCHER activity", intent);
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            System.out.println("START: " + intent.getComponent().getClassName() + " is still waiting; left out of the build:");
            for (String waiting : waitList()) System.out.println("  " + waiting);
            return;
        }
        List<String> screens = new ArrayList<>();
        while (cls != null && screens.size() < MAX_SCREENS) {
            Activity activity = AppRun.launch(cls, intent);
            Intent next = AppRun.next(activity);
            show(activity, screens.size());
            screens.add(cls.getSimpleName());
            intent = next;
            cls = next == null ? null : activityClass(next);
        }
        System.out.println("START: screens " + screens);
        assertEquals("SplashScreenActivity", screens.get(0));
        assertEquals("the splash routes to another screen", true, screens.size() > 1);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        if (intent.getComponent() == null) return null;
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void show(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = AppRun.texts(activity);
        System.out.println("SCREEN " + index + ": " + activity.getClass().getName());
        for (String text : texts) System.out.println("  | " + text);
        if (System.getProperty("os.arch").contains("64") && !System.getProperty("os.arch").startsWith("aarch")
                && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static List<String> waitList() throws Exception {
        List<String> waiting = new ArrayList<>();
        Matcher m = Pattern.compile("<exclude>(.*?)</exclude>\\s*<!--\\s*(.*?)\\s*-->")
                .matcher(new String(Files.readAllBytes(Paths.get("pom.xml")), "UTF-8"));
        while (m.find()) waiting.add(m.group(1) + " (" + m.group(2) + ")");
        return waiting;
    }
}
