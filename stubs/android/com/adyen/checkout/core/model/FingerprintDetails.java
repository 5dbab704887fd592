// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.model;

/**
 * The device fingerprint answering an IDENTIFY_SHOPPER step.
 */
public final class FingerprintDetails {

    private final String fingerprint;

    public FingerprintDetails(String fingerprint) {
        this.fingerprint = fingerprint;
    }
}
