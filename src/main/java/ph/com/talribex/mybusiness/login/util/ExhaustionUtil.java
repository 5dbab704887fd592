package ph.com.talribex.mybusiness.login.util;

import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.login.model.VerificationRetry;
import ph.com.talribex.mybusiness.prefs.VerifPrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public final class ExhaustionUtil {
    private static Gson mGson = new Gson();

    private ExhaustionUtil() {
    }

    /**
     * Postpaid counts as exhausted only when email, security questions and SMS all are. A missing
     * email or mobile number counts as exhausted for that medium. Security questions are always
     * checked.
     */
    public static boolean isAllPostpaidVerMediumExhausted(String userId) {
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
        Account user = AccountDao.getUserById(userId);

        // Check if email exists
        boolean hasAny = false;
        try {
            // Intermediary data is consulted first. The stored account is read only when it has no
            // email. Any exception while reading counts as no email.
            if (intermediaryData != null && !ValidationUtils.isEmpty(intermediaryData.getEmail())) {
                hasAny = true;
            } else if (user != null && !ValidationUtils.isEmpty(user.getEmail())) {
                hasAny = true;
            }
        } catch (Exception e) {
            hasAny = false;
        }
        // Short-circuit: with no email on record, isEmailExhausted is never called, so its 24-hour
        // reset and prefs writes do not happen.
        boolean isEmailExhausted = !hasAny || isEmailExhausted(userId);

        // Check if mobile number exists
        hasAny = false;
        try {
            if (intermediaryData != null && !ValidationUtils.isEmpty(intermediaryData.getMobileNumber())) {
                hasAny = true;
            } else if (user != null && !ValidationUtils.isEmpty(user.getMobileNum())) {
                hasAny = true;
            }
        } catch (Exception e) {
            hasAny = false;
        }

        // Security questions are checked before SMS, and later checks are skipped once a medium is available
        boolean isExhausted = isEmailExhausted && isSecurityQuestionsExhausted(userId) && (!hasAny || isSmsExhausted(userId));

        if (isExhausted) {
            // Overwrites all three counters with one shared timestamp, so every medium becomes
            // available again together 24 hours from now.
            alignPostpaidAllExhaustionMediumTimeout(userId);
        }

        return isExhausted;
    }

    /**
     * Prepaid users can only verify by SMS.
     */
    public static boolean isAllPrepaidVerMediumExhausted(String userId) {
        boolean isSmsExhausted = isSmsExhausted(userId);

        if (isSmsExhausted) {
            // While exhausted, each call moves the SMS timestamp to now, so the 24-hour wait
            // restarts from this call.
            VerifPrefs.saveOtpRetrySms(userId, mGson.toJson(new VerificationRetry(System.currentTimeMillis(), 6)));
        }

        return isSmsExhausted;
    }

    /**
     * Sets every medium's error count to its maximum with the current timestamp so all mediums time out together.
     */
    private static void alignPostpaidAllExhaustionMediumTimeout(String userId) {
        try {
            VerifPrefs.saveOtpRetryEmail(userId, mGson.toJson(new VerificationRetry(System.currentTimeMillis(), 6)));
            VerifPrefs.saveOtpRetrySms(userId, mGson.toJson(new VerificationRetry(System.currentTimeMillis(), 6)));
            // Security questions cap at 3 errors, email and SMS at 6, matching the thresholds
            // checked below.
            VerifPrefs.saveOtpRetrySecQuestion(userId, mGson.toJson(new VerificationRetry(System.currentTimeMillis(), 3)));
        } catch (Exception e) {
            Log.e("BBAPP", e.getLocalizedMessage());
        }
    }


    /**
     * Checks if email verification medium is exhausted given the verification error count of a user account and the elapsed number of
     * hours.
     */
    public static boolean isEmailExhaustedWithVerificationRetry(VerificationRetry verificationRetry) {

        // Adds one for the current request. For example, a stored 5 becomes 6 (exhausted), and a
        // stored 4 becomes 5 (not exhausted).
        int retriesErrorCount = verificationRetry.getErrorCount() + 1;

        if (retriesErrorCount < 6) {
            return false;
        }

        // This request reaches the maximum error count (error count + 1)
        if (retriesErrorCount == 6) {
            return true;
        }

        // Check if error count has exceeded maximum error count retries and then check if 24 hours has elapsed
        long lastRetryTimestamp = verificationRetry.getLastRequestTimeStamp();
        long retriesTimestamp = System.currentTimeMillis() - lastRetryTimestamp;

        return hasLapsed(retriesTimestamp, 24);
    }

    /**
     * Checks if email verification medium is exhausted for a user account.
     */
    public static boolean isEmailExhausted(String userId) {
        // Unlike SMS, the +1 means a stored count of 5 already exhausts email. Each getEmailRetry
        // call also writes the record back to prefs.
        if (getEmailRetry(userId).getErrorCount() + 1 >= 6) {
            VerificationRetry retry = getEmailRetry(userId);
            if (hasLapsed(System.currentTimeMillis() - retry.getLastRequestTimeStamp(),
                    24)) {
                // Save the clear email request
                VerifPrefs.saveOtpRetryEmail(userId, mGson.toJson(new VerificationRetry(System.currentTimeMillis(), 0)));
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Checks if SMS OTP verification medium is exhausted for a user account.
     */
    public static boolean isSmsExhausted(String userId) {
        // SMS needs 6 stored errors, with no +1 for the current request.
        if (getSmsRetry(userId).getErrorCount() >= 6) {
            VerificationRetry retry = getSmsRetry(userId);

            if (hasLapsed(System.currentTimeMillis() - retry.getLastRequestTimeStamp(), 24)) {
                // Save the clear sms request
                VerifPrefs.saveOtpRetrySms(userId, mGson.toJson(new VerificationRetry(System.currentTimeMillis(),
                        0)));
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Checks if Security Questions verification medium is exhausted for a user account.
     */
    public static boolean isSecurityQuestionsExhausted(String userId) {
        if (getSecurityQuestionsRetry(userId).getErrorCount() >= 3) {
            VerificationRetry retry = getSecurityQuestionsRetry(userId);
            if (hasLapsed(System.currentTimeMillis() - retry.getLastRequestTimeStamp(), 24)) {
                // Save the clear secq request
                VerifPrefs.saveOtpRetrySecQuestion(userId, mGson.toJson(new VerificationRetry(System.currentTimeMillis(),
                        0)));
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * This is a helper method to get the complete Email OTP details.
     */
    public static VerificationRetry getEmailRetry(String userId) {
        // Fill up the retry details with the json string
        VerificationRetry retry;
        try {
            // Gson returns null for null input, which is replaced by a fresh record. Only
            // NullPointerException is caught, so malformed JSON throws JsonSyntaxException to the
            // caller.
            retry = mGson.fromJson(VerifPrefs.getOtpRetryEmail(userId), VerificationRetry.class);
            if (retry == null) {
                retry = new VerificationRetry(System.currentTimeMillis(), 0);
            }
        } catch (NullPointerException e) {
            retry = new VerificationRetry(System.currentTimeMillis(), 0);
        }
        // Save the email retry details
        VerifPrefs.saveOtpRetryEmail(userId, mGson.toJson(retry));
        return retry;
    }

    /**
     * This is a helper method to get the complete SMS details.
     */
    public static VerificationRetry getSmsRetry(String userId) {
        // Fill up the retry details with the json string
        VerificationRetry retry;
        try {
            retry = mGson.fromJson(VerifPrefs.getOtpRetrySms(userId), VerificationRetry.class);
            if (retry == null) {
                retry = new VerificationRetry(System.currentTimeMillis(), 0);
            }
        } catch (NullPointerException e) {
            retry = new VerificationRetry(System.currentTimeMillis(), 0);
        }
        // Save the sms retry details
        VerifPrefs.saveOtpRetrySms(userId, mGson.toJson(retry));
        return retry;
    }

    /**
     * This is a helper method to get the complete Sec Questions OTP details.
     */
    public static VerificationRetry getSecurityQuestionsRetry(String userId) {
        // Fill up the retry details with the json string
        VerificationRetry retry;
        try {
            retry = mGson.fromJson(VerifPrefs.getOtpRetrySecQuestion(userId), VerificationRetry.class);
            if (retry == null) {
                retry = new VerificationRetry(System.currentTimeMillis(), 0);
            }
        } catch (NullPointerException e) {
            retry = new VerificationRetry(System.currentTimeMillis(), 0);
        }
        // Save the secQ OTP retry details
        VerifPrefs.saveOtpRetrySecQuestion(userId, mGson.toJson(retry));
        return retry;
    }

    /**
     * This checks whether the passed duration (in milliseconds) is already equal to or more than the allowed timeout (in number of hours).
     */
    public static boolean hasLapsed(long duration, int timeout) {
        long actualTimeout = TimeUnit.HOURS.toMillis(timeout);
        // For example, 24 hours is 86,400,000 ms. Equality counts as lapsed, and a negative
        // duration never does.
        return duration >= actualTimeout;
    }
}
