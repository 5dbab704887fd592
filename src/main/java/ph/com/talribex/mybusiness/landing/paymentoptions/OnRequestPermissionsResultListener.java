/*
 * Lets a host activity forward permission request results to a payment option.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

public interface OnRequestPermissionsResultListener {
    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}
