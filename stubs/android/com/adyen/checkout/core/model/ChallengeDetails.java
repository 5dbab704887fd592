// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.model;

/**
 * The challenge result answering a CHALLENGE_SHOPPER step.
 */
public final class ChallengeDetails {

    private final String payload;

    public ChallengeDetails(String payload) {
        this.payload = payload;
    }
}
