// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.keys;

import java.util.Arrays;

/**
 * A secret key and the id of the key pair it was derived for. The bytes are copied in.
 */
public final class SymmetricKey {

    private final String id;
    private final byte[] secret;

    public SymmetricKey(String id, byte[] secret) {
        this.id = id;
        this.secret = Arrays.copyOf(secret, secret.length);
    }
}
