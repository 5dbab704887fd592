/*
 * Retry limits for each verification channel, plus a hold period of 24 whose constant name gives
 * it in hours.
 */
package ph.com.talribex.mybusiness.constants;

public class Verification {

    public static final int MAX_SECURITY_VER_RETRY = 3;
    public static final int MAX_SMS_VER_RETRY = 6;
    public static final int MAX_EMAIL_VER_RETRY = 6;
    public static final int HOLD_VER_DURATION_HOURS = 24;

    private Verification() {
    }
}
