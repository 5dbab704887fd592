// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.internal.model;

public final class ChallengeAuthentication {

    private final String challengeToken;

    public ChallengeAuthentication(String challengeToken) {
        this.challengeToken = challengeToken;
    }

    public String getChallengeToken() {
        return challengeToken;
    }
}
