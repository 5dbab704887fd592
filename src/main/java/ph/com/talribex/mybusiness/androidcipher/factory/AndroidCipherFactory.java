/*
 * Hands out an encryptor or a decryptor for a CipherAlgorithm. Only RSA is mapped. The Context
 * given at construction goes to the RSA encryptor, which needs it to generate keys, while the RSA
 * decryptor takes none.
 */
package ph.com.talribex.mybusiness.androidcipher.factory;

import android.content.Context;

import ph.com.talribex.mybusiness.androidcipher.cipher.CipherAlgorithm;
import ph.com.talribex.mybusiness.androidcipher.cipher.decrypt.AndroidCipherDecrypt;
import ph.com.talribex.mybusiness.androidcipher.cipher.decrypt.AndroidCipherDecryptRSA;
import ph.com.talribex.mybusiness.androidcipher.cipher.encrypt.AndroidCipherEcryptRSA;
import ph.com.talribex.mybusiness.androidcipher.cipher.encrypt.AndroidCipherEncrypt;

/**
 * Android Cipher Factory
 */

public class AndroidCipherFactory {

    /**
     * Passed unchanged to every encryptor this factory creates.
     */
    private final Context context;

    public AndroidCipherFactory(Context context) {
        this.context = context;
    }

    /**
     * The private no-argument constructor stops callers from building a factory without a Context.
     */
    private AndroidCipherFactory (){
        this.context = null;
    }

    public AndroidCipherEncrypt getCipherEncryptMode(CipherAlgorithm cypherAlgo){
        AndroidCipherEncrypt androidCipherEncrypt = null;
        // Switching on a null algorithm throws NullPointerException.
        switch (cypherAlgo){
            case RSA:

                androidCipherEncrypt = new AndroidCipherEcryptRSA(context);
                break;
        }

        // Returns null for AES, since no case handles it.
        return androidCipherEncrypt;
    }

    public AndroidCipherDecrypt getCipherDecryptMode(CipherAlgorithm cypherAlgo){
        AndroidCipherDecrypt androidCipherDecrypt = null;
        switch (cypherAlgo){
            case RSA:
                // A new decryptor is built on every call, and it holds no state beyond its
                // transformation string.
                androidCipherDecrypt = new AndroidCipherDecryptRSA();
                break;
        }

        // Returns null for AES, as on the encrypt side.
        return androidCipherDecrypt;
    }


}
