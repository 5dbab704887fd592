/*
 * Static helpers that keep per-account login state in the shared base preferences class, building
 * each key from an account or customer ID, an underscore and a fixed name, so several accounts
 * keep separate client IDs, device IDs, tokens and registration flags. Each getter and setter pair
 * uses the same composed key, so the ID passed when writing must match the one used when reading.
 * Expiry values are stored as absolute epoch milliseconds rather than the seconds-from-now the
 * caller passes in, moved one minute earlier so a token counts as expired a little before it
 * really lapses.
 */
package ph.com.talribex.mybusiness.prefs;

import java.util.Date;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;

public final class UserPrefs {

  private static final long EXPIRY_BUFFER_MILLIS = 60000;
  private static final long MILLIS_IN_SEC = 1000;

  public static final String KEY_ACCESS_TOKEN = "pref_access_token";
  public static final String KEY_EXPIRES_IN = "pref_expires_in";
  public static final String KEY_CLIENT_ID = "pref_client_id";
  public static final String KEY_DEV_ID = "pref_dev_id";

  private static final String KEY_DONE_REGISTER_DEVICE = "pref_done_register_device_v2";
  private static final String KEY_HAS_DEVID = "pref_has_devid";

  private UserPrefs() {
  }

  public static void setDoneRegisterDevice(String accntNo, boolean confirmed) {
    // The key is the account number, an underscore, then the flag name, so each account has its
    // own registration flag.
    GlobeAtHomeBasePreferences.write(accntNo + "_" + KEY_DONE_REGISTER_DEVICE, confirmed);
  }

  public static boolean isDoneRegisterDevice(String accntNo) {
    return GlobeAtHomeBasePreferences.readBool(accntNo + "_" + KEY_DONE_REGISTER_DEVICE);
  }

  public static boolean hasDevIDAndClientID(String accntNo) {
    // The result is true only when neither stored ID equals the empty string; one missing ID is
    // enough to give false.
    boolean hasClientId = !getClientIdByCustomerID(accntNo).equals("");
    boolean hasDevId = !getDevIdByCustomerID(accntNo).equals("");

    return hasClientId && hasDevId;
  }

  public static void setClientIdByCustomerID(String customerID, String clientID) {
    GlobeAtHomeBasePreferences.write(customerID + "_pref_client_id", clientID);
  }

  public static String getClientIdByCustomerID(String customerID) {
    return GlobeAtHomeBasePreferences.readString(customerID + "_pref_client_id");
  }

  public static void setDevIdByCustomerID(String customerID, String devID) {
    GlobeAtHomeBasePreferences.write(customerID + "_pref_dev_id", devID);
  }

  public static String getDevIdByCustomerID(String customerID) {
    return GlobeAtHomeBasePreferences.readString(customerID + "_pref_dev_id");
  }

  public static void setAccessToken(String customerID , String accessToken, long expiresIn) {
    GlobeAtHomeBasePreferences.write(customerID + "_pref_access_token", accessToken);
    // The token is stored under the per-customer key, but the expiry goes to AccessTokenPrefs
    // without the customer prefix. Example: expiresIn 3600 gives now + 3,600,000 − 60,000 ms,
    // which is 59 minutes from now.
    AccessTokenPrefs.saveAccessTokenExpiry(new Date().getTime() + (expiresIn * MILLIS_IN_SEC) - EXPIRY_BUFFER_MILLIS);
  }

  public static String getAccessToken(String customerID) {
    return GlobeAtHomeBasePreferences.readString(customerID + "_pref_access_token");
  }

  public static long getExpiresIn(String customerID) {
    // Returns the absolute epoch-millisecond time written by setExpiresIn, not a duration.
    return GlobeAtHomeBasePreferences.readLong(customerID + "_pref_expires_in");
  }

  public static void setExpiresIn(String customerID, long expiresIn) {
    // Uses the same formula as setAccessToken: 3600 seconds becomes now plus 3,540,000 ms.
    GlobeAtHomeBasePreferences.write(customerID + "_pref_expires_in",
            new Date().getTime() + (expiresIn * MILLIS_IN_SEC) - EXPIRY_BUFFER_MILLIS);
  }
}
