/*
 * Integer result codes for OTP checks, plan upgrades and verification limits; every value is
 * distinct, so callers can switch on them.
 */
package ph.com.talribex.mybusiness.constants;

public class ErrorCode {

    public static final int INVALID_OTP = 403;
    public static final int EXPIRED_OTP = 405;
    public static final int UPGRADE_PLAN = 508;

    public static final int EXHAUST_VERIFICATION = 550;
    public static final int EXHAUST_VERIFICATION_ALL = 551;
    public static final int NOMINATION_ALREADY_VERIFIED = 552;
    public static final int MAX_DAILY_RETRIES_REACHED = 553;

    private ErrorCode() {
    }
}
