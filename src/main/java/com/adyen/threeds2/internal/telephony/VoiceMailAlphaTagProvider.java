/*
 * Reports the alphabetic label of the voicemail number as the platform returns it, which may be
 * null. There is no API-level check, and only the parent's lookup can throw.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class VoiceMailAlphaTagProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(510);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readVoiceMailAlphaTag(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readVoiceMailAlphaTag(Context context) throws SystemInfoException {
        return getTelephonyManager(context).getVoiceMailAlphaTag();
    }
}
