/*
 * Reports whether the device can send and receive SMS, a query available from API 21 (LOLLIPOP).
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class SmsCapableProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(491);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readSmsCapable(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Boolean readSmsCapable(Context context) throws SystemInfoException {
        // Below API 21 the manager is never requested and the unsupported-platform exception is
        // thrown. From API 21 on, the value is boxed from a primitive and is never null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getTelephonyManager(context).isSmsCapable();
        }

        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }
}
