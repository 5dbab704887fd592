/*
 * Reports whether the device is a world phone, a query available from API 23 (M).
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class WorldPhoneProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(494);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readWorldPhone(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Boolean readWorldPhone(Context context) throws SystemInfoException {
        // Below API 23 the manager is never requested and the unsupported-platform exception is
        // thrown. From API 23 on, the value is boxed from a primitive and is never null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getTelephonyManager(context).isWorldPhone();
        }

        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }
}
