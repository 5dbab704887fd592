/*
 * Reports the SIM provider's numeric operator code as the TelephonyManager gives it, with no
 * API-level check. Only the parent's lookup can make it throw.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class SimOperatorProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(505);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readSimOperator(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readSimOperator(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getSimOperator();
    }
}
