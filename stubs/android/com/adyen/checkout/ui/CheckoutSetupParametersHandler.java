// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.ui;

import com.adyen.checkout.core.handler.ErrorHandler;

public interface CheckoutSetupParametersHandler extends ErrorHandler {

    void onRequestPaymentSession(CheckoutSetupParameters checkoutSetupParameters);
}
