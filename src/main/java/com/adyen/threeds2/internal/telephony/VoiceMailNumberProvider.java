/*
 * Reports the voicemail number exactly as the platform returns it, which may be null. There is no
 * API-level check, and lookup failures come from the parent's getTelephonyManager.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class VoiceMailNumberProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(511);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readVoiceMailNumber(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readVoiceMailNumber(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getVoiceMailNumber();
    }
}
