/*
 * Reports how many phone slots the device has, a query available from API 23 (M).
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class PhoneCountProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(502);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readPhoneCount(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Integer readPhoneCount(Context context) throws SystemInfoException {
        // Below API 23 the manager is never requested and the unsupported-platform exception is
        // thrown. From API 23 on, the count is boxed from a primitive and is never null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getTelephonyManager(context).getPhoneCount();
        }

        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }
}
