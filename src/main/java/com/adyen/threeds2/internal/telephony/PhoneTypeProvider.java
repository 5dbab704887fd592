/*
 * Reports the phone type as one of the platform's integer constants, the same value
 * GroupIdProvider tests against GSM. It is boxed from a primitive, so it is never null.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class PhoneTypeProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(503);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readPhoneType(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Integer readPhoneType(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getPhoneType();
    }
}
