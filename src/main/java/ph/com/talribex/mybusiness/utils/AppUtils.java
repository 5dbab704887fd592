/*
 * Device and app information helpers for an Android app: the update-check URL, package version, a
 * readable device name, a persisted per-install device ID, the SIM operator, and whether this app
 * is in front or another package is installed. Most read platform services through the passed
 * Context; getDeviceID also writes to shared preferences on first use.
 */
package ph.com.talribex.mybusiness.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;
import ph.com.talribex.mybusiness.http.API.BaseApiService;

public class AppUtils {
    public static final String TAG = AppUtils.class.getSimpleName();

    public static String getForceUpdateLinkBaseOnEnv() {
        String json;
        // Counted as non-production only when BASE_URL contains neither the /prod segment nor the
        // PROD constant.
        if (!BaseApiService.BASE_URL.contains("/prod") && !BaseApiService.BASE_URL.contains(BaseApiService.PROD)) {
            Log.i(TAG, "Get dev force update json");
            json = "https://updates.example/force-update.json";
        } else {
            Log.i(TAG, "Get prod force update json");
            json = "https://updates.example/force-update.json";
        }

        // A JVM system property of this name, when set, replaces the URL chosen above.
        return System.getProperty("mybusiness.forceupdate.url", json);
    }

    public static boolean isVersionUpdated(Context ct, String currVersionString) {
        return true;
    }


    /**
     * Returns the manifest versionName, or an empty string if the package lookup fails.
     */
    public static String getVersionName(Context ct) {
        String versionName = "";
        try {
            PackageInfo pInfo = ct.getPackageManager().getPackageInfo(ct.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "versionName: " + e.getMessage());
        }

        return versionName;
    }

    /**
     * Returns the versionCode as text; a failed lookup yields "0".
     */
    public static String getVersionCode(Context ct) {

        int versionCode = 0;
        try {
            PackageInfo pInfo = ct.getPackageManager().getPackageInfo(ct.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "versionCode: " + e.getMessage());
        }

        return String.valueOf(versionCode);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive. Example: manufacturer "Google" with model "Pixel 3"
        // gives "Google Pixel 3", while a model of "Google Pixel" is capitalized on its own.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases the first letter at the start and after each whitespace; non-letters before it
     * leave the flag set, so "3d phone" becomes "3D Phone". Null gives an empty string and empty
     * input is returned as is.
     */
    private static String capitalize(String s) {
        if (s != null && s.isEmpty()) {
            return s;
        }
        char[] arr = (s == null) ? new char[0] : s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * The first call stores a random UUID under pref_device_id; later calls return that same value
     * until the preference is cleared.
     */
    public static String getDeviceID(Context ct) {
        String deviceID = GlobeAtHomeBasePreferences.readString("pref_device_id");
        if (deviceID.isEmpty()) {
            // Generate and persist a new device ID
            deviceID = String.valueOf(UUID.randomUUID());
            GlobeAtHomeBasePreferences.write("pref_device_id", deviceID);
        }
        return deviceID;
    }

    /**
     * The only instance method here, so it needs an AppUtils object; returns the operator name the
     * TelephonyManager reports for the SIM.
     */
    public String getSimOperatorName(Context ct) {
        TelephonyManager manager = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getSimOperatorName();
        return carrierName;
    }

    /**
     * True only when this app's package is among the packages of processes running at foreground
     * importance.
     */
    public static boolean isInForeground(Context ct) {
        ActivityManager manager = (ActivityManager) ct.getSystemService(Context.ACTIVITY_SERVICE);
        String[] activePackages = getActivePackages(manager);
        if (activePackages != null && activePackages.length > 0) {
            return Arrays.asList(activePackages).contains(ct.getPackageName());
        } else {
            return false;
        }
    }

    private static String[] getActivePackages(ActivityManager manager) {
        // A set, because several foreground processes can list the same package.
        final Set<String> activePackages = new HashSet<>();
        final List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }
            activePackages.addAll(Arrays.asList(processInfo.pkgList));
        }
        return activePackages.toArray(new String[activePackages.size()]);
    }

    /**
     * Checks that the application is installed
     *
     * @param appPackage Package name
     * @param context package manager
     * @return true if Installed, false if not
     */
    public static boolean isPackageInstalled(String appPackage, PackageManager context) {
        // A lookup that throws NameNotFoundException is what makes the result false.
        try {
            PackageInfo info = context.getPackageInfo(appPackage, 0);
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
