// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.model;

public enum PaymentResultCode {
    AUTHORIZED,
    CANCELLED,
    CHALLENGE_SHOPPER,
    ERROR,
    IDENTIFY_SHOPPER,
    PENDING,
    RECEIVED,
    REFUSED
}
