/*
 * Checked exception that carries a cipher or keystore failure as message text only.
 */
package ph.com.talribex.mybusiness.androidcipher.exception;

public class AndroidCipherException extends Exception {

    public AndroidCipherException(String err){
        super(err);
    }
}
