package ph.com.talribex.mybusiness.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Static checks on user input and server values. Every method accepts null.
 */
public final class ValidationUtils {

    /**
     * Letters (any alphabet, ñ included) with inner spaces, dots, hyphens and apostrophes, as in
     * "Ma. Cristina", "dela Cruz-Santos", "Jr.". It must start with a letter.
     */
    private static final Pattern LETTER_NAME = Pattern.compile("^\\p{L}[\\p{L} .'\\-]*$");

    /**
     * A mobile number as typed or as stored: "09XXXXXXXXX" (11 digits) or "9XXXXXXXXX" (10 digits).
     */
    private static final Pattern MOBILE_NUMBER = Pattern.compile("^0?9\\d{9}$");

    private ValidationUtils() {
    }

    /**
     * Null, "" and whitespace-only text (OtpEdittext writes " " for a cleared field) count as
     * empty.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Like isEmpty, but whitespace counts as content: only null and "" are empty.
     */
    public static boolean isEmptyNoTrim(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidLetterName(String name) {
        return !isEmpty(name) && LETTER_NAME.matcher(name.trim()).matches();
    }

    public static boolean isValidMobileNumber(String mobileNumber) {
        return !isEmpty(mobileNumber) && MOBILE_NUMBER.matcher(mobileNumber.trim()).matches();
    }
}
