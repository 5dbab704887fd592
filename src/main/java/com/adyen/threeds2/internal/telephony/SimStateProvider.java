/*
 * Reports the SIM state as one of the platform's integer constants. It is boxed from a primitive,
 * so it is never null, and no API-level check applies.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class SimStateProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(508);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readSimState(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Integer readSimState(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getSimState();
    }
}
