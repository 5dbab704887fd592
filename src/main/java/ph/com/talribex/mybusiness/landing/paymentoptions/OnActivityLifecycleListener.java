/*
 * Lets a host activity forward its onStop callback to a payment option.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

public interface OnActivityLifecycleListener {
    void onStop();
}
