/*
 * Reports the network id of the current Wi-Fi connection, read from the WifiInfo that the
 * WifiProbe base class provides.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

public final class NetworkIdProbe extends WifiProbe {

    @Override
    protected Object probe(Context context) throws SystemInfoException {
        return getNetworkId(context);
    }

    @Override
    public String getName() {
        return StringTable.get(522);
    }

    protected Integer getNetworkId(Context context) throws SystemInfoException {
        // getNetworkId returns a primitive int, which is boxed to Integer here so that it fits the
        // Object probe result.
        return getWifiInfo(context).getNetworkId();
    }

}
