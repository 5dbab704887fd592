// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.card;

import com.adyen.checkout.core.model.PaymentMethod;

/**
 * Card brands, told apart by the number's first digits (IIN ranges).
 */
public enum CardType {
    VISA("visa", new int[][] {{4, 4}}),
    MASTERCARD("mc", new int[][] {{51, 55}, {2221, 2720}});

    private final String txVariant;
    private final int[][] prefixRanges;

    CardType(String txVariant, int[][] prefixRanges) {
        this.txVariant = txVariant;
        this.prefixRanges = prefixRanges;
    }

    /**
     * The brand a payment method is for, or null when the method is not for one brand (e.g. the
     * "scheme" method that takes every card).
     */
    public static CardType forTxVariantProvider(PaymentMethod paymentMethod) {
        for (CardType cardType : values()) {
            if (cardType.txVariant.equals(paymentMethod.getType())) {
                return cardType;
            }
        }
        return null;
    }

    /**
     * True when the digits typed so far can still be a card of this brand. An empty number can be
     * any brand.
     */
    public boolean isEstimateFor(String cardNumber) {
        if (!cardNumber.matches("[0-9]*")) {
            return false;
        }
        for (int[] range : prefixRanges) {
            int length = String.valueOf(range[0]).length();
            if (cardNumber.length() >= length) {
                int prefix = Integer.parseInt(cardNumber.substring(0, length));
                if (prefix >= range[0] && prefix <= range[1]) {
                    return true;
                }
            } else {
                int lowest = Integer.parseInt(pad(cardNumber, '0', length));
                int highest = Integer.parseInt(pad(cardNumber, '9', length));
                if (highest >= range[0] && lowest <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String pad(String digits, char filler, int length) {
        StringBuilder padded = new StringBuilder(digits);
        while (padded.length() < length) {
            padded.append(filler);
        }
        return padded.toString();
    }
}
