/*
 * Shared base for the Wi-Fi probes. It declares a single feature name and supplies helpers that
 * fetch the WifiManager system service and its current connection info. A missing service or
 * missing info is turned into SystemInfoException, so subclasses can call the helpers without null
 * checks.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.FeatureProbe;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

import java.util.Collections;
import java.util.List;

abstract class WifiProbe extends FeatureProbe {

    @Override
    protected List<String> getFeatureNames() {
        // A one-element list that no subclass shown here overrides, so every Wi-Fi probe reports
        // this same feature name.
        return Collections.singletonList(StringTable.get(512));
    }

    WifiManager getWifiManager(Context context) throws SystemInfoException {
        // getSystemService may return null when the service is unavailable. The cast to
        // WifiManager happens before the null check.
        WifiManager manager = (WifiManager) context.getSystemService(StringTable.get(513));
        if (null == manager) {
            throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return manager;
    }

    WifiInfo getWifiInfo(Context context) throws SystemInfoException {
        WifiManager manager = getWifiManager(context);
        // getConnectionInfo can return null. That case is reported like a missing manager, with
        // the same reason and no cause.
        WifiInfo info = manager.getConnectionInfo();
        if (null == info) {
            throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return info;
    }

}
