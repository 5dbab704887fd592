/*
 * Reports the BSSID of the current Wi-Fi connection, read from the WifiInfo that the WifiProbe
 * base class obtains.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

public final class BssidProbe extends WifiProbe {

    @Override
    protected Object probe(Context context) throws SystemInfoException {
        return getBssid(context);
    }

    @Override
    public String getName() {
        return StringTable.get(514);
    }

    protected String getBssid(Context context) throws SystemInfoException {
        // A missing WifiManager or connection info surfaces as SystemInfoException from the base
        // class before the BSSID is read.
        return getWifiInfo(context).getBSSID();
    }

}
