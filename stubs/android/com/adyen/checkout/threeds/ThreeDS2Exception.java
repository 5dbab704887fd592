// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.threeds;

public class ThreeDS2Exception extends Exception {

    public ThreeDS2Exception(String message) {
        super(message);
    }
}
