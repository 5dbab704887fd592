/*
 * Gson model for an account's details, whose getters turn missing values into display-ready text.
 * Most absent strings become "", while mobile, email and cutoff become "None", and names are
 * title-cased. getBbType falls back to the attached ServiceInfoData. isEligibleForPlanUpdate
 * combines the upgrade flags, broadband type and eligibility type into one decision.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import ph.com.talribex.mybusiness.dao.model.GalaxyData;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class AccountDetailsData {

    /**
     * Length of a mobile number that is shown with a leading "0" added.
     */
    private static final int MAX_MOBILE_NUM_DISP = 10;

    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("mobile_number")
    private String mobileNumber;
    @SerializedName("email_address")
    private String emailAddress;
    @SerializedName("landline_number")
    private String landlineNumber;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("bb_type")
    private String bbType;
    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("cutoff")
    private String cutOff;
    @SerializedName("billing_address")
    private String billingAddress;
    @SerializedName("installation_address")
    private String installationAddress;
    @SerializedName("status")
    private String status;
    @SerializedName("reconnect_request_date")
    private String reconnectRequestDate;
    @SerializedName("nominations")
    private Nominations nominations;
    @SerializedName("is_upgradable")
    private boolean isUpgradeable;
    @SerializedName("has_upgraded")
    private boolean hasUpgraded;

    @SerializedName("eligibility_type")
    private String eligibilityType;

    private ServiceInfoData serviceInfoData;

    /**
     * Has no named JSON key; callers store a time through setResponseDate.
     */
    private long responseDate;

    @SerializedName("galaxy")
    private GalaxyData galaxyData;

    @SerializedName("graduation")
    private GraduationData graduationData;

    public String getAccountNumber() {
        return accountNumber == null ? "" : accountNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prepends "0" when the number has exactly 10 characters, returns any other length unchanged,
     * and returns "None" when isEmptyNoTrim reports it empty. Example: "1234567890" becomes
     * "01234567890", while an 11-character value passes through as is. The local named
     * accountNumber holds the mobile number, not the account field.
     */
    public String getMobileNumber() {
        String accountNumber = mobileNumber;
        // DECORATING MOBILE NO
        if (!ValidationUtils.isEmptyNoTrim(mobileNumber)) {
            if (mobileNumber.length() == MAX_MOBILE_NUM_DISP) {
                accountNumber = "0" + accountNumber;
            }
        } else
            accountNumber = "None";
        return accountNumber;
    }

    public String getEmailAddress() {

        if (!ValidationUtils.isEmptyNoTrim(emailAddress))
            return emailAddress;
        else
            return "None";
    }

    public String getLandlineNumber() {
        return landlineNumber == null ? "" : landlineNumber;
    }

    public String getFirstName() {
        return firstName != null ? TextUtils.toTitleCase(firstName) : "";
    }

    public String getLastName() {
        return lastName != null ? TextUtils.toTitleCase(lastName) : "";
    }

    /**
     * Uses bbType when isEmpty reports it non-empty; otherwise returns the access type of
     * serviceInfoData. It returns "" only when bbType is empty and serviceInfoData is null.
     */
    public String getBbType() {
        String bbTypeData = "";
        if (!ValidationUtils.isEmpty(bbType))
            bbTypeData = bbType;
        else if (serviceInfoData != null)
            bbTypeData = serviceInfoData.getAccessType();

        return bbTypeData;
    }

    public String getBillingAddress() {
        return billingAddress == null ? "" : billingAddress;
    }

    public String getInstallationAddress() {
        return installationAddress == null ? "" : installationAddress;
    }

    /**
     * Returns "None" instead of an empty or null cutoff.
     */
    public String getCutOff() {
        return !ValidationUtils.isEmptyNoTrim(cutOff) ? cutOff : "None";
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getReconnectRequestDate() {
        return reconnectRequestDate == null ? "" : reconnectRequestDate;
    }

    public long getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(long responseDate) {
        this.responseDate = responseDate;
    }

    public boolean isUpgradeable() {
        return isUpgradeable;
    }

    public void setUpgradeable(boolean upgradeable) {
        isUpgradeable = upgradeable;
    }

    public boolean isHasUpgraded() {
        return hasUpgraded;
    }

    public void setHasUpgraded(boolean hasUpgraded) {
        this.hasUpgraded = hasUpgraded;
    }

    public void setBbType(String bbType) {
        this.bbType = bbType;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * A null nominations field yields a new Nominations on each call; the new object is not stored
     * back.
     */
    public Nominations getNominations() {
        return nominations == null ? new Nominations() : nominations;
    }

    public GalaxyData getGalaxyData() {
        return galaxyData;
    }

    public void setGalaxyData(GalaxyData galaxyData) {
        this.galaxyData = galaxyData;
    }

    public String getEligibilityType() {
        return eligibilityType;
    }

    public void setEligibilityType(String eligibilityType) {
        this.eligibilityType = eligibilityType;
    }

    /**
     * True only when all four hold: the account is upgradeable, it has not upgraded, its type is
     * exactly "DSL" (case-sensitive, including the serviceInfoData fallback), and the eligibility
     * type is present and not "NONE". Example: upgradeable true, hasUpgraded false, type "DSL" and
     * eligibilityType "NONE" gives false.
     */
    public boolean isEligibleForPlanUpdate() {

        return (isUpgradeable &&
                (!hasUpgraded && getBbType().equals("DSL")) &&
                eligibilityType != null && !eligibilityType.equals("NONE"));
    }

    public String getServiceId() {
        return serviceId == null ? "" : serviceId;
    }

    public void setGraduationData(GraduationData graduationData) {
        this.graduationData = graduationData;
    }

    public ServiceInfoData getServiceInfoData() {
        return serviceInfoData;
    }

    public void setServiceInfoData(ServiceInfoData serviceInfoData) {
        this.serviceInfoData = serviceInfoData;
    }
}
