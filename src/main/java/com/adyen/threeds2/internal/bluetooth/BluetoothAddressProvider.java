/*
 * Reports the local Bluetooth adapter's hardware address under a string-table key, using the
 * parent's manager lookup and its unsupported-platform exception.
 */
package com.adyen.threeds2.internal.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public class BluetoothAddressProvider extends BluetoothAdapterProvider {
    @Override public String getKey() {
        return StringTable.get(395);
    }

    @Override
    protected Object fetchValue(Context context) throws SystemInfoException {
        return readAddress(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected String readAddress(Context context) throws SystemInfoException {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        // A missing adapter yields null rather than an exception, so the value is reported as
        // absent while API-level failures still propagate.
        return (bluetoothAdapter != null) ? bluetoothAdapter.getAddress() : null;
    }
}
