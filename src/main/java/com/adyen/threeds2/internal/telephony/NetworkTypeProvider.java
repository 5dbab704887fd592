/*
 * Reports the current data network type as one of the platform's integer constants. The value is
 * boxed from a primitive, so it is never null, and no API-level check applies.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class NetworkTypeProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(501);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readNetworkType(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Integer readNetworkType(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getNetworkType();
    }
}
