/*
 * Static checks of whether the app currently holds specific runtime permissions. Each public
 * method passes a fixed Manifest permission constant to one private helper. That helper asks
 * ContextCompat.checkSelfPermission and compares the answer with PERMISSION_GRANTED, so any other
 * result counts as false.
 */
package ph.com.talribex.mybusiness.permission.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * A convenience class for checking and using ContextCompat.checkSelfPermission.
 **/
public class PermissionHelper {
    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private PermissionHelper() {}

    /**
     * @param permissionString the permission to check, e.g. android.Manifest.permission.CAMERA
     **/
    private static boolean isPermissionAllowed(Context context, String permissionString) {
        return ContextCompat.checkSelfPermission(context, permissionString) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isSendSMSPermissionAllowed(Context context) {
        return isPermissionAllowed(context, Manifest.permission.SEND_SMS);
    }

    public static boolean isReadPhoneStateAllowed(Context context) {
        return isPermissionAllowed(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean isCameraPermissionAllowed(Context context) {
        return isPermissionAllowed(context, Manifest.permission.CAMERA);
    }

    public static boolean isWriteExternalStorageAlowed(Context context) {
        return isPermissionAllowed(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
