// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

import com.adyen.checkout.core.model.PaymentResultCode;

/**
 * What the payment needs from the shopper's device before it can go on: IDENTIFY_SHOPPER with a
 * FingerprintAuthentication, or CHALLENGE_SHOPPER with a ChallengeAuthentication.
 */
public final class AuthenticationDetails {

    private final PaymentResultCode resultCode;
    private final Object authentication;

    public AuthenticationDetails(PaymentResultCode resultCode, Object authentication) {
        this.resultCode = resultCode;
        this.authentication = authentication;
    }

    public PaymentResultCode getResultCode() {
        return resultCode;
    }

    public <T> T getAuthentication(Class<T> type) throws CheckoutException {
        if (!type.isInstance(authentication)) {
            throw new CheckoutException("No " + type.getSimpleName() + " for result code " + resultCode + ".", true);
        }
        return type.cast(authentication);
    }
}
