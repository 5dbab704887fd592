// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.deviceinfo.sources;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

/**
 * A device value read only when the app holds every permission the probe declares.
 */
public abstract class FeatureProbe implements SystemInfoSource {

    protected List<String> getPermissions() {
        return Collections.emptyList();
    }

    protected abstract Object fetchValue(Context context) throws SystemInfoException;

    @Override
    public Object getValue(Context context) throws SystemInfoException {
        for (String permission : getPermissions()) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                throw new SystemInfoException(SystemInfoException.ErrorReason.PERMISSION_DENIED, null);
            }
        }
        return fetchValue(context);
    }
}
