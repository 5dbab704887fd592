/*
 * Reports the numeric operator code of the registered network as the TelephonyManager gives it,
 * with no API-level check. Only the parent's manager lookup can make this throw.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class NetworkOperatorProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(499);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readNetworkOperator(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readNetworkOperator(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getNetworkOperator();
    }
}
