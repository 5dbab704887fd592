/*
 * Reads one global system setting as an Integer, and only on API 17 through 25. It implements
 * SystemInfoSource directly rather than extending FeatureProbe, so it declares no permission list.
 */
package com.adyen.threeds2.internal.settings;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoSource;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;

public class SettingsValueProvider implements SystemInfoSource {
    @Override public String getKey() {
        return StringTable.get(456);
    }

    @Override public Object getValue(Context context) throws SystemInfoException {
        return readSettingsValue(context);
    }

    @SuppressWarnings("WeakerAccess")
    public Integer readSettingsValue(Context context) throws SystemInfoException {
        // For example, API 17 (JELLY_BEAN_MR1) through API 25 read the setting. API 16, and API 26
        // (O) and above, take the else branch and throw the unsupported-platform exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                return Settings.Global.getInt(context.getContentResolver(), StringTable.get(457));
            } catch (Settings.SettingNotFoundException e) {
                // intentionally empty
            }
        } else {
            throw new SystemInfoException(
                SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null
            );
        }

        // Reached only when the setting is not found on a supported level, so "not set" is
        // reported as null rather than as an error.
        return null;
    }
}
