/*
 * Holds an account verification result: contact values, a type, an identifier and two flags saying
 * whether email or mobile should be asked for. Every String getter except getIdentifier returns an
 * empty string for null. Both flags read false when the JSON omits them.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VerifyAccountData {

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("email_address")
    private String email;

    @SerializedName("type")
    private String type;

    private String msisdn;

    @SerializedName("should_show_email")
    private boolean shouldShowEmail;

    @SerializedName("should_show_mobile")
    private boolean shouldShowMobile;

    @SerializedName("identifier")
    private String identifier;

    public VerifyAccountData() {

    }

    /**
     * Sets only the type; Gson uses the no-argument constructor instead when it parses.
     */
    public VerifyAccountData(String type) {
        this.type = type;
    }

    public String getMobileNumber() {
        return mobileNumber == null ? "" : mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsisdn() {
        return msisdn == null ? "" : msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns the should_show_email flag under a method name that differs from the key.
     */
    public boolean shouldAskEmail() {
        return shouldShowEmail;
    }

    public boolean shouldAskMobile() {
        return shouldShowMobile;
    }
}
