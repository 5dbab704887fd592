// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.card;

public final class Cards {

    public static final CardValidator VALIDATOR = new CardValidator();
    public static final CardEncryptor ENCRYPTOR = new CardEncryptor();

    private Cards() {
    }
}
