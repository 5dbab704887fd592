/*
 * Reports whether the device supports hearing aid compatibility, a query available from API 23
 * (M).
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class HearingAidProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(489);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readHearingAidSupported(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Boolean readHearingAidSupported(Context context) throws SystemInfoException {
        // Below API 23 the manager is never requested, and the method goes straight to the
        // unsupported-platform exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getTelephonyManager(context).isHearingAidCompatibilitySupported();
        }

        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }
}
