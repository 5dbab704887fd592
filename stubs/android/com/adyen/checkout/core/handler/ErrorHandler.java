// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.handler;

import com.adyen.checkout.core.CheckoutException;

public interface ErrorHandler {

    void onError(CheckoutException error);
}
