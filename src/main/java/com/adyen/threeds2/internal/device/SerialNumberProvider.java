/*
 * Reads the hardware serial number, switching between the API 26 accessor and the older static
 * field. A permission is declared only on the API levels where the accessor is used.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;
import android.os.Build;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.FeatureProbe;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

import java.util.Collections;
import java.util.List;

public class SerialNumberProvider extends FeatureProbe {
    @Override public String getKey() {
        return StringTable.get(405);
    }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readSerial(context);
    }

    /**
     * On API 26 (O) and higher, one permission string from the table is declared. Below that level
     * the list is empty, which matches readSerial using the static Build.SERIAL field there.
     */
    @Override protected List<String> getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Collections.singletonList(StringTable.get(406));
        }
        return Collections.emptyList();
    }

    @SuppressWarnings({ "WeakerAccess", "unused" })
    protected String readSerial(Context context) throws SystemInfoException {
        // Build.getSerial exists only from API 26 on, and Build.SERIAL is deprecated from that
        // level. This branch therefore follows the same boundary as getPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            return Build.getSerial();
        } else {

            return Build.SERIAL;
        }
    }
}
