/*
 * Static accessors over key-value preference storage for the access token and its expiry, the API
 * client id and secret, modem login values, a pending payment's details and a list of MSISDNs.
 * Every write goes through GlobeAtHomeBasePreferences under a private key, and most getters read
 * the same key back. Token and expiry reads instead go through UserPrefs, keyed by a user id that
 * defaults to LoginStatePrefs' current user. The class keeps no state of its own, so each call
 * reads or writes storage directly, and list values are flattened into one comma-joined string.
 */
package ph.com.talribex.mybusiness.http.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

/**
 * AccessToken SharedPreferences.
 */
public class AccessTokenPrefs {

    private static final String KEY_ACCESS_TOKEN = "pref_token_id";
    private static final String KEY_ADYEN_TOKEN = "pref_adyen_token";
    private static final String KEY_PAYMENT_EMAIL = "pref_payment_email";
    private static final String KEY_PAYMENT_PROMO_TYPE = "pref_payment_promo_type";
    private static final String KEY_PAYMENT_PROMO = "pref_payment_promo";
    private static final String KEY_PAYMENT_PROMO_CODE = "pref_payment_promo_code";
    private static final String KEY_PAYMENT_AMOUNT = "pref_payment_amount";
    private static final String KEY_PAYMENT_TOTAL_AMOUNT = "pref_payment_total_amount";
    private static final String KEY_PAYMENT_SESSION = "pref_payment_session";
    private static final String KEY_PAYMENT_METHOD = "pref_payment_method";
    private static final String KEY_ADYEN_RETURN_URL = "pref_adyen_return_url";
    private static final String KEY_TOKEN_PAYMENT_ID = "pref_token_payment_id";
    private static final String KEY_MODEM_USE = "pref_key_modem_use";
    private static final String KEY_MODEM_PAS = "pref_key_modem_pas";
    private static final String KEY_CONVENIENCE_FEE = "pref_convenience_fee";
    private static final String KEY_CONVENIENCE_ENABLED = "pref_convenience_enabled";
    private static final String KEY_MULTIPLE_ACCOUNTS_BRANCH_COUNT = "pref_multiple_accounts_branch_count";
    private static final String KEY_ACCESS_TOKEN_TIMESTAMP = "access_token_expiry";
    private static final String KEY_CLIENT_ID = "pref_client_id";
    private static final String KEY_CLIENT_SECRET = "pref_client_secret";
    private static final String TEMP_CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String TEMP_CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private static final String KEY_MSISDN_LIST = "pref_msisdn_list";
    private static final String KEY_MSISDN_NICKNAME = "pref_msisdn_nickname";


    //Promo Types
    public static final String PROMO_REGULAR = "promo_regular";
    public static final String PROMO_TACKON = "promo_tackon";

    private static final long EXPIRY_BUFFER_MILLIS = 60000;

    /**
     * expiresIn is in seconds and is scaled to milliseconds. For example, expiresIn 3600 stores
     * now plus 3,540,000 ms, which is 59 minutes. Any expiresIn under 60 stores a time already in
     * the past, so the token counts as expired at once.
     */
    public static void saveAccessToken(String accessToken, long expiresIn) {
        //The expire date has a buffer of 60 sec. subtracted to prevent expiry of the access token on hand.
        saveAccessTokenExpiry(new Date().getTime() + (expiresIn*1000 - EXPIRY_BUFFER_MILLIS));
        // The token goes to a shared preference key, but getAccessToken reads through UserPrefs by
        // user id, not from this key.
        GlobeAtHomeBasePreferences.write(KEY_ACCESS_TOKEN, accessToken);
    }

    /**
     * Looks up the token of whichever user LoginStatePrefs currently reports as logged in.
     */
    public static String getAccessToken() {
        return UserPrefs.getAccessToken(LoginStatePrefs.getCurrentUserId());
    }

    /**
     * AuthenticationByCustomerInterceptor uses this overload to put a given customer's token in
     * the Authorization header.
     */
    public static String getAccessToken(String uuid) {
        return UserPrefs.getAccessToken(uuid);
    }

    /**
     * Stores an absolute epoch-millisecond time as given; saveAccessToken passes a value that
     * already has the buffer subtracted.
     */
    public static void saveAccessTokenExpiry(long timestamp) {
        GlobeAtHomeBasePreferences.write(KEY_ACCESS_TOKEN_TIMESTAMP, timestamp);
    }

    /**
     * Reads the expiry from UserPrefs for the given user rather than from the key
     * saveAccessTokenExpiry writes.
     */
    public static long readAccessTokenExpiry(String uuid) {
        return UserPrefs.getExpiresIn(uuid);
    }

    public static long readAccessTokenExpiry() {
        return UserPrefs.getExpiresIn(LoginStatePrefs.getCurrentUserId());
    }

    /**
     * The comparison is strict, so at exactly the stored millisecond the token still counts as
     * valid and it expires one millisecond later.
     */
    public static boolean isAccessTokenExpired(String uuid) {
        return new Date().getTime() > readAccessTokenExpiry(uuid);
    }

    public static boolean isAccessTokenExpired() {
        return new Date().getTime() > readAccessTokenExpiry();
    }

    public static void saveClientId(String clientId) {
        GlobeAtHomeBasePreferences.write(KEY_CLIENT_ID, clientId);
    }

    /**
     * An empty stored value yields TEMP_CLIENT_ID instead of an empty string.
     */
    public static String getClientId() {
        String clientId = GlobeAtHomeBasePreferences.readString(KEY_CLIENT_ID);
        if(clientId.equalsIgnoreCase("") || clientId.length() == 0) return TEMP_CLIENT_ID;
        return clientId;
    }

    public static void saveClientSecret(String clientSecret) {
        GlobeAtHomeBasePreferences.write(KEY_CLIENT_SECRET, clientSecret);
    }

    /**
     * Same fallback as getClientId: an empty stored secret yields TEMP_CLIENT_SECRET.
     */
    public static String getClientSecret() {
        String clientSecret = GlobeAtHomeBasePreferences.readString(KEY_CLIENT_SECRET);
        if(clientSecret.equalsIgnoreCase("") || clientSecret.length() == 0) return TEMP_CLIENT_SECRET;
        return clientSecret;
    }

    public static void saveModPas(String password) {
        GlobeAtHomeBasePreferences.write(KEY_MODEM_PAS, password);
    }

    public static String getModPas() {
        return GlobeAtHomeBasePreferences.readString(KEY_MODEM_PAS);
    }

    public static void saveModUse(String use) {
        GlobeAtHomeBasePreferences.write(KEY_MODEM_USE, use);
    }

    public static String getModUse() {
        return GlobeAtHomeBasePreferences.readString(KEY_MODEM_USE);
    }

    /**
     * The fee is unboxed before writing, so passing null throws a NullPointerException.
     */
    public static void saveConvenienceFee(Float fee) { GlobeAtHomeBasePreferences.write(KEY_CONVENIENCE_FEE, fee.floatValue()); }

    /**
     * The stored fee is returned only while the enabled flag equals exactly 1. For example, a fee
     * of 15.0 with the flag at 0 or 2 returns 0f, while the fee stays stored for later.
     */
    public static Float getConvenienceFee() {
        float convenience = GlobeAtHomeBasePreferences.readFloat(KEY_CONVENIENCE_FEE);
        if(getConvenienceEnabled() == 1) return convenience;
        else return 0f;
    }

    public static void saveConvenienceEnabled(int value) { GlobeAtHomeBasePreferences.write(KEY_CONVENIENCE_ENABLED, value); }

    /**
     * Returns the raw integer; getConvenienceFee treats only the value 1 as enabled.
     */
    public static int getConvenienceEnabled() { return GlobeAtHomeBasePreferences.readInt(KEY_CONVENIENCE_ENABLED); }

    public static void saveAdyenSDKToken(String token) {
        GlobeAtHomeBasePreferences.write(KEY_ADYEN_TOKEN, token);
    }

    public static String getAdyenSDKToken() {
        return GlobeAtHomeBasePreferences.readString(KEY_ADYEN_TOKEN);
    }

    public static void saveAdyenReturnURL(String returnURL) {
        GlobeAtHomeBasePreferences.write(KEY_ADYEN_RETURN_URL, returnURL);
    }

    public static String getAdyenReturnURL() {
        return GlobeAtHomeBasePreferences.readString(KEY_ADYEN_RETURN_URL);
    }

    public static void saveTokenPaymentID(String tokenPaymentID) { GlobeAtHomeBasePreferences.write(KEY_TOKEN_PAYMENT_ID, tokenPaymentID); }

    public static String getTokenPaymentId() {
        return GlobeAtHomeBasePreferences.readString(KEY_TOKEN_PAYMENT_ID);
    }

    public static void savePaymentSession(String paymentSession) {
        GlobeAtHomeBasePreferences.write(KEY_PAYMENT_SESSION, paymentSession);
    }

    public static String getPaymentSessions() {
        return GlobeAtHomeBasePreferences.readString(KEY_PAYMENT_SESSION);
    }

    public static void savePaymentEmail(String email) {
        GlobeAtHomeBasePreferences.write(KEY_PAYMENT_EMAIL, email);
    }

    public static String getKeyPaymentEmail() {
        return GlobeAtHomeBasePreferences.readString(KEY_PAYMENT_EMAIL);
    }

    public static void savePaymentPromoType(String promoType) {
        GlobeAtHomeBasePreferences.write(KEY_PAYMENT_PROMO_TYPE, promoType);
    }

    public static String getKeyPaymentPromoType() {
        return GlobeAtHomeBasePreferences.readString(KEY_PAYMENT_PROMO_TYPE);
    }

    public static void savePaymentPromo(String promo) {
        GlobeAtHomeBasePreferences.write(KEY_PAYMENT_PROMO, promo);
    }

    public static String getKeyPaymentPromo() {
        return GlobeAtHomeBasePreferences.readString(KEY_PAYMENT_PROMO);
    }

    public static void savePaymentPromoCode(String code) {
        GlobeAtHomeBasePreferences.write(KEY_PAYMENT_PROMO_CODE, code);
    }

    public static String getKeyPaymentPromoCode() {
        return GlobeAtHomeBasePreferences.readString(KEY_PAYMENT_PROMO_CODE);
    }

    public static void savePaymentAmount(float amount) {
        GlobeAtHomeBasePreferences.write(KEY_PAYMENT_AMOUNT, amount);
    }

    public static float getPaymentAmount() {
        return GlobeAtHomeBasePreferences.readFloat(KEY_PAYMENT_AMOUNT);
    }

    /**
     * Stored as a long under its own key; nothing in this class derives it from the MSISDN list.
     */
    public static void saveMultipleAccountsBranchCount(long multipleAccountsBranchCount) {
        GlobeAtHomeBasePreferences.write(KEY_MULTIPLE_ACCOUNTS_BRANCH_COUNT, multipleAccountsBranchCount);
    }

    public static long getMultipleAccountsBranchCount() {
        return GlobeAtHomeBasePreferences.readLong(KEY_MULTIPLE_ACCOUNTS_BRANCH_COUNT);
    }

    /**
     * The total is stored separately from the payment amount; this class does not compute either
     * one from the other.
     */
    public static void savePaymentTotalAmount(float amount) {
        GlobeAtHomeBasePreferences.write(KEY_PAYMENT_TOTAL_AMOUNT, amount);
    }

    public static float getPaymentTotalAmount() {
        return GlobeAtHomeBasePreferences.readFloat(KEY_PAYMENT_TOTAL_AMOUNT);
    }

    public static void savePaymentMethod(String method) {
        GlobeAtHomeBasePreferences.write(KEY_PAYMENT_METHOD, method);
    }

    public static String getPaymentMethod() {
        return GlobeAtHomeBasePreferences.readString(KEY_PAYMENT_METHOD);
    }

    /**
     * The list becomes one string, so ["0917", "0918"] is stored as "0917,0918". Any element that
     * contains a comma is split into two elements when read back.
     */
    public static void saveMSISDNList(ArrayList<String> msisdn) {
        GlobeAtHomeBasePreferences.write(KEY_MSISDN_LIST, TextUtils.join(",", msisdn));
    }

    public static void saveMSISDNNickname(ArrayList<String> msisdn) {
        GlobeAtHomeBasePreferences.write(KEY_MSISDN_NICKNAME, TextUtils.join(",", msisdn));
    }

    /**
     * The split pattern drops whitespace around each comma. An empty stored string gives a
     * one-element list holding "", never an empty list, and trailing empty entries such as in
     * "a,," are discarded.
     */
    public static ArrayList<String> getMSISDNNickname() {
        return new ArrayList<String>(Arrays.asList(GlobeAtHomeBasePreferences.readString(KEY_MSISDN_NICKNAME).split("\\s*,\\s*")));
    }

    /**
     * Each call reads and splits storage again, so the returned list is a fresh copy that does not
     * reflect later saves.
     */
    public static ArrayList<String> getMSISDNList() {
        return new ArrayList<String>(Arrays.asList(GlobeAtHomeBasePreferences.readString(KEY_MSISDN_LIST).split("\\s*,\\s*")));
    }

    /**
     * The list counts as multiple accounts when it has more than one entry, or when its single
     * entry is non-empty and differs, ignoring case, from the current user's account number. For
     * example, ["0918"] with account "0917" gives true, ["0917"] gives false, and [""] gives
     * false.
     */
    public static boolean isMultipleAccounts() {
        // The log line runs before the checks and performs its own user lookup and list read,
        // which repeat in the branches below.
        Log.e("isMultipleAccounts" + getMSISDNList().size(), AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountNum() + " x " + getMSISDNList().get(0));
        if(getMSISDNList().size() > 1) return true;
        else if(getMSISDNList().get(0).length() > 0 && !AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountNum().equalsIgnoreCase(getMSISDNList().get(0))) return true;
        else return false;
    }

}
