package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class Line1NumberProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(495);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readLine1Number(context);
    }

    /**
     * Not version gated. The manager's string, null included, is passed through unchanged.
     */
    @SuppressWarnings("WeakerAccess")
    protected String readLine1Number(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getLine1Number();
    }
}
