/*
 * Declares a class whose only member is a static factory taking a Uri.
 */
package ph.com.talribex.mybusiness.utils;

import android.net.Uri;

public class URLHelper {
    public static URLHelper initWithURI(Uri uri) {
        return null;
    }
}
