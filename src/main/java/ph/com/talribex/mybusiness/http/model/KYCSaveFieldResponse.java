/*
 * Holds a JSON reply parsed by Gson into a wrapper that carries a results object, an error object,
 * or both or neither. Each @SerializedName ties a Java field to a snake_case JSON key, so renaming
 * a Java field does not change parsing, but editing an annotation string changes which key is
 * read. The nested KYCFieldsData carries a know-your-customer profile: status, a lock counter,
 * personal names and contacts, business address parts with their id and label pairs, and consent
 * flags. Keys missing from the reply leave object fields null, ints 0 and booleans false, so
 * callers null-check getResults and getError before use.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * The two fields are filled independently, so nothing here stops a reply from having both a
 * results and an error object, or neither; callers decide which one to act on.
 */
public class KYCSaveFieldResponse {

    /**
     * Filled from the "results" object, and null when that key is absent or JSON null.
     */
    @SerializedName("results")
    private KYCFieldsData results;

    /**
     * Null on replies that carry no "error" key; setError also lets code build a failed reply
     * without parsing any JSON.
     */
    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public KYCFieldsData getResults() {
        return results;
    }

    /**
     * Delegates the results part to KYCFieldsData.toString, and string concatenation prints "null"
     * for an absent field, so this does not throw on an empty reply.
     */
    @Override
    public String toString() {
        return "KYCSaveFieldResponse{" +
                "results=" + results +
                ", error=" + error +
                '}';
    }

    public void setResults(KYCFieldsData results) {
        this.results = results;
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing KYCSaveFieldResponse, so
     * code that builds one by hand writes response.new KYCFieldsData().
     */
    public class KYCFieldsData {

        /**
         * Kept as raw text; no value is checked or mapped to a constant here.
         */
        @SerializedName("status")
        private String status;

        /**
         * The date arrives as the raw JSON string and is never parsed, so any format check falls
         * to the caller.
         */
        @SerializedName("kyc_verified_date")
        private String kycVerifiedDate;

        /**
         * Primitive int: an absent key leaves 0, which cannot be told apart from an explicit 0,
         * and a non-numeric JSON value makes Gson fail the whole parse.
         */
        @SerializedName("lock_counter")
        private int lockCounter;

        /**
         * msisdn and mobile_number are separate keys stored independently; neither is copied into
         * the other.
         */
        @SerializedName("msisdn")
        private String msisdn;

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("last_name")
        private String lastName;

        @SerializedName("email")
        private String email;

        @SerializedName("mobile_number")
        private String mobileNumber;

        @SerializedName("position_in_company")
        private String positionInCompany;

        @SerializedName("department")
        private String department;

        @SerializedName("business_address_floor")
        private String businessAddressFloor;

        @SerializedName("business_address_street_no")
        private String businessAddressStreetNo;

        @SerializedName("business_address_street_name")
        private String businessAddressStreetName;

        /**
         * Province, city and barangay each arrive as an id string plus a label string, and nothing
         * here keeps an id and its label in step when one of them is set.
         */
        @SerializedName("business_address_province_id")
        private String businessAddressProvinceId;

        @SerializedName("business_address_province")
        private String businessAddressProvince;

        @SerializedName("business_address_city_id")
        private String businessAddressCityId;

        @SerializedName("business_address_city")
        private String businessAddressCity;

        @SerializedName("business_address_barangay_id")
        private String businessAddressBarangayId;

        @SerializedName("business_address_barangay")
        private String businessAddressBarangay;

        @SerializedName("business_address_zip_code")
        private String businessAddressZipCode;

        /**
         * Stored as a string rather than a number, so the text is kept exactly as sent and no
         * numeric check is made.
         */
        @SerializedName("number_of_employee")
        private String numberOfEmployee;

        @SerializedName("business_industry")
        private String businessIndustry;

        /**
         * The field keeps the key's snake_case spelling, which is why its accessors are
         * getUpdated_at and setUpdated_at.
         */
        @SerializedName("updated_at")
        private String updated_at;

        /**
         * This message sits inside the results object and is separate from the top-level error
         * object.
         */
        @SerializedName("message")
        private String message;

        @SerializedName("middle_name")
        private String middleName;

        @SerializedName("nickname")
        private String nickname;

        /**
         * The JSON key is name_suffix, while the field and its accessors use the shorter name
         * suffix.
         */
        @SerializedName("name_suffix")
        private String suffix;

        @SerializedName("business_name")
        private String businessName;

        /**
         * Primitive boolean: an absent key reads as false, so a missing consent and a declined one
         * look the same to callers.
         */
        @SerializedName("kyc_data_consent")
        private boolean kycDataConsent;

        @SerializedName("business_address_bldg_name")
        private String businessAddressBldgName;

        @SerializedName("business_address_country")
        private String businessAddressCountry;

        /**
         * As with kycDataConsent, an absent key reads as false.
         */
        @SerializedName("kyc_promotional_updates")
        private boolean kycPromotionalUpdates;

        @SerializedName("landline")
        private String landline;

        public String getLandline() {
            return landline;
        }

        public void setLandline(String landline) {
            this.landline = landline;
        }

        public boolean isKycPromotionalUpdates() {
            return kycPromotionalUpdates;
        }

        public void setKycPromotionalUpdates(boolean kycPromotionalUpdates) {
            this.kycPromotionalUpdates = kycPromotionalUpdates;
        }

        public String getBusinessAddressCountry() {
            return businessAddressCountry;
        }

        public void setBusinessAddressCountry(String businessAddressCountry) {
            this.businessAddressCountry = businessAddressCountry;
        }

        public String getBusinessAddressBldgName() {
            return businessAddressBldgName;
        }

        public void setBusinessAddressBldgName(String businessAddressBldgName) {
            this.businessAddressBldgName = businessAddressBldgName;
        }

        public boolean isKycDataConsent() {

            return kycDataConsent;
        }

        public void setKycDataConsent(boolean kycDataConsent) {
            this.kycDataConsent = kycDataConsent;
        }

        public String getMiddleName() {
            return middleName;
        }

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns 0 both when the server sent 0 and when the key was missing.
         */
        public int getLockCounter() {
            return lockCounter;
        }

        public void setLockCounter(int lockCounter) {
            this.lockCounter = lockCounter;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getPositionInCompany() {
            return positionInCompany;
        }

        public void setPositionInCompany(String positionInCompany) {
            this.positionInCompany = positionInCompany;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getBusinessAddressFloor() {
            return businessAddressFloor;
        }

        public void setBusinessAddressFloor(String businessAddressFloor) {
            this.businessAddressFloor = businessAddressFloor;
        }

        public String getKycVerifiedDate() {
            return kycVerifiedDate;
        }

        public void setKycVerifiedDate(String kycVerifiedDate) {
            this.kycVerifiedDate = kycVerifiedDate;
        }

        public String getBusinessAddressStreetNo() {
            return businessAddressStreetNo;
        }

        public void setBusinessAddressStreetNo(String businessAddressStreetNo) {
            this.businessAddressStreetNo = businessAddressStreetNo;
        }

        public String getBusinessAddressStreetName() {
            return businessAddressStreetName;
        }

        public void setBusinessAddressStreetName(String businessAddressStreetName) {
            this.businessAddressStreetName = businessAddressStreetName;
        }

        public String getBusinessAddressProvinceId() {
            return businessAddressProvinceId;
        }

        public void setBusinessAddressProvinceId(String businessAddressProvinceId) {
            this.businessAddressProvinceId = businessAddressProvinceId;
        }

        public String getBusinessAddressProvince() {
            return businessAddressProvince;
        }

        public void setBusinessAddressProvince(String businessAddressProvince) {
            this.businessAddressProvince = businessAddressProvince;
        }

        public String getBusinessAddressCityId() {
            return businessAddressCityId;
        }

        public void setBusinessAddressCityId(String businessAddressCityId) {
            this.businessAddressCityId = businessAddressCityId;
        }

        public String getBusinessAddressCity() {
            return businessAddressCity;
        }

        public void setBusinessAddressCity(String businessAddressCity) {
            this.businessAddressCity = businessAddressCity;
        }

        public String getBusinessAddressBarangayId() {
            return businessAddressBarangayId;
        }

        public void setBusinessAddressBarangayId(String businessAddressBarangayId) {
            this.businessAddressBarangayId = businessAddressBarangayId;
        }

        public String getBusinessAddressBarangay() {
            return businessAddressBarangay;
        }

        public void setBusinessAddressBarangay(String businessAddressBarangay) {
            this.businessAddressBarangay = businessAddressBarangay;
        }

        public String getBusinessAddressZipCode() {
            return businessAddressZipCode;
        }

        public void setBusinessAddressZipCode(String businessAddressZipCode) {
            this.businessAddressZipCode = businessAddressZipCode;
        }

        public String getNumberOfEmployee() {
            return numberOfEmployee;
        }

        public void setNumberOfEmployee(String numberOfEmployee) {
            this.numberOfEmployee = numberOfEmployee;
        }

        public String getBusinessIndustry() {
            return businessIndustry;
        }

        public void setBusinessIndustry(String businessIndustry) {
            this.businessIndustry = businessIndustry;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Prints lock_counter through message only; kyc_verified_date, middle_name, nickname,
         * name_suffix, business_name, kyc_data_consent, business_address_bldg_name,
         * business_address_country, kyc_promotional_updates and landline are not printed, so a new
         * field appears in this string only if it is added here by hand.
         */
        @Override
        public String toString() {
            return "KYCFieldsData{" +
                    "lock_counter=" + lockCounter +
                    ", msisdn='" + msisdn + '\'' +
                    ", first_name='" + firstName + '\'' +
                    ", last_name='" + lastName + '\'' +
                    ", email='" + email + '\'' +
                    ", mobile_number='" + mobileNumber + '\'' +
                    ", position_in_company='" + positionInCompany + '\'' +
                    ", department='" + department + '\'' +
                    ", business_address_floor='" + businessAddressFloor + '\'' +
                    ", business_address_street_no='" + businessAddressStreetNo + '\'' +
                    ", business_address_street_name='" + businessAddressStreetName + '\'' +
                    ", business_address_province_id='" + businessAddressProvinceId + '\'' +
                    ", business_address_province='" + businessAddressProvince + '\'' +
                    ", business_address_city_id='" + businessAddressCityId + '\'' +
                    ", business_address_city='" + businessAddressCity + '\'' +
                    ", business_address_barangay_id='" + businessAddressBarangayId + '\'' +
                    ", business_address_barangay='" + businessAddressBarangay + '\'' +
                    ", business_address_zip_code='" + businessAddressZipCode + '\'' +
                    ", number_of_employee='" + numberOfEmployee + '\'' +
                    ", business_industry='" + businessIndustry + '\'' +
                    ", status='" + status + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
