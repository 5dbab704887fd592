// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.errors;

import com.adyen.threeds2.exception.SDKRuntimeException;

/**
 * Failures of the key and message crypto, each given as the SDK's runtime exception with its name as the error code.
 */
public enum CryptoErrors {
    CRYPTO_FAILURE;

    public SDKRuntimeException toException(Throwable cause) {
        return new SDKRuntimeException(String.valueOf(cause), name(), cause);
    }
}
