/*
 * Reports whether the device is roaming, with no API-level check. The value is boxed from a
 * primitive, so it is never null; a failure can come only from the parent's lookup.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class NetworkRoamingProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(490);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readNetworkRoaming(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Boolean readNetworkRoaming(Context context) throws SystemInfoException {
        return getTelephonyManager(context).isNetworkRoaming();
    }
}
