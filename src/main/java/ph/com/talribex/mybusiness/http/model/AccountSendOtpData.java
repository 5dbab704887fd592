/*
 * Gson model for an OTP send result. It holds one OtpData under "email_address" and one under
 * "mobile_number", and either getter returns null when its key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class AccountSendOtpData {

    @SerializedName("email_address")
    private OtpData emailOtpData;
    @SerializedName("mobile_number")
    private OtpData mobileOtpData;

    public OtpData getEmailOtpData() {
        return emailOtpData;
    }

    public void setEmailOtpData(OtpData emailOtpData) {
        this.emailOtpData = emailOtpData;
    }

    public OtpData getMobileOtpData() {
        return mobileOtpData;
    }

    public void setMobileOtpData(OtpData mobileOtpData) {
        this.mobileOtpData = mobileOtpData;
    }
}
