// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.collector.parameters;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * A named device value, probed only when the device has every system feature the probe names.
 */
public abstract class FeatureProbe {

    public abstract String getName();

    protected List<String> getFeatureNames() {
        return Collections.emptyList();
    }

    protected abstract Object probe(Context context) throws SystemInfoException;

    public Object getValue(Context context) throws SystemInfoException {
        for (String feature : getFeatureNames()) {
            if (!context.getPackageManager().hasSystemFeature(feature)) {
                throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
            }
        }
        return probe(context);
    }
}
