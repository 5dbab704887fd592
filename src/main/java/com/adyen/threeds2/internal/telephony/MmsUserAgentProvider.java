/*
 * Reports the MMS user-agent string from the TelephonyManager, which provides it from API 19
 * (KITKAT).
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class MmsUserAgentProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(497);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readMmsUserAgent(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readMmsUserAgent(Context context) throws SystemInfoException {
        // Below API 19 the manager is never requested and the unsupported-platform exception is
        // thrown. From API 19 on, whatever the platform returns is passed through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getTelephonyManager(context).getMmsUserAgent();
        }

        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }
}
