/*
 * Resolves the platform Bluetooth manager and adapter for the Bluetooth probes in this package,
 * which all declare the same single permission string through getPermissions. getBluetoothAdapter
 * always goes through getBluetoothManager, so every subclass read fails with the
 * unsupported-platform SystemInfoException when the manager cannot be obtained.
 */
package com.adyen.threeds2.internal.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.FeatureProbe;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

import java.util.Collections;
import java.util.List;

abstract class BluetoothAdapterProvider extends FeatureProbe {

    @Override
    protected List<String> getPermissions() {
        return Collections.singletonList(StringTable.get(396));
    }

    /**
     * BluetoothManager exists only from API 18 (JELLY_BEAN_MR2). Below that level, or when the
     * service lookup yields null, this throws instead of returning null, so callers never need to
     * null-check the manager.
     */
    BluetoothManager getBluetoothManager(Context context) throws SystemInfoException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(StringTable.get(397));
            
            if (bluetoothManager != null) {
                return bluetoothManager;
            }
        }
        throw new SystemInfoException(
            SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
        );
    }

    /**
     * The adapter itself can still be null on hardware without Bluetooth, so every subclass checks
     * it before use.
     */
    BluetoothAdapter getBluetoothAdapter(Context context) throws SystemInfoException {
        return getBluetoothManager(context).getAdapter();
    }
}
