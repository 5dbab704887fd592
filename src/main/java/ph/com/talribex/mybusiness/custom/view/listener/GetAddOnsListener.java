/*
 * Single no-argument callback, onClickGetAddOns, for one click action.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface GetAddOnsListener {

    void onClickGetAddOns();
}
