/*
 * Reports whether a volume boost is in use: true for any remaining amount other than zero,
 * negative values included.
 */
package ph.com.talribex.mybusiness.utils;

import ph.com.talribex.mybusiness.http.model.DataUsageData;

public final class DataUsageHelperUtil {

    private DataUsageHelperUtil() {

    }

    public static boolean isVolumeBoostInUse(DataUsageData dataUsage) {
        return !(dataUsage.getRemaining() == 0);
    }
}
