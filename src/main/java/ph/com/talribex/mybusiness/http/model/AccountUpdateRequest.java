package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of PUT v2/account/update; code is the OTP, when the update needs one.
 */
public class AccountUpdateRequest {

    @SerializedName("customer_identifier")
    private String customerIdentifier;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("email_address")
    private String emailAddress;

    @SerializedName("code")
    private String code;

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
