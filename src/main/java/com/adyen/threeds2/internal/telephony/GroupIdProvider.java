/*
 * Reports the group identifier level 1, but only for GSM phones on API 18 or newer. Every other
 * case throws the unsupported-platform SystemInfoException.
 */
package com.adyen.threeds2.internal.telephony;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public final class GroupIdProvider extends TelephonyProvider {
    @Override public String getKey() {
        return StringTable.get(486);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readGroupIdLevel1(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readGroupIdLevel1(Context context) throws SystemInfoException {
        // The manager is fetched before the checks, so a failure in the parent's lookup surfaces
        // ahead of the API-level and phone-type tests.
        TelephonyManager telephonyManager = getTelephonyManager(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // For example, a CDMA phone on API 28 falls through to the throw, as does any phone on
            // API 17.
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                return telephonyManager.getGroupIdLevel1();
            }
        }

        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }
}
