package ph.com.talribex.mybusiness.utils;

import android.os.Build;
import android.text.Html;

/**
 * HtmlCompat provides a static method for converting HTML to CharSequence.
 * Html.fromHtml was deprecated in API level N in favor of Html.fromHtml
 * that takes a flags parameter that indicate how to handle the
 * different html tags.
 */

public class HtmlCompat {
    /**
     * Use Html.fromHtml only if API version below N
     * @param text
     * @return
     */
    public static CharSequence fromHtml(String text) {
        CharSequence result;
        // Below N only the one-argument overload exists. From N on, the flags overload is used
        // with compact mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            result = Html.fromHtml(text);
        } else {
            result = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        }
        return result;
    }
}
