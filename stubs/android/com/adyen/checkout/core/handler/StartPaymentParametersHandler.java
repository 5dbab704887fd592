// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.handler;

import com.adyen.checkout.core.StartPaymentParameters;

public interface StartPaymentParametersHandler extends ErrorHandler {

    void onPaymentInitialized(StartPaymentParameters startPaymentParameters);
}
