/*
 * Request body for a redeem call. It names the customer by identifier and the promo to redeem, and
 * Gson writes these under the customer_identifier and promo keys.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class RedeemRequest {

    @SerializedName("customer_identifier")
    private String customerIdentifier;
    @SerializedName("promo")
    private String promo;

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }
}
