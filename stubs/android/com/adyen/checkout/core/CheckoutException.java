// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

public class CheckoutException extends Exception {

    private final boolean fatal;

    public CheckoutException(String message, boolean fatal) {
        super(message);
        this.fatal = fatal;
    }

    /**
     * True when the payment cannot go on.
     */
    public boolean isFatal() {
        return fatal;
    }
}
