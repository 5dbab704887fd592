/*
 * Reports the SSID of the current Wi-Fi connection, read from the WifiInfo that the WifiProbe base
 * class obtains.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

public final class SsidProbe extends WifiProbe {

    @Override
    protected Object probe(Context context) throws SystemInfoException {
        return getSsid(context);
    }

    @Override
    public String getName() {
        return StringTable.get(523);
    }

    protected String getSsid(Context context) throws SystemInfoException {
        // A missing WifiManager or connection info surfaces as SystemInfoException from the base
        // class before the SSID is read.
        return getWifiInfo(context).getSSID();
    }
    
}
