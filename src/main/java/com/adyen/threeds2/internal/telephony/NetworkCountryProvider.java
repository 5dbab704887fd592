/*
 * Reports the ISO country code of the registered network, with no API-level check. An unavailable
 * value comes back as the platform reports it rather than as an exception.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class NetworkCountryProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(498);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readNetworkCountryIso(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readNetworkCountryIso(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getNetworkCountryIso();
    }
}
