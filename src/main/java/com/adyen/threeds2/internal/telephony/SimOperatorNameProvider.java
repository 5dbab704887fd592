/*
 * Reports the SIM provider's display name as the TelephonyManager gives it, with no API-level
 * check. Only the parent's manager lookup can make this throw.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class SimOperatorNameProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(506);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readSimOperatorName(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readSimOperatorName(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getSimOperatorName();
    }
}
