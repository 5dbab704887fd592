// Stand-in for Fabric (Crashlytics' host), written for this project: it starts no kit.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private Fabric() {
    }

    /**
     * Accepts the kits and only logs how many were given.
     */
    public static void with(Context context, Object... kits) {
        Log.d("Fabric", "with " + kits.length + " kit(s); nothing is started");
    }
}
