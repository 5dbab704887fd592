// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.primitives;

import com.adyen.threeds2.internal.errors.CryptoErrors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The single-step (Concat) key derivation of NIST SP 800-56A with SHA-256, as JWA's ECDH-ES uses it:
 * each round hashes a counter, the shared secret and the length-prefixed algorithm id, apu, apv and
 * the key length in bits. A null string counts as empty.
 */
public final class KeyDerivation {

    private KeyDerivation() {
    }

    public static byte[] derive(byte[] sharedSecret, int keyLengthBits, String apu, String apv, String algorithmId) {
        try {
            ByteArrayOutputStream otherInfo = new ByteArrayOutputStream();
            for (String part : new String[] {algorithmId, apu, apv}) {
                byte[] bytes = part == null ? new byte[0] : part.getBytes(StandardCharsets.UTF_8);
                otherInfo.write(ByteBuffer.allocate(4).putInt(bytes.length).array());
                otherInfo.write(bytes);
            }
            otherInfo.write(ByteBuffer.allocate(4).putInt(keyLengthBits).array());

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            int keyLength = (keyLengthBits + 7) / 8;
            ByteArrayOutputStream key = new ByteArrayOutputStream();
            for (int counter = 1; key.size() < keyLength; counter++) {
                digest.update(ByteBuffer.allocate(4).putInt(counter).array());
                digest.update(sharedSecret);
                digest.update(otherInfo.toByteArray());
                key.write(digest.digest());
            }
            return Arrays.copyOf(key.toByteArray(), keyLength);
        } catch (NoSuchAlgorithmException | IOException e) {
            throw CryptoErrors.CRYPTO_FAILURE.toException(e);
        }
    }
}
