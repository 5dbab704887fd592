// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.primitives;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Unsigned big-endian byte forms of non-negative integers.
 */
public final class BigIntegers {

    private BigIntegers() {
    }

    public static BigInteger fromBytes(byte[] bytes) {
        return new BigInteger(1, bytes);
    }

    /**
     * Drops the sign byte BigInteger adds when the top bit is set.
     */
    public static byte[] toBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }
}
