/*
 * Reports the MAC address string from the current Wi-Fi connection info, which the WifiProbe base
 * class fetches.
 */
package com.adyen.threeds2.internal.wifi;

import android.content.Context;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.collector.parameters.SystemInfoException;

public final class MacAddressProbe extends WifiProbe {

    @Override
    protected Object probe(Context context) throws SystemInfoException {
        return getMacAddress(context);
    }

    @Override
    public String getName() {
        return StringTable.get(524);
    }

    protected String getMacAddress(Context context) throws SystemInfoException {
        // A missing WifiManager or WifiInfo is turned into SystemInfoException by getWifiInfo
        // before this call is reached.
        return getWifiInfo(context).getMacAddress();
    }

}
