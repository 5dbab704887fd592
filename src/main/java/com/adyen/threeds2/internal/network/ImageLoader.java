/*
 * Loads one remote image per call into an ImageView, choosing among high, mid and low density
 * sources. The chosen URI is stored as the view's tag. The download runs on a shared pool through
 * the inherited execute. The decoded bitmap is posted to the view only if the view is still
 * reachable and its tag still equals that URI, so a newer request for the same view wins. An
 * IOException during download is swallowed and the view is not updated.
 */
package com.adyen.threeds2.internal.network;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.adyen.threeds2.internal.network.protocol.model.ImageSources;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ImageLoader extends BaseImageLoader
{
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Shared by every load, so at most two downloads run at once and the rest wait in the queue.
     */
    private static final Executor executor = Executors.newFixedThreadPool(2);

    private ImageLoader()
    {
    }

    public void loadImage(ImageView view, final ImageSources imageSources)
    {
        if ((view == null) || (imageSources == null)) return;

        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;

        // Prefer the source matching the screen density, falling back to the others
        if (densityDpi > 320) {

            loadFirstUri(view, imageSources.getHighUri(), imageSources.getMidUri(), imageSources.getLowUri());

        }
        else if (densityDpi > 240) {

            loadFirstUri(view, imageSources.getMidUri(), imageSources.getLowUri(), imageSources.getHighUri());

        }
        else {

            loadFirstUri(view, imageSources.getLowUri(), imageSources.getMidUri(), imageSources.getHighUri());
        }
    }

    @Override protected int getPlaceholderRes()
    {
        return PLACEHOLDER_RES;
    }

    @Override protected int getErrorRes()
    {
        return ERROR_RES;
    }

    /**
     * Downloads only the first non-null URI; if all three are null, nothing is loaded and the view
     * keeps its current image.
     */
    private void loadFirstUri(ImageView view, Uri... uris)
    {
        for (Uri uri: uris) {

            if (uri == null) continue;

            // The background task holds only a weak reference, so a pending download does not keep
            // the view alive.
            downloadInto(new WeakReference<ImageView>(view), uri);

            break;
        }
    }

    private void downloadInto(final WeakReference<ImageView> viewRef, final Uri uri)
    {
        try {

            // If the reference has been cleared, get() returns null and the catch turns that into
            // a silent return.
            viewRef.get().setTag(uri);

        }
        catch (NullPointerException ex) {

            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run()
            {
                try {

                    final HttpRequest req = new HttpRequest.RequestBuilder().url(uri.toString()).get().build();

                    final byte[] data = ImageLoader.this.execute(req).getData();

                    final ImageView view = viewRef.get();

                    // Skip if the view was collected or has since been given another image
                    if ((view != null) && view.getTag().equals(uri)) {

                        // Decoding runs on the worker thread; only setImageBitmap is posted,
                        // because views must be updated on their UI thread.
                        final Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);

                        view.post(new Runnable() {
                            @Override
                            public void run()
                            {
                                view.setImageBitmap(image);
                            }
                        });
                    }

                }
                catch (IOException ignored) {
                }
            }
        });
    }
}
