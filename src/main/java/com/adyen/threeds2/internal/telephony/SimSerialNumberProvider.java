/*
 * Reports the SIM serial number exactly as the platform returns it, which may be null. There is no
 * API-level check, and lookup failures come from the parent.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class SimSerialNumberProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(507);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readSimSerialNumber(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readSimSerialNumber(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getSimSerialNumber();
    }
}
