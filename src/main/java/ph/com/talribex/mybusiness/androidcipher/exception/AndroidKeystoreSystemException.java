/*
 * Checked exception for keystore failures while checking or generating a key entry, rethrown by
 * the RSA encryptor as AndroidCipherException.
 */
package ph.com.talribex.mybusiness.androidcipher.exception;

/**
 * Android Keystore Exception
 */

public class AndroidKeystoreSystemException extends Exception {

    public AndroidKeystoreSystemException(String err){
        super(err);
    }
}
