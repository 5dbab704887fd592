// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.internal.model;

public final class FingerprintAuthentication {

    private final String fingerprintToken;

    public FingerprintAuthentication(String fingerprintToken) {
        this.fingerprintToken = fingerprintToken;
    }

    public String getFingerprintToken() {
        return fingerprintToken;
    }
}
