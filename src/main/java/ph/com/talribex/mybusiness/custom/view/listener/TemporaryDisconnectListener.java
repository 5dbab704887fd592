/*
 * Single no-argument callback, onClickReconnect, for one click action.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface TemporaryDisconnectListener {

    void onClickReconnect();
}
