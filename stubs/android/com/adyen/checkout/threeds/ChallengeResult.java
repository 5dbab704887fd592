// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.threeds;

public final class ChallengeResult {

    private final String payload;

    ChallengeResult(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
