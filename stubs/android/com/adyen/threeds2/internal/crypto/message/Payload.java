// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.message;

import com.adyen.threeds2.internal.crypto.algorithms.encryption.EncryptionAlgorithm;
import com.adyen.threeds2.internal.crypto.algorithms.keymanagement.KeyAlgorithm;

import org.json.JSONObject;

/**
 * A message to be protected, with the key-management and content-encryption algorithms named for it.
 */
public final class Payload {

    private final KeyAlgorithm keyAlgorithm;
    private final EncryptionAlgorithm encryptionAlgorithm;
    private final JSONObject message;

    public Payload(KeyAlgorithm keyAlgorithm, EncryptionAlgorithm encryptionAlgorithm, JSONObject message) {
        this.keyAlgorithm = keyAlgorithm;
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.message = message;
    }
}
