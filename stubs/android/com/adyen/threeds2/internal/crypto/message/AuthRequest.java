// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.message;

import com.adyen.threeds2.internal.crypto.keys.SymmetricKey;

/**
 * An authentication request: the message payload and the key agreed for protecting it.
 */
public final class AuthRequest {

    private final Payload payload;
    private final SymmetricKey key;

    public AuthRequest(Payload payload, SymmetricKey key) {
        this.payload = payload;
        this.key = key;
    }
}
