/*
 * Reports the subscriber identifier exactly as the platform returns it, which may be null. There
 * is no API-level check, and only the parent's lookup can throw.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class SubscriberIdProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(509);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readSubscriberId(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readSubscriberId(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getSubscriberId();
    }
}
