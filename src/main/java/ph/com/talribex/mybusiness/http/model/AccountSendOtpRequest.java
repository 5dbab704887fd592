package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST v2/account/send-otp.
 */
public class AccountSendOtpRequest {

    @SerializedName("customer_identifier")
    private String customerIdentifier;

    @SerializedName("email_address")
    private String emailAddress;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("resend")
    private boolean resend;

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setResend(boolean resend) {
        this.resend = resend;
    }
}
