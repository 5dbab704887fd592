package ph.com.talribex.mybusiness.utils;

import android.content.Context;

/**
 * Dimension conversion for layout params set in code.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * Takes a size in dp and gives the pixels it spans on this screen (what LayoutParams take):
     * 8 gives 16 on an xhdpi screen.
     */
    public static int dpFromPx(int dp, Context context) {
        return MiscUtils.getPixelFromDp(context, dp);
    }
}
