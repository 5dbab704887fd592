// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.algorithms.encryption;

public enum EncryptionAlgorithm {
    DEFAULT
}
