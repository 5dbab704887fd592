/*
 * Reports as a Boolean whether the WifiManager supports preferred network offload. The probe entry
 * point delegates to a query that checks the API level first.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;
import android.os.Build;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

public final class NetworkOffloadProbe extends WifiProbe {

    @Override
    protected Object probe(Context context) throws SystemInfoException {
        return isPreferredNetworkOffloadSupported(context);
    }

    @Override
    public String getName() {
        return StringTable.get(519);
    }

    protected Boolean isPreferredNetworkOffloadSupported(Context context) throws SystemInfoException {
        // On devices below API 21 the query is skipped and the probe fails with an
        // unsupported-by-platform reason and no cause.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        // A missing WifiManager is reported through the same exception type by getWifiManager, so
        // callers see a single failure type.
        return getWifiManager(context).isPreferredNetworkOffloadSupported();
    }

}
