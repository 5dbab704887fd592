package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST v2/kyc/create and v2/kyc/update, keyed as KYCSaveFieldResponse returns the record.
 */
public class KYCSaveFieldRequest {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("middle_name")
    private String middleName;

    @SerializedName("name_suffix")
    private String suffix;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("email")
    private String email;

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("landline")
    private String landline;

    @SerializedName("position_in_company")
    private String positionInCompany;

    @SerializedName("department")
    private String department;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("business_industry")
    private String businessIndustry;

    @SerializedName("number_of_employee")
    private String numberOfEmployee;

    @SerializedName("business_address_floor")
    private String businessAddressFloor;

    @SerializedName("business_address_bldg_name")
    private String businessAddressBldgName;

    @SerializedName("business_address_street_no")
    private String businessAddressStreetNo;

    @SerializedName("business_address_street_name")
    private String businessAddressStreetName;

    @SerializedName("business_address_barangay")
    private String businessAddressBarangay;

    @SerializedName("business_address_barangay_id")
    private String businessAddressBarangayId;

    @SerializedName("business_address_city")
    private String businessAddressCity;

    @SerializedName("business_address_city_id")
    private String businessAddressCityId;

    @SerializedName("business_address_province")
    private String businessAddressProvince;

    @SerializedName("business_address_province_id")
    private String businessAddressProvinceId;

    @SerializedName("business_address_zip_code")
    private String businessAddressZipCode;

    @SerializedName("business_address_country")
    private String businessAddressCountry;

    @SerializedName("kyc_data_consent")
    private boolean kycDataConsent;

    @SerializedName("kyc_promotional_updates")
    private boolean kycPromotionalUpdates;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setPositionInCompany(String positionInCompany) {
        this.positionInCompany = positionInCompany;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessIndustry(String businessIndustry) {
        this.businessIndustry = businessIndustry;
    }

    public void setNumberOfEmployee(String numberOfEmployee) {
        this.numberOfEmployee = numberOfEmployee;
    }

    public void setBusinessAddressFloor(String businessAddressFloor) {
        this.businessAddressFloor = businessAddressFloor;
    }

    public void setBusinessAddressBldgName(String businessAddressBldgName) {
        this.businessAddressBldgName = businessAddressBldgName;
    }

    public void setBusinessAddressStreetNo(String businessAddressStreetNo) {
        this.businessAddressStreetNo = businessAddressStreetNo;
    }

    public void setBusinessAddressStreetName(String businessAddressStreetName) {
        this.businessAddressStreetName = businessAddressStreetName;
    }

    public void setBusinessAddressBarangay(String businessAddressBarangay) {
        this.businessAddressBarangay = businessAddressBarangay;
    }

    public void setBusinessAddressBarangayId(String businessAddressBarangayId) {
        this.businessAddressBarangayId = businessAddressBarangayId;
    }

    public void setBusinessAddressCity(String businessAddressCity) {
        this.businessAddressCity = businessAddressCity;
    }

    public void setBusinessAddressCityId(String businessAddressCityId) {
        this.businessAddressCityId = businessAddressCityId;
    }

    public void setBusinessAddressProvince(String businessAddressProvince) {
        this.businessAddressProvince = businessAddressProvince;
    }

    public void setBusinessAddressProvinceId(String businessAddressProvinceId) {
        this.businessAddressProvinceId = businessAddressProvinceId;
    }

    public void setBusinessAddressZipCode(String businessAddressZipCode) {
        this.businessAddressZipCode = businessAddressZipCode;
    }

    public void setBusinessAddressCountry(String businessAddressCountry) {
        this.businessAddressCountry = businessAddressCountry;
    }

    public void setKycDataConsent(boolean kycDataConsent) {
        this.kycDataConsent = kycDataConsent;
    }

    public void setKycPromotionalUpdates(boolean kycPromotionalUpdates) {
        this.kycPromotionalUpdates = kycPromotionalUpdates;
    }
}
