/*
 * Stores verification-flow state per customer, such as the verified flag, the current OTP, a
 * transaction ID, retry data for each OTP route, and modem details. Each key is the constant name,
 * an underscore, then the ID, which is the reverse of the order used in UserPrefs. The verified
 * flag is reached through instance methods, so callers need a VerifPrefs object for it, while
 * every other value uses static methods. clearVerifPrefs resets only the OTP and the transaction
 * ID and leaves the retry data, modem details and verified flag as they are.
 */
package ph.com.talribex.mybusiness.prefs;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;

public class VerifPrefs {

  private static final String KEY_ACCNT_VERIFIED = "pref_is_account_verified";
  private static final String KEY_OTP = "pref_sms_otp";
  private static final String KEY_TRANSACTION_ID = "pref_key_transaction_id";
  private static final String KEY_OTP_RETRY_SMS = "pref_sms_otp_retry";
  private static final String KEY_OTP_RETRY_EMAIL = "pref_email_otp_retry";
  private static final String KEY_OTP_RETRY_SEC_QUESTION = "pref_security_question_otp_retry";
  private static final String KEY_MODEM_TYPE = "pref_modem_type";
  private static final String KEY_MODEM_IP = "prefs_modem_ip";

  public VerifPrefs() {
    super();
  }

  public void setIsAccountVerified(String accntNo, boolean isVerified) {
    // The key holds the account number, so each account has its own verified flag.
    GlobeAtHomeBasePreferences.write(KEY_ACCNT_VERIFIED + "_" + accntNo, isVerified);
  }

  public boolean isAccountVerified(String accntNo) {
    return GlobeAtHomeBasePreferences.readBool(KEY_ACCNT_VERIFIED + "_" + accntNo);
  }

  public static void saveOtpRetrySms(String customerId, String data) {
    // Retry data is stored as a plain string and is not parsed here.
    GlobeAtHomeBasePreferences.write(KEY_OTP_RETRY_SMS + "_" + customerId, data);
  }

  public static String getOtpRetrySms(String customerId) {
    return GlobeAtHomeBasePreferences.readString(KEY_OTP_RETRY_SMS + "_" + customerId);
  }

  public static void saveOtpRetryEmail(String customerId, String data) {
    GlobeAtHomeBasePreferences.write(KEY_OTP_RETRY_EMAIL + "_" + customerId, data);
  }

  public static String getOtpRetryEmail(String customerId) {
    return GlobeAtHomeBasePreferences.readString(KEY_OTP_RETRY_EMAIL + "_" + customerId);
  }

  public static void saveOtpRetrySecQuestion(String customerId, String data) {
    GlobeAtHomeBasePreferences.write(KEY_OTP_RETRY_SEC_QUESTION + "_" + customerId, data);
  }

  public static void saveOtp(String customerId, String data) {
    GlobeAtHomeBasePreferences.write(KEY_OTP + "_" + customerId, data);
  }

  public static String getOtp(String customerId) {
    return GlobeAtHomeBasePreferences.readString(KEY_OTP + "_" + customerId);
  }

  public static String getOtpRetrySecQuestion(String customerId) {
    return GlobeAtHomeBasePreferences.readString(KEY_OTP_RETRY_SEC_QUESTION + "_" + customerId);
  }
  public static String getTransactionId(String customerId) {
    return GlobeAtHomeBasePreferences.readString(KEY_TRANSACTION_ID + "_" + customerId);
  }

  public static void saveTransactionId(String customerId, String data) {
    GlobeAtHomeBasePreferences.write(KEY_TRANSACTION_ID + "_" + customerId, data);
  }

  public static String getModemType(String customerId) {
    return GlobeAtHomeBasePreferences.readString(KEY_MODEM_TYPE + "_" + customerId);
  }

  public static void saveModemType(String customerId, String data) {
    GlobeAtHomeBasePreferences.write(KEY_MODEM_TYPE + "_" + customerId, data);
  }

  public static String getModemIp(String customerId) {
    return GlobeAtHomeBasePreferences.readString(KEY_MODEM_IP + "_" + customerId);
  }

  public static void saveModemIp(String customerId, String data) {
    GlobeAtHomeBasePreferences.write(KEY_MODEM_IP + "_" + customerId, data);
  }

  public static void clearVerifPrefs(String customerId) {
    // Writes null over the OTP and transaction ID instead of removing the keys; what a later read
    // returns then depends on how the base class stores null.
    saveOtp(customerId, null);
    saveTransactionId(customerId, null);
  }
}
