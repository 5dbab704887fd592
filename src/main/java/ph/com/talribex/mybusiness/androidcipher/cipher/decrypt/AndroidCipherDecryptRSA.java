/*
 * Decrypts Base64 text with the RSA private key that the Android Keystore holds under an alias, as
 * the counterpart of AndroidCipherEcryptRSA. The one-argument form falls back to that class's
 * default alias, so both sides meet on the same key. Each call opens the keystore afresh, looks up
 * the private key, runs an RSA/ECB/PKCS1Padding cipher and turns the bytes into a string with the
 * platform charset. Checked failures, and bad Base64, are flattened into AndroidCipherException
 * carrying only the cause's text.
 */
package ph.com.talribex.mybusiness.androidcipher.cipher.decrypt;

import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import ph.com.talribex.mybusiness.androidcipher.cipher.encrypt.AndroidCipherEcryptRSA;
import ph.com.talribex.mybusiness.androidcipher.exception.AndroidCipherException;

/**
 * Cipher Decrypt RSA - Unchained from Android Context
 */

public class AndroidCipherDecryptRSA implements AndroidCipherDecrypt {

    private final String cipherVal;

    public AndroidCipherDecryptRSA() {
        this.cipherVal = "RSA/ECB/PKCS1Padding";
    }

    /**
     * Uses the encrypting class's default alias, so text from its one-argument encrypt decrypts
     * here.
     */
    @Override
    public String decrypt(String toDecryptText) throws AndroidCipherException {
        return decrypt(AndroidCipherEcryptRSA.KS_ALIAS, toDecryptText);
    }

    @Override
    public String decrypt(String ksAlias, String toDecryptText) throws AndroidCipherException {
        String decryptedData;
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // load(null) initialises the Android Keystore provider, which takes no stream or
            // password. getEntry throws KeyStoreException on a keystore that was never loaded.
            ks.load(null);

            // Retrieving private key from keystore
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry(ksAlias, null);
            // getEntry returns null for an unknown alias, so an alias never used for encryption
            // is reported as AndroidCipherException.
            if (privateKeyEntry == null) {
                throw new AndroidCipherException("No key entry for alias: " + ksAlias);
            }
            PrivateKey priv = privateKeyEntry.getPrivateKey();

            // decryption here
            Cipher cipher = Cipher.getInstance(cipherVal);
            cipher.init(Cipher.DECRYPT_MODE, priv);
            // NO_WRAP matches the encoder's flag, and malformed Base64 throws
            // IllegalArgumentException, which is caught below. RSA with PKCS#1 padding decrypts a
            // single block, so the input must be the output of one encrypt call.
            byte [] decryptedMsg = cipher.doFinal(Base64.decode(toDecryptText, Base64.NO_WRAP));

            // create decrypted string
            decryptedData = new String(decryptedMsg);
        } catch (InvalidKeyException | UnrecoverableEntryException | NoSuchPaddingException
                | BadPaddingException | KeyStoreException | IllegalBlockSizeException
                | NoSuchAlgorithmException | IllegalArgumentException
                | CertificateException | IOException e) {
            // Callers receive the cause's class and message as text, not the cause object itself.
            throw new AndroidCipherException(e.toString());
        }
        return decryptedData;
    }
}
