// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.model;

/**
 * One way to pay offered by the payment session, e.g. type "scheme" (cards), "visa" or "mc".
 */
public final class PaymentMethod {

    private final String type;
    private final String name;

    public PaymentMethod(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
