/*
 * Reports as a Boolean whether the WifiManager says scanning is always available. Unlike most of
 * the sibling probes, it is gated at API 18 rather than 21.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;
import android.os.Build;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

public final class ScanAlwaysProbe extends WifiProbe {

    @Override
    protected Object probe(Context context) throws SystemInfoException {
        return isScanAlwaysAvailable(context);
    }

    @Override
    public String getName() {
        return StringTable.get(520);
    }

    protected Boolean isScanAlwaysAvailable(Context context) throws SystemInfoException {
        // JELLY_BEAN_MR2 is API 18, so this probe answers on devices where the API-21 probes
        // throw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // A missing WifiManager still fails with SystemInfoException, raised inside
        // getWifiManager.
        return getWifiManager(context).isScanAlwaysAvailable();
    }

}
