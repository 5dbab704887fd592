/*
 * Lists the algorithms a cipher factory can be asked for; only RSA has a case in
 * AndroidCipherFactory.
 */
package ph.com.talribex.mybusiness.androidcipher.cipher;

/**
 * Cipher Algorithm
 */

public enum CipherAlgorithm {
    AES,RSA
}
