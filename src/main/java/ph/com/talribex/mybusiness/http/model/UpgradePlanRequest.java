/*
 * Request body for a plan upgrade that carries a customer identifier, an mpid and an email address
 * under snake_case JSON keys through Gson.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class UpgradePlanRequest {
    /**
     * No getter here turns null into an empty string, so unset values come back as null and are
     * left out when Gson skips nulls.
     */
    @SerializedName("customer_identifier")
    private String customerIdentifier;

    @SerializedName("mpid")
    private String mpid;

    @SerializedName("email_address")
    private String emailAddress;

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public String getMpid() {
        return mpid;
    }

    public void setMpid(String mpid) {
        this.mpid = mpid;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
