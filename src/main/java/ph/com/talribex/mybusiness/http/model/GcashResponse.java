package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST v2/payment-token/gcash: the token payment ID and the checkout page the GCash screen opens.
 */
public class GcashResponse {

    @SerializedName("results")
    GcashResponseData results;

    public GcashResponseData getResults() {
        return results;
    }

    public static class GcashResponseData {

        @SerializedName("token_payment_id")
        String token_payment_id;

        @SerializedName("checkout_url")
        String checkout_url;

        public String getToken_payment_id() {
            return token_payment_id;
        }

        public String getCheckout_url() {
            return checkout_url;
        }
    }
}
