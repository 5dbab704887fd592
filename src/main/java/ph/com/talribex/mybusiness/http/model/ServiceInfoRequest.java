package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST v2/account/service-info.
 */
public class ServiceInfoRequest {

    @SerializedName("customer_identifier")
    private String customerIdentifier;

    @SerializedName("service_number")
    private String serviceNumber;

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }
}
