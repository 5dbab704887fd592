package ph.com.talribex.mybusiness.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

/**
 * Small helpers for views and screens: dp conversion, opening a link, copying text.
 */
public final class MiscUtils {

    private static final String TAG = MiscUtils.class.getSimpleName();

    private MiscUtils() {
    }

    /**
     * Converts dp to whole pixels for the context's screen density.
     */
    public static int getPixelFromDp(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Opens the url in the browser. BrowserIntent starts a new task, so any context will do; with
     * no app to open it the tap is only logged.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new BrowserIntent(url));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No app can open " + url);
        }
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        }
    }
}
