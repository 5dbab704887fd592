/*
 * Declares decryption of cipher text, either under a default key alias or under a named one, with
 * every failure reported as AndroidCipherException.
 */
package ph.com.talribex.mybusiness.androidcipher.cipher.decrypt;

import ph.com.talribex.mybusiness.androidcipher.exception.AndroidCipherException;

/**
 * Android Cipher Decrypt
 */

public interface AndroidCipherDecrypt {
    String decrypt(String cipherText) throws AndroidCipherException;

    /**
     * The alias selects which stored key decrypts the text.
     */
    String decrypt(String alias, String cipherText) throws AndroidCipherException;
}
