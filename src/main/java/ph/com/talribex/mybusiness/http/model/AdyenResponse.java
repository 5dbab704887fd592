/*
 * Gson model for the reply to a payment request. "results" maps to AdyenResponseData, which holds
 * the record id, payment type, service id and token payment id. The nested class is non-static, so
 * building one in code needs an enclosing AdyenResponse.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class AdyenResponse {

    @SerializedName("results")
    public AdyenResponseData results;

    public AdyenResponseData getResults() {
        return results;
    }

    public void setResults(AdyenResponseData results) {
        this.results = results;
    }

    public class AdyenResponseData {
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getToken_payment_id() {
            return token_payment_id;
        }

        public void setToken_payment_id(String token_payment_id) {
            this.token_payment_id = token_payment_id;
        }

        @SerializedName("id")
        int id;

        @SerializedName("payment_type")
        String payment_type;

        @SerializedName("service_id")
        String service_id;

        @SerializedName("token_payment_id")
        String token_payment_id;

    }
}
