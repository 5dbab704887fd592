// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adyen.threeds2.internal.deviceinfo.sources.FeatureProbe;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

/**
 * Base for the telephony probes: each reads one value from the device's TelephonyManager.
 */
abstract class TelephonyProvider extends FeatureProbe {

    /**
     * Never null: a device without the telephony service throws instead.
     */
    TelephonyManager getTelephonyManager(Context context) throws SystemInfoException {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return manager;
    }
}
