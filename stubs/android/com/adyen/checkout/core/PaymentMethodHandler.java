// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

import android.app.Activity;
import android.app.Application;

import com.adyen.checkout.core.model.PaymentMethod;
import com.adyen.checkout.core.model.PaymentSession;

/**
 * Collects the shopper's details for a payment method, answering through onActivityResult with
 * the given request code.
 */
public interface PaymentMethodHandler {

    void handlePaymentMethodDetails(Activity activity, int requestCode);

    /**
     * Tells which payment methods a handler serves and whether it can run for this shopper.
     */
    interface Factory {

        boolean supports(Application application, PaymentMethod paymentMethod);

        boolean isAvailableToShopper(Application application, PaymentSession paymentSession, PaymentMethod paymentMethod);
    }
}
