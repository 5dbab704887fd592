/*
 * Declares three constants naming verification mediums: email, mobile number and security
 * question.
 */
package ph.com.talribex.mybusiness.login.util;

public enum VerificationMedium {
    EMAIL,
    MOBILE_NO,
    SECURITY_QUESTION
}
