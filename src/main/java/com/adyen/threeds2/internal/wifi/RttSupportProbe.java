/*
 * Reports as a Boolean whether the WifiManager supports device-to-access-point round-trip-time
 * measurement, guarded by a minimum API level check.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;
import android.os.Build;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

public final class RttSupportProbe extends WifiProbe {

    @Override
    protected Object probe(Context context) throws SystemInfoException {
        return isRttSupported(context);
    }

    @Override
    public String getName() {
        return StringTable.get(516);
    }

    protected Boolean isRttSupported(Context context) throws SystemInfoException {
        // Below API 21 the probe throws instead of returning a value, marked as unsupported by the
        // platform with no cause attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // A missing WifiManager also fails with SystemInfoException, raised inside getWifiManager.
        return getWifiManager(context).isDeviceToApRttSupported();
    }

}
