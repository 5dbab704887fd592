/*
 * Encrypts text with an RSA public key kept in the Android Keystore, creating the key pair the
 * first time an alias is used. Each encrypt call first ensures the alias exists through
 * createKSEntry, which calls generateKSPair when it is missing. It then reopens the keystore,
 * takes the public key from the entry's certificate, encrypts the text's bytes with
 * RSA/ECB/PKCS1Padding and returns unwrapped Base64. The matching private key stays under the same
 * alias for AndroidCipherDecryptRSA. Keystore failures during key creation arrive as
 * AndroidKeystoreSystemException and are rethrown, like every other failure, as
 * AndroidCipherException.
 */
package ph.com.talribex.mybusiness.androidcipher.cipher.encrypt;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import ph.com.talribex.mybusiness.androidcipher.exception.AndroidCipherException;
import ph.com.talribex.mybusiness.androidcipher.exception.AndroidKeystoreSystemException;

/**
 * Cipher Encrypt RSA - Android Key Store Dependent
 */

public class AndroidCipherEcryptRSA implements AndroidCipherEncrypt {

    /**
     * Default alias shared with AndroidCipherDecryptRSA's one-argument decrypt. Changing it leaves
     * text encrypted under the old alias unreadable through the defaults.
     */
    public static final String KS_ALIAS = "key1";
    /**
     * Must match the transformation the decrypting side uses.
     */
    private final String cipherVal;
    /**
     * Needed only by KeyPairGeneratorSpec.Builder when a new pair is generated.
     */
    private final Context context;

    public AndroidCipherEcryptRSA(Context context) {
        cipherVal = "RSA/ECB/PKCS1Padding";
        this.context = context;
    }

    @Override
    public String encrypt(String toEncryptText) throws AndroidCipherException {
        return encrypt(KS_ALIAS, toEncryptText);
    }

    @Override
    public String encrypt(String ksAlias, String toEncryptText) throws AndroidCipherException {
        try {
            // Must run before the lookup below, so that a new alias already has an entry when
            // getEntry is called.
            createKSEntry(ksAlias);
        } catch (AndroidKeystoreSystemException e) {
            // if entry creation failed we report it to the caller
            throw new AndroidCipherException(e.toString());
        }

        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry(ksAlias, null);
            // The public key is read from the self-signed certificate stored alongside the private
            // key entry.
            PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();

            // encoding here
            Cipher cipher = Cipher.getInstance(cipherVal);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // getBytes uses the platform default charset, the same default the decrypting side's
            // new String uses. PKCS#1 v1.5 padding caps the input at the key size in bytes minus
            // 11. With a 2048-bit key that is 256 − 11 = 245 bytes, and longer text throws
            // IllegalBlockSizeException, which is caught below.
            byte[] byteEncrypted = cipher.doFinal(toEncryptText.getBytes());
            // NO_WRAP yields a single line with no newline characters, matching the flag the
            // decrypting side decodes with.
            String s = Base64.encodeToString(byteEncrypted, Base64.NO_WRAP); //converting byte array to string

            return s;
        } catch (UnrecoverableEntryException | NoSuchPaddingException | NoSuchAlgorithmException
                | KeyStoreException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | CertificateException | IOException
                | IllegalArgumentException e) {
            throw new AndroidCipherException(e.toString());
        }
    }

    /**
     * Generates a pair only when the alias is absent, so repeated encrypt calls reuse one key.
     * Each provider failure is wrapped as AndroidKeystoreSystemException.
     */
    private void createKSEntry(String ksAlias) throws AndroidKeystoreSystemException {
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);

            if (!ks.containsAlias(ksAlias)) {
                // Generate the key if it does not already exist
                generateKSPair(ksAlias);
            }
        } catch (NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException | KeyStoreException
                | CertificateException | IOException e) {
            throw new AndroidKeystoreSystemException(e.toString());
        }
    }

    /**
     * The AndroidKeyStore provider stores the generated pair under the alias, so the KeyPair
     * returned by generateKeyPair is not kept.
     */
    private void generateKSPair(String ksAlias)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The certificate is valid from the moment of creation for one calendar year.
        end.add(Calendar.YEAR, 1);
        // The subject and the fixed serial only fill in the self-signed certificate the keystore
        // keeps with the pair. Every alias gets the same values.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(ksAlias)
                .setSubject(new X500Principal("CN=Sample App, O=Android Authority"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        // Naming the AndroidKeyStore provider makes the pair be created inside the keystore rather
        // than only in memory.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        kpg.initialize(spec);
        kpg.generateKeyPair();
    }
}
