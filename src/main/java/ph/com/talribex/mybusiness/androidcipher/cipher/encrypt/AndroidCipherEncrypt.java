/*
 * Declares encryption of plain text, either under a default key alias or under a named one, with
 * every failure reported as AndroidCipherException.
 */
package ph.com.talribex.mybusiness.androidcipher.cipher.encrypt;

import ph.com.talribex.mybusiness.androidcipher.exception.AndroidCipherException;

/**
 * Android Cipher Encrypt
 */

public interface AndroidCipherEncrypt {

    String encrypt(String toEncryptText) throws AndroidCipherException;

    /**
     * The alias selects, and for the RSA implementation creates if absent, the key used.
     */
    String encrypt(String ksAlias, String toEncryptText) throws AndroidCipherException;
}
