/*
 * Lists the devices paired with the local Bluetooth adapter as a JSON array under a string-table
 * key. readBondedDevices collects the bonded set from the adapter, and toDeviceJson turns each
 * device into one object holding its name, address, type and bond state. The array returned is
 * never null.
 */
package com.adyen.threeds2.internal.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("MissingPermission")
public class BondedDevicesProvider extends BluetoothAdapterProvider {
    @Override public String getKey() {
        return StringTable.get(398);
    }

    @Override
    protected Object fetchValue(Context context) throws SystemInfoException {
        return readBondedDevices(context);
    }

    @SuppressWarnings("WeakerAccess")
    protected JSONArray readBondedDevices(Context context) throws SystemInfoException {
        // The array is created first so that a missing adapter or a null bonded set still yields
        // an empty array rather than null.
        JSONArray bondedDevices = new JSONArray();

        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);

        if (bluetoothAdapter != null) {
            Set<BluetoothDevice> bluetoothDevices = bluetoothAdapter.getBondedDevices();
            if (bluetoothDevices != null) {
                for (BluetoothDevice device: bluetoothDevices) {
                    bondedDevices.put(toDeviceJson(device));
                }
            }
        }
        return bondedDevices;
    }

    /**
     * Every value put here is either a String or an int, so the only possible source of a
     * JSONException is the keys, which the comment below covers.
     */
    private JSONObject toDeviceJson(BluetoothDevice device) {
        try {
            JSONObject deviceJson = new JSONObject();

            // With org.json, putting a null value removes the key, so a device whose name cannot
            // be read has no name entry in its object.
            deviceJson.put(StringTable.get(399), device.getName());
            deviceJson.put(StringTable.get(400), device.getAddress());

            // BluetoothDevice.getType is available only from API 18 (JELLY_BEAN_MR2), the same
            // level the parent's manager lookup already requires.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                deviceJson.put(StringTable.get(401), device.getType());
            }

            deviceJson.put(StringTable.get(402), device.getBondState());

            return deviceJson;
        } catch (JSONException e) {
            // These keys do not have `null` values, thus an exception cannot happen
            throw new RuntimeException(StringTable.get(403), e);
        }
    }
}
