/*
 * Formats byte counts and strips newlines for display.
 */
package ph.com.talribex.mybusiness.utils;

import java.util.Locale;

public final class StringFormatUtils {

    private StringFormatUtils() {
    }

    /**
     * Divides by 1024 once per unit and uses the first unit whose value is below 512. For example,
     * 600000 bytes is 585.9 KB, too large, so it becomes "0.57 MB", or "1 MB" without decimals.
     * Values of 512 TB or more give an infinity sign.
     */
    public static String getBytesString(long bytes, boolean hasDecimals) {
        final String[] units = new String[]{"KB", "MB", "GB", "TB"};
        double remainingUnits = bytes;
        for (int index = 0; index < units.length; index++) {
            remainingUnits /= 1024.0;
            if (remainingUnits < 512) {
                return hasDecimals ? String.format(Locale.getDefault(), "%.2f %s", remainingUnits, units[index])
                        : String.format(Locale.getDefault(), "%d %s", Math.round(remainingUnits), units[index]);
            }
        }
        return "\u221E"; // infinity sign
    }

    public static String removeNewLine(String originalText) {
        return originalText.replaceAll("\n", "");
    }
}
