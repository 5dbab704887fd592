/*
 * Request body that holds only the customer identifier, sent under the JSON key
 * customer_identifier.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VerifyAccountRequest {

    @SerializedName("customer_identifier")
    private String customerIdentifier;

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }
}
