// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.card;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks what the shopper types: a card number by its length and Luhn check digit, an expiry date
 * "MM/YY" or "MM/YYYY" by its month.
 */
public final class CardValidator {

    private static final int MIN_NUMBER_LENGTH = 12;
    private static final int MAX_NUMBER_LENGTH = 19;
    private static final Pattern EXPIRY_DATE = Pattern.compile("([0-9]{2})/([0-9]{2}|[0-9]{4})");

    public enum Validity {
        VALID,
        PARTIAL,
        INVALID
    }

    CardValidator() {
    }

    /**
     * Digits only. Shorter than 12 digits, or failing the Luhn check below 19 digits, is PARTIAL
     * (more digits may follow).
     */
    public NumberValidationResult validateNumber(String number) {
        if (number == null || !number.matches("[0-9]*") || number.length() > MAX_NUMBER_LENGTH) {
            return new NumberValidationResult(Validity.INVALID);
        }
        if (number.length() >= MIN_NUMBER_LENGTH && passesLuhn(number)) {
            return new NumberValidationResult(Validity.VALID);
        }
        return new NumberValidationResult(number.length() < MAX_NUMBER_LENGTH ? Validity.PARTIAL : Validity.INVALID);
    }

    /**
     * A two-digit year is read as 20YY. Month and year are -1 when the text is not a date.
     */
    public ExpiryDateValidationResult validateExpiryDate(String expiryDate) {
        Matcher matcher = EXPIRY_DATE.matcher(expiryDate == null ? "" : expiryDate);
        if (!matcher.matches()) {
            boolean partial = expiryDate != null && expiryDate.length() < 5 && expiryDate.matches("[0-9]{0,2}/?[0-9]*");
            return new ExpiryDateValidationResult(partial ? Validity.PARTIAL : Validity.INVALID, -1, -1);
        }
        int month = Integer.parseInt(matcher.group(1));
        int year = Integer.parseInt(matcher.group(2));
        if (matcher.group(2).length() == 2) {
            year += 2000;
        }
        Validity validity = month >= 1 && month <= 12 ? Validity.VALID : Validity.INVALID;
        return new ExpiryDateValidationResult(validity, month, year);
    }

    private static boolean passesLuhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static final class NumberValidationResult {
        private final Validity validity;

        NumberValidationResult(Validity validity) {
            this.validity = validity;
        }

        public Validity getValidity() {
            return validity;
        }
    }

    public static final class ExpiryDateValidationResult {
        private final Validity validity;
        private final int expiryMonth;
        private final int expiryYear;

        ExpiryDateValidationResult(Validity validity, int expiryMonth, int expiryYear) {
            this.validity = validity;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
        }

        public Validity getValidity() {
            return validity;
        }

        public int getExpiryMonth() {
            return expiryMonth;
        }

        public int getExpiryYear() {
            return expiryYear;
        }
    }
}
