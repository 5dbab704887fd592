// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.deviceinfo.sources;

/**
 * A device value that cannot be read, with the reason why.
 */
public class SystemInfoException extends Exception {

    public enum ErrorReason {
        UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED,
        PERMISSION_DENIED
    }

    public SystemInfoException(ErrorReason errorReason, Throwable cause) {
        super(errorReason.name(), cause);
    }
}
