// Stand-in for the AppDynamics agent, written for this project: values are logged, not sent.
package com.appdynamics.eumagent.runtime;

import android.util.Log;

public final class Instrumentation {

    private static final String TAG = "AppDynamics";

    private Instrumentation() {
    }

    public static void setUserData(String key, String value, boolean persist) {
        Log.d(TAG, "user data " + key + "=" + value);
    }

    public static void reportMetric(String name, long value) {
        Log.d(TAG, "metric " + name + "+" + value);
    }
}
