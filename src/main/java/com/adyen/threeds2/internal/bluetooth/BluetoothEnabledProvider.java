/*
 * Reports whether Bluetooth is switched on, as a Boolean obtained through the parent's adapter
 * lookup.
 */
package com.adyen.threeds2.internal.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public class BluetoothEnabledProvider extends BluetoothAdapterProvider {
    @Override public String getKey() {
        return StringTable.get(404);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readEnabled(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected Boolean readEnabled(Context context) throws SystemInfoException {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        // The return type is a boxed Boolean so that a device with no adapter reports null instead
        // of false. API levels below 18 still throw from the parent.
        return (bluetoothAdapter != null) ? bluetoothAdapter.isEnabled() : null;
    }
}
