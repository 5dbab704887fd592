/*
 * Reports whether the device can make voice calls, a query available from API 22 (LOLLIPOP_MR1).
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class VoiceCapableProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(493);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readVoiceCapable(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Boolean readVoiceCapable(Context context) throws SystemInfoException {
        // The boundary here is API 22, one level above SmsCapableProvider's. Below it the manager
        // is never requested and the unsupported-platform exception is thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return getTelephonyManager(context).isVoiceCapable();
        }

        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }
}
