// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.ui;

/**
 * What the backend needs to create a payment session: this device's SDK token and the URL that
 * brings the shopper back to the app.
 */
public final class CheckoutSetupParameters {

    private final String sdkToken;
    private final String returnUrl;

    CheckoutSetupParameters(String sdkToken, String returnUrl) {
        this.sdkToken = sdkToken;
        this.returnUrl = returnUrl;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
