// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

import android.app.Activity;

/**
 * Collects the shopper's details for a payment method, answering through onActivityResult with
 * the given request code.
 */
public interface PaymentMethodHandler {

    void handlePaymentMethodDetails(Activity activity, int requestCode);
}
