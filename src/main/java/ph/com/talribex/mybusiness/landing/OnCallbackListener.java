/*
 * Single callback with no arguments, used to notify a listener without passing any data.
 */
package ph.com.talribex.mybusiness.landing;

public interface OnCallbackListener {
    void onCallback();
}
