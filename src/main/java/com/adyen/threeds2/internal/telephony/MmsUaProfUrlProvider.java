/*
 * Reports the MMS user-agent profile URL from the TelephonyManager, which provides it from API 19
 * (KITKAT).
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class MmsUaProfUrlProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(496);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readMmsUaProfUrl(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readMmsUaProfUrl(Context context) throws SystemInfoException {
        // Older levels throw without touching the manager. On API 19 and up, a null from the
        // platform is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getTelephonyManager(context).getMmsUAProfUrl();
        }

        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }
}
