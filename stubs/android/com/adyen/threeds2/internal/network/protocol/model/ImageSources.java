// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.network.protocol.model;

import android.net.Uri;

/**
 * One image at three screen densities; any of them may be missing (null).
 */
public final class ImageSources {

    private final Uri lowUri;
    private final Uri midUri;
    private final Uri highUri;

    public ImageSources(Uri lowUri, Uri midUri, Uri highUri) {
        this.lowUri = lowUri;
        this.midUri = midUri;
        this.highUri = highUri;
    }

    public Uri getLowUri() {
        return lowUri;
    }

    public Uri getMidUri() {
        return midUri;
    }

    public Uri getHighUri() {
        return highUri;
    }
}
