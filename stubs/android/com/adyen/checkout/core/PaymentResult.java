// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

import com.adyen.checkout.core.model.PaymentResultCode;

public final class PaymentResult {

    private final PaymentResultCode resultCode;

    PaymentResult(PaymentResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public PaymentResultCode getResultCode() {
        return resultCode;
    }
}
