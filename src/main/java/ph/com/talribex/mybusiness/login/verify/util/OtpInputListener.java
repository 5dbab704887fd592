/*
 * Callback interface with one method that receives the completed code string.
 */
package ph.com.talribex.mybusiness.login.verify.util;

public interface OtpInputListener {
    public void onCompletedInput(String code);
}
