/*
 * Reports as a Boolean whether the WifiManager says the 5 GHz band is supported. The probe entry
 * point delegates to a query that checks the API level first.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;
import android.os.Build;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

public final class Band5GhzProbe extends WifiProbe {

    @Override
    protected Object probe(Context context) throws SystemInfoException {
        return is5GhzSupported(context);
    }

    @Override
    public String getName() {
        return StringTable.get(515);
    }

    protected Boolean is5GhzSupported(Context context) throws SystemInfoException {
        // Below API 21 the query is not made. Instead the probe throws, marked as unsupported by
        // the platform.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // A missing WifiManager also ends in SystemInfoException, raised by the base class.
        return getWifiManager(context).is5GHzBandSupported();
    }

}
