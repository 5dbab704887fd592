/*
 * Reports whether a SIM card is present, read without any API-level check. The Boolean is boxed
 * from a primitive, so it is never null; only the parent's lookup can make this fail.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class IccCardProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(487);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readHasIccCard(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Boolean readHasIccCard(Context context) throws SystemInfoException {
        return getTelephonyManager(context).hasIccCard();
    }
}
