package ph.com.talribex.mybusiness.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Hands a link to whichever app views it (browser, dialer, store).
 */
public final class LinkingUtil {

    private static final String TAG = LinkingUtil.class.getSimpleName();

    private LinkingUtil() {
    }

    public static void openActionView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A view or application context has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No app can open " + url);
        }
    }
}
