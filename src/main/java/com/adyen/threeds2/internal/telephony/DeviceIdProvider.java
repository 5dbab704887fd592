/*
 * Reports the device identifier from the TelephonyManager that the parent TelephonyProvider
 * supplies. Any SystemInfoException from that lookup, and any null the platform returns, pass
 * straight through.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class DeviceIdProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(485);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readDeviceId(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readDeviceId(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getDeviceId();
    }
}
