/*
 * Reports the ISO country code of the SIM provider, with no API-level check. An absent SIM shows
 * up as whatever the platform returns, not as an exception.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class SimCountryProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(504);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readSimCountryIso(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readSimCountryIso(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getSimCountryIso();
    }
}
