package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST v2/user-payment/{token_payment_id}; getResults may return null when "results" is
 * missing.
 */
public class UserPaymentResponse {

    @SerializedName("results")
    private UserPaymentData results;

    public UserPaymentData getResults() {
        return results;
    }

    public static class UserPaymentData {

        @SerializedName("payment_session")
        private String payment_session;

        public String getPayment_session() {
            return payment_session;
        }
    }
}
