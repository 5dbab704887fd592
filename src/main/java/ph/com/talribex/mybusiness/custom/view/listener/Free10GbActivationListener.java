/*
 * Single no-argument callback, onClickActivateFree10Gb, for one click action.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface Free10GbActivationListener {

    void onClickActivateFree10Gb();
}
