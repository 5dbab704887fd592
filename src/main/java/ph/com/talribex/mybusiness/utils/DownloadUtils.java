/*
 * Hands a file URL to the system DownloadManager, which saves the file under the public Downloads
 * directory and shows a notification while it runs and after it completes.
 */
package ph.com.talribex.mybusiness.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class DownloadUtils {
    private DownloadUtils() {
        // Empty body
    }

    public static long downloadFile(Context context, String fileUrl, String title, String description) {
        try {
            // new URL throws MalformedURLException for an unparsable address, so nothing is
            // enqueued and 0 is returned instead of a download id.
            String fileName = UrlUtil.getFileNameFromUrl(new URL(fileUrl));
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
            request.setTitle(title);
            request.setDescription(description);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Returns the id the system assigns, which callers need to query or cancel the
            // download.
            return downloadManager.enqueue(request);
        } catch (MalformedURLException e) {
            Log.e("BBAPP", e.toString());
        }

        return 0;
    }
}
