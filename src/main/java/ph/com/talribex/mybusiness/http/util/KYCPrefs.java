/*
 * Keeps the KYC profile form values and the KYC status in GlobeAtHomeBasePreferences. It does this
 * through static write calls and typed readString, readInt, readBool and readLong calls, each
 * keyed by a private string constant. Each field has a save method and a getter that reads the
 * same key back. Three step checks test whether groups of text fields are non-empty, and a
 * combined check ANDs them. The status is stored with an epoch-second timestamp so an older status
 * cannot replace a newer one, and two switch methods turn a status code into a color resource and
 * a display label.
 */
package ph.com.talribex.mybusiness.http.util;

import org.threeten.bp.Instant;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;

/**
 * Holds no instance state: every member is static, so all callers share the values held behind
 * GlobeAtHomeBasePreferences, and the last write to a key wins.
 */
public class KYCPrefs {

    /**
     * Status codes run from 1900 to 1904. getKYCStatus reports 1900 in place of a stored 0. Both
     * getKYCStatusColor and getKYCStatusString switch over exactly these five values, so adding a
     * code needs a new case in each of them.
     */
    public static final int KYC_STATUS_NO_INFO_YET = 1900;
    public static final int KYC_STATUS_VERIFIED = 1901;
    public static final int KYC_STATUS_INCOMPLETE = 1902;
    public static final int KYC_STATUS_TO_VERIFY = 1903;
    public static final int KYC_STATUS_RETRY = 1904;

    private static final long EXPIRY_BUFFER_MILLIS = 60 * 1000L;

    /**
     * Reads look a value up by the exact key text, so renaming one of these strings leaves any
     * value saved under the old text unreachable through this class.
     */
    private static final String KEY_FIRST_NAME = "pref_first_name";
    private static final String KEY_MIDDLE_NAME = "pref_middle_name";
    private static final String KEY_NICK_NAME = "pref_nick_name";
    private static final String KEY_SUFFIX = "pref_suffix";
    private static final String KEY_LAST_NAME = "pref_last_name";
    private static final String KEY_MOBILE_NO = "pref_mobile_no";
    private static final String KEY_EMAIL_ADDRESS = "pref_email_address";
    private static final String KEY_COMPANY_POSITION = "pref_company_position";
    /**
     * Position, department, industry and employee count each keep the chosen text and an int index
     * under separate keys. They are written by separate calls, so a caller that updates one and
     * not the other leaves them out of step.
     */
    private static final String KEY_COMPANY_POSITION_INDEX = "pref_company_position_index";
    private static final String KEY_DEPARTMENT = "pref_department";
    private static final String KEY_DEPARTMENT_INDEX = "pref_department_index";
    private static final String KEY_BUSINESS_NAME = "pref_business_name";
    private static final String KEY_INDUSTRY = "pref_industry";
    private static final String KEY_INDUSTRY_INDEX = "pref_industry_index";
    private static final String KEY_NO_OF_EMPLOYEES = "pref_no_of_employees";
    private static final String KEY_NO_OF_EMPLOYEES_INDEX = "pref_no_of_employees_index";
    /**
     * The country is kept as an int index here and as a name under KEY_COUNTRY_NAME. Nothing in
     * this class ties the two together.
     */
    private static final String KEY_COUNTRY_INDEX = "pref_country_index";
    private static final String KEY_UNIT_NO = "pref_unit_no";
    private static final String KEY_STREET_NO = "pref_street_no";
    private static final String KEY_STREET_NAME = "pref_street_name";
    private static final String KEY_BUILDING_NAME = "pref_building";
    private static final String KEY_CITY = "pref_city";
    /**
     * City, brgy and province each use three keys: the text, an index stored as a String, and a
     * separate int position.
     */
    private static final String KEY_CITY_INDEX = "pref_city_index";
    private static final String KEY_CITY_INDEX_POSITION = "pref_city_index_position";
    private static final String KEY_BRGY = "pref_brgy";
    private static final String KEY_BRGY_INDEX = "pref_brgy_index";
    private static final String KEY_BRGY_INDEX_POSITION = "pref_brgy_index_position";
    private static final String KEY_PROVINCE_INDEX = "pref_province_index";
    private static final String KEY_PROVINCE_INDEX_POSITION = "pref_province_index_position";
    private static final String KEY_PROVINCE = "pref_province";
    private static final String KEY_ZIP_CODE = "pref_zip_code";
    private static final String KEY_COUNTRY_NAME = "pref_country_name";
    private static final String KEY_LANDLINE_NUMBER = "pref_landline_number";
    /**
     * The edit mode, consent, promotional updates, availed, first-time request and visited flags
     * below are stored as booleans through readBool and write.
     */
    private static final String KEY_EDIT_MODE = "pref_edit_mode";
    private static final String KEY_KYC_DATA_CONSENT = "pref_kyc_data_consent";
    private static final String KEY_KYC_PROMOTIONAL_UPDATES = "pref_kyc_promotional_updates";
    /**
     * The stored key text does not match the constant name, but saveHasAvailKYC and getHasAvailKYC
     * both use this constant, so they stay paired.
     */
    private static final String KEY_HAS_AVAIL_REWARD = "pref_has_avail_kyc";
    /**
     * These keys hold whatever String the caller passes in; this class neither parses nor checks
     * the content.
     */
    private static final String KEY_COMPANY_POSITION_OBJECT = "pref_company_position_object";
    private static final String KEY_DEPARTMENT_OBJECT = "pref_department_object";
    private static final String KEY_INDUSTRY_OBJECT = "pref_industry_object";
    private static final String KEY_KYC_RETRIEVE_ERROR = "pref_kyc_retrieve_error";
    /**
     * Written by both saveKYCStatus overloads and read by getKYCStatus.
     */
    private static final String KEY_KYC_SET_STATUS = "pref_kyc_set_status";
    /**
     * Holds the epoch-second stamp of the last status written. The two-argument saveKYCStatus
     * compares against it to reject updates that are not newer.
     */
    private static final String KEY_KYC_EPOCH_TIME = "pref_kyc_epoch_time";
    private static final String KEY_KYC_FIRST_TIME_REQUEST_SENT = "pref_kyc_first_time_request_sent";
    private static final String KEY_HACK_VISITED = "pref_hack_visited";

    /**
     * Stores the value as given, with no trimming or validation. checkIfBus1Complete later tests
     * only its length.
     */
    public static void saveFirstName(String firstName) {
        GlobeAtHomeBasePreferences.write(KEY_FIRST_NAME, firstName);
    }

    public static String getFirstName() {
        return GlobeAtHomeBasePreferences.readString(KEY_FIRST_NAME);
    }

    public static void saveMiddleName(String middleName) {
        GlobeAtHomeBasePreferences.write(KEY_MIDDLE_NAME, middleName);
    }

    public static String getMiddleName() {
        return GlobeAtHomeBasePreferences.readString(KEY_MIDDLE_NAME);
    }

    public static void saveNickname(String nickName) {
        GlobeAtHomeBasePreferences.write(KEY_NICK_NAME, nickName);
    }

    public static String getNickname() {
        return GlobeAtHomeBasePreferences.readString(KEY_NICK_NAME);
    }

    public static void saveSuffix(String suffix) {
        GlobeAtHomeBasePreferences.write(KEY_SUFFIX, suffix);
    }

    public static String getSuffix() {
        return GlobeAtHomeBasePreferences.readString(KEY_SUFFIX);
    }

    public static void saveLastName(String lastName) {
        GlobeAtHomeBasePreferences.write(KEY_LAST_NAME, lastName);
    }

    public static String getLastName() {
        return GlobeAtHomeBasePreferences.readString(KEY_LAST_NAME);
    }

    public static void saveMobileNo(String number) {
        GlobeAtHomeBasePreferences.write(KEY_MOBILE_NO, number);
    }

    public static String getMobileNo() {
        return GlobeAtHomeBasePreferences.readString(KEY_MOBILE_NO);
    }

    public static void saveEmail(String email) {
        GlobeAtHomeBasePreferences.write(KEY_EMAIL_ADDRESS, email);
    }

    public static String getEmail() {
        return GlobeAtHomeBasePreferences.readString(KEY_EMAIL_ADDRESS);
    }

    public static void saveCompanyPosition(String position) {
        GlobeAtHomeBasePreferences.write(KEY_COMPANY_POSITION, position);
    }

    public static String getCompanyPosition() {
        return GlobeAtHomeBasePreferences.readString(KEY_COMPANY_POSITION);
    }

    /**
     * The index is saved independently of the text from saveCompanyPosition; the other index
     * setters below follow the same split.
     */
    public static void saveCompanyPositionIndex(int index) {
        GlobeAtHomeBasePreferences.write(KEY_COMPANY_POSITION_INDEX, index);
    }

    public static int getCompanyPositionIndex() {
        return GlobeAtHomeBasePreferences.readInt(KEY_COMPANY_POSITION_INDEX);
    }

    public static void saveDepartment(String department) {
        GlobeAtHomeBasePreferences.write(KEY_DEPARTMENT, department);
    }

    public static String getDepartment() {
        return GlobeAtHomeBasePreferences.readString(KEY_DEPARTMENT);
    }

    public static void saveDepartmentIndex(int index) {
        GlobeAtHomeBasePreferences.write(KEY_DEPARTMENT_INDEX, index);
    }

    public static int getDepartmentIndex() {
        return GlobeAtHomeBasePreferences.readInt(KEY_DEPARTMENT_INDEX);
    }

    public static void saveBusinessName(String businessName) {
        GlobeAtHomeBasePreferences.write(KEY_BUSINESS_NAME, businessName);
    }

    public static String getBusinessName() {
        return GlobeAtHomeBasePreferences.readString(KEY_BUSINESS_NAME);
    }

    public static void saveIndustry(String industry) {
        GlobeAtHomeBasePreferences.write(KEY_INDUSTRY, industry);
    }

    public static String getIndustry() {
        return GlobeAtHomeBasePreferences.readString(KEY_INDUSTRY);
    }

    public static void saveIndustryIndex(int industryIndex) {
        GlobeAtHomeBasePreferences.write(KEY_INDUSTRY_INDEX, industryIndex);
    }

    public static int getIndustryIndex() {
        return GlobeAtHomeBasePreferences.readInt(KEY_INDUSTRY_INDEX);
    }

    /**
     * Employee count is kept as text, like the other fields, and its numeric index is saved
     * separately by saveNoOfEmployeesIndex.
     */
    public static void saveNoOfEmployees(String noOfEmployees) {
        GlobeAtHomeBasePreferences.write(KEY_NO_OF_EMPLOYEES, noOfEmployees);
    }

    public static String getNoOfEmployees() {
        return GlobeAtHomeBasePreferences.readString(KEY_NO_OF_EMPLOYEES);
    }

    public static void saveNoOfEmployeesIndex(int index) {
        GlobeAtHomeBasePreferences.write(KEY_NO_OF_EMPLOYEES_INDEX, index);
    }

    public static int getNoOfEmployeesIndex() {
        return GlobeAtHomeBasePreferences.readInt(KEY_NO_OF_EMPLOYEES_INDEX);
    }

    /**
     * Stored as an int. The matching country name has its own setter, saveCountryName.
     */
    public static void saveCountryIndex(int index) {
        GlobeAtHomeBasePreferences.write(KEY_COUNTRY_INDEX, index);
    }

    public static int getCountryIndex() {
        return GlobeAtHomeBasePreferences.readInt(KEY_COUNTRY_INDEX);
    }

    public static void saveUnitNo(String unitNo) {
        GlobeAtHomeBasePreferences.write(KEY_UNIT_NO, unitNo);
    }

    public static String getUnitNo() {
        return GlobeAtHomeBasePreferences.readString(KEY_UNIT_NO);
    }

    public static void saveStreetNo(String streetNo) {
        GlobeAtHomeBasePreferences.write(KEY_STREET_NO, streetNo);
    }

    public static String getStreetNo() {
        return GlobeAtHomeBasePreferences.readString(KEY_STREET_NO);
    }

    public static void saveBuildingName(String buildingName) {
        GlobeAtHomeBasePreferences.write(KEY_BUILDING_NAME, buildingName);
    }

    public static String getBuildingName() {
        return GlobeAtHomeBasePreferences.readString(KEY_BUILDING_NAME);
    }

    public static void saveStreetName(String streetName) {
        GlobeAtHomeBasePreferences.write(KEY_STREET_NAME, streetName);
    }

    public static String getStreetName() {
        return GlobeAtHomeBasePreferences.readString(KEY_STREET_NAME);
    }

    public static void saveCity(String city) {
        GlobeAtHomeBasePreferences.write(KEY_CITY, city);
    }

    public static String getCity() {
        return GlobeAtHomeBasePreferences.readString(KEY_CITY);
    }

    /**
     * The city index is stored as a String, unlike the int read by getCityIndexPosition. Callers
     * must use the matching type for each key.
     */
    public static void saveCityIndex(String cityIndex) {
        GlobeAtHomeBasePreferences.write(KEY_CITY_INDEX, cityIndex);
    }

    public static String getCityIndex() {
        return GlobeAtHomeBasePreferences.readString(KEY_CITY_INDEX);
    }

    public static void saveCityIndexPosition(int cityIndexPosition) {
        GlobeAtHomeBasePreferences.write(KEY_CITY_INDEX_POSITION, cityIndexPosition);
    }

    public static int getCityIndexPosition() {
        return GlobeAtHomeBasePreferences.readInt(KEY_CITY_INDEX_POSITION);
    }

    public static void saveBrgy(String brgy) {
        GlobeAtHomeBasePreferences.write(KEY_BRGY, brgy);
    }

    public static String getBrgy() {
        return GlobeAtHomeBasePreferences.readString(KEY_BRGY);
    }

    /**
     * Same split as the city: the brgy index is a String here, and its position is an int in
     * saveBrgyIndexPosition.
     */
    public static void saveBrgyIndex(String brgyIndex) {
        GlobeAtHomeBasePreferences.write(KEY_BRGY_INDEX, brgyIndex);
    }

    public static String getBrgyIndex() {
        return GlobeAtHomeBasePreferences.readString(KEY_BRGY_INDEX);
    }

    public static void saveBrgyIndexPosition(int brgyIndexPosition) {
        GlobeAtHomeBasePreferences.write(KEY_BRGY_INDEX_POSITION, brgyIndexPosition);
    }

    public static int getBrgyIndexPosition() {
        return GlobeAtHomeBasePreferences.readInt(KEY_BRGY_INDEX_POSITION);
    }

    /**
     * The province index is a String, while saveProvinceIndexPosition below stores the position as
     * an int under another key.
     */
    public static void saveProvinceIndex(String provinceIndex) {
        GlobeAtHomeBasePreferences.write(KEY_PROVINCE_INDEX, provinceIndex);
    }

    public static void saveProvinceIndexPosition(int index) {
        GlobeAtHomeBasePreferences.write(KEY_PROVINCE_INDEX_POSITION, index);
    }

    public static String getProvinceIndex() {
        return GlobeAtHomeBasePreferences.readString(KEY_PROVINCE_INDEX);
    }

    public static int getProvinceIndexPosition() {
        return GlobeAtHomeBasePreferences.readInt(KEY_PROVINCE_INDEX_POSITION);
    }

    public static void saveProvince(String province) {
        GlobeAtHomeBasePreferences.write(KEY_PROVINCE, province);
    }

    public static String getProvince() {
        return GlobeAtHomeBasePreferences.readString(KEY_PROVINCE);
    }

    /**
     * The zip code is kept as text, so leading zeros are kept as entered.
     */
    public static void saveZipCode(String zipCode) {
        GlobeAtHomeBasePreferences.write(KEY_ZIP_CODE, zipCode);
    }

    public static String getZipCode() {
        return GlobeAtHomeBasePreferences.readString(KEY_ZIP_CODE);
    }

    public static void saveCountryName(String countryName) {
        GlobeAtHomeBasePreferences.write(KEY_COUNTRY_NAME, countryName);
    }

    public static String getCountryName() {
        return GlobeAtHomeBasePreferences.readString(KEY_COUNTRY_NAME);
    }

    /**
     * The landline is not part of any completeness check, so it may stay empty without blocking
     * checkIfAllComplete.
     */
    public static void saveLandline(String ladlineNumber) {
        GlobeAtHomeBasePreferences.write(KEY_LANDLINE_NUMBER, ladlineNumber);
    }

    public static String getLandline() {
        return GlobeAtHomeBasePreferences.readString(KEY_LANDLINE_NUMBER);
    }

    /**
     * Returns true only when all six fields read back with at least one character. The test is on
     * length, not trimmed content, so a value of " " counts as filled. Each getter must return
     * non-null, because length() on null throws a NullPointerException. The && chain stops at the
     * first empty field. Middle name, nickname, suffix and landline are not required.
     */
    public static boolean checkIfBus1Complete() {
        return (getFirstName().length() > 0
            && getLastName().length() > 0
            && getMobileNo().length() > 0
            && getEmail().length() > 0
            && getCompanyPosition().length() > 0
            && getDepartment().length() > 0)
            ? true
            : false;
    }

    /**
     * Needs the business name, industry text and employee count text. The matching index values
     * and _OBJECT strings are not consulted, so a saved index alone does not satisfy this check.
     */
    public static boolean checkIfBus2Complete() {
        return (getBusinessName().length() > 0
            && getIndustry().length() > 0
            && getNoOfEmployees().length() > 0)
            ? true
            : false;
    }

    /**
     * Building name, city, brgy and zip code are required. Unit number, street number, street
     * name, province and country are not. For example, building "A", city "B", brgy "" and zip
     * "1000" gives false at the brgy test.
     */
    public static boolean checkIfBus3Complete() {
        return (getBuildingName().length() > 0
            && getCity().length() > 0
            && getBrgy().length() > 0
            && getZipCode().length() > 0)
            ? true
            : false;
    }

    /**
     * Evaluates left to right with short-circuiting, so when step one is incomplete the fields for
     * steps two and three are never read.
     */
    public static boolean checkIfAllComplete() {
        return (checkIfBus1Complete()
            && checkIfBus2Complete()
            && checkIfBus3Complete())
            ? true
            : false;
    }

    /**
     * Stores the edit mode flag. It is read back through getKeyEditMode, whose name differs from
     * this setter's.
     */
    public static void saveEditMode(boolean editMode) {
        GlobeAtHomeBasePreferences.write(KEY_EDIT_MODE, editMode);
    }

    public static boolean getKeyEditMode() {
        return GlobeAtHomeBasePreferences.readBool(KEY_EDIT_MODE);
    }

    /**
     * Stores the consent choice as a boolean. No check in this class depends on it.
     */
    public static void saveKYCDataConsent(boolean dataConsent) {
        GlobeAtHomeBasePreferences.write(KEY_KYC_DATA_CONSENT, dataConsent);
    }

    public static boolean getKYCDataConsent() {
        return GlobeAtHomeBasePreferences.readBool(KEY_KYC_DATA_CONSENT);
    }

    public static void saveKYCPromotionalUpdates(boolean promotionalUpdates) {
        GlobeAtHomeBasePreferences.write(KEY_KYC_PROMOTIONAL_UPDATES, promotionalUpdates);
    }

    public static boolean getKYCPromotionalUpdates() {
        return GlobeAtHomeBasePreferences.readBool(KEY_KYC_PROMOTIONAL_UPDATES);
    }

    /**
     * Written under KEY_HAS_AVAIL_REWARD, the key read by getHasAvailKYC.
     */
    public static void saveHasAvailKYC(boolean hasAvailKYC) {
        GlobeAtHomeBasePreferences.write(KEY_HAS_AVAIL_REWARD, hasAvailKYC);
    }

    public static boolean getHasAvailKYC() {
        return GlobeAtHomeBasePreferences.readBool(KEY_HAS_AVAIL_REWARD);
    }

    public static void saveCompanyPositionObject(String companyPositionObject) {
        GlobeAtHomeBasePreferences.write(KEY_COMPANY_POSITION_OBJECT, companyPositionObject);
    }

    public static String getCompanyPositionObject() {
        return GlobeAtHomeBasePreferences.readString(KEY_COMPANY_POSITION_OBJECT);
    }

    public static void saveDepartmentObject(String departmentObject) {
        GlobeAtHomeBasePreferences.write(KEY_DEPARTMENT_OBJECT, departmentObject);
    }

    public static String getDepartmentObject() {
        return GlobeAtHomeBasePreferences.readString(KEY_DEPARTMENT_OBJECT);
    }

    public static void saveIndustryObject(String industryObject) {
        GlobeAtHomeBasePreferences.write(KEY_INDUSTRY_OBJECT, industryObject);
    }

    public static String getIndustryObject() {
        return GlobeAtHomeBasePreferences.readString(KEY_INDUSTRY_OBJECT);
    }

    /**
     * Keeps the retrieve-error text as given, replacing any earlier value.
     */
    public static void saveKYCRetrieveError(String kycRetrieveError) {
        GlobeAtHomeBasePreferences.write(KEY_KYC_RETRIEVE_ERROR, kycRetrieveError);
    }

    public static String getKYCRetrieveError() {
        return GlobeAtHomeBasePreferences.readString(KEY_KYC_RETRIEVE_ERROR);
    }

    /**
     * Stamps the status with the current time in whole epoch seconds, using the threeten Instant.
     * This overload overwrites whatever status and stamp were stored. A later two-argument call
     * replaces it only with a strictly greater second value.
     */
    public static void saveKYCStatus(int kycStatus) {
        GlobeAtHomeBasePreferences.write(KEY_KYC_SET_STATUS, kycStatus);
        GlobeAtHomeBasePreferences.write(KEY_KYC_EPOCH_TIME, Instant.now().getEpochSecond());
    }

    /**
     * epochTime must be in epoch seconds to compare meaningfully with stamps from the one-argument
     * overload. The test is strict: with a stored stamp of 1000, epochTime 1000 is ignored, while
     * 1001 writes both the status and the new stamp.
     */
    public static void saveKYCStatus(int kycStatus, long epochTime) {
        // Ignore if more recent KYC Status has already been set
        if (GlobeAtHomeBasePreferences.readLong(KEY_KYC_EPOCH_TIME) < epochTime) {
            // Status and stamp are written together, so the stamp matches the status it was
            // accepted with.
            GlobeAtHomeBasePreferences.write(KEY_KYC_SET_STATUS, kycStatus);
            GlobeAtHomeBasePreferences.write(KEY_KYC_EPOCH_TIME, epochTime);
            return;
        }
    }

    /**
     * A status of 0 matches none of the five codes, so it is reported as KYC_STATUS_NO_INFO_YET.
     * Any other int read back is returned unchecked, even one outside 1900 to 1904.
     */
    public static int getKYCStatus() {
        int status = GlobeAtHomeBasePreferences.readInt(KEY_KYC_SET_STATUS);
        return status == 0 ? KYC_STATUS_NO_INFO_YET : status;
    }

    /**
     * Pairs with getKycFirstTimeRequestSent through the same key, despite the different method
     * names.
     */
    public static void saveKycFirstTimeRequestSentsave(boolean kycFirstTimeRequestSentsave) {
        GlobeAtHomeBasePreferences.write(KEY_KYC_FIRST_TIME_REQUEST_SENT, kycFirstTimeRequestSentsave);
    }

    public static boolean getKycFirstTimeRequestSent() {
        return GlobeAtHomeBasePreferences.readBool(KEY_KYC_FIRST_TIME_REQUEST_SENT);
    }

    /**
     * Stores the visited flag as a boolean; getHackVisited reads the same key back.
     */
    public static void saveHackVisited(boolean hackVisited) {
        GlobeAtHomeBasePreferences.write(KEY_HACK_VISITED, hackVisited);
    }

    public static boolean getHackVisited() {
        return GlobeAtHomeBasePreferences.readBool(KEY_HACK_VISITED);
    }

    /**
     * Returns an Android color resource id for a status code. NO_INFO_YET, INCOMPLETE and RETRY
     * all map to bb_red, VERIFIED to bb_green and TO_VERIFY to bb_dark_orange. Any other code
     * returns 0, which is not a valid resource id, so it must not be passed to a resource lookup
     * as a color.
     */
    public static int getKYCStatusColor(int statusParam) {
        switch (statusParam) {
            case KYCPrefs.KYC_STATUS_NO_INFO_YET:
                return R.color.bb_red;
            case KYCPrefs.KYC_STATUS_VERIFIED:
                return R.color.bb_green;
            case KYCPrefs.KYC_STATUS_INCOMPLETE:
                return R.color.bb_red;
            case KYCPrefs.KYC_STATUS_TO_VERIFY:
                return R.color.bb_dark_orange;
            case KYCPrefs.KYC_STATUS_RETRY:
                return R.color.bb_red;
            default:
                return 0;
        }
    }

    /**
     * Returns a fixed uppercase English label for each of the five codes, not a localized
     * resource. Any other code returns an empty label.
     */
    public static String getKYCStatusString(int statusParam) {
        switch (statusParam) {
            case KYCPrefs.KYC_STATUS_NO_INFO_YET:
                return "NO INFO YET";
            case KYCPrefs.KYC_STATUS_VERIFIED:
                return "VERIFIED";
            case KYCPrefs.KYC_STATUS_INCOMPLETE:
                return "INCOMPLETE";
            case KYCPrefs.KYC_STATUS_TO_VERIFY:
                return "TO VERIFY";
            case KYCPrefs.KYC_STATUS_RETRY:
                return "RETRY";
            default:
                return "";
        }
    }
}
