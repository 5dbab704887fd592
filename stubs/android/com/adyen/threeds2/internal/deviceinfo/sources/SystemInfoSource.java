// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.deviceinfo.sources;

import android.content.Context;

/**
 * One device value, reported under its key.
 */
public interface SystemInfoSource {

    String getKey();

    Object getValue(Context context) throws SystemInfoException;
}
