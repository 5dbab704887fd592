/*
 * Holds one constructor-set string that Moshi serializes under the JSON key "payload".
 */
package ph.com.talribex.mybusiness.payments.adyen;

import com.squareup.moshi.Json;

public final class PaymentVerifyRequest {
    @Json(name = "payload")
    private String mPayload;

    public PaymentVerifyRequest(String mPayload) {
        this.mPayload = mPayload;
    }
}
