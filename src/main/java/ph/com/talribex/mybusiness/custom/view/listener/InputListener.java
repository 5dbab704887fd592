/*
 * Callback that receives the completed input as a single string.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface InputListener {

    void onCompletedInput(String response);
}
