package ph.com.talribex.mybusiness.utils;

import java.net.URL;

public final class UrlUtil {

    private static final String PREFIX_GOOGLEDRIVE_URL = "http://drive.google.com/viewerng/viewer?embedded=true&url=";
    private UrlUtil() {}

    public static String getFileNameFromUrl(URL url) {
        // Returns the last path segment: "/docs/a.pdf" gives "a.pdf"; a path ending in '/' gives
        // "".
        String urlString = url.getPath();
        return urlString.substring(urlString.lastIndexOf('/') + 1);
    }

    public static String embedGoogleDrivePDFViewer(String url) {
        // The url's own ampersands are encoded, so its query string stays inside the viewer's url parameter.
        return PREFIX_GOOGLEDRIVE_URL + url.replace("&", "%26");
    }
}
