// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.collector.parameters;

/**
 * The same failure as the device-info sources' one, under the name the Wi-Fi probes use.
 */
public class SystemInfoException extends com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException {

    public SystemInfoException(ErrorReason errorReason, Throwable cause) {
        super(errorReason, cause);
    }
}
