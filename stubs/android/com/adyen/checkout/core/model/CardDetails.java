// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.model;

/**
 * The encrypted card fields sent with a card payment.
 */
public final class CardDetails {

    private final String encryptedCardNumber;
    private final String encryptedExpiryMonth;
    private final String encryptedExpiryYear;
    private final String encryptedSecurityCode;
    private final boolean storeDetails;

    private CardDetails(Builder builder) {
        encryptedCardNumber = builder.encryptedCardNumber;
        encryptedExpiryMonth = builder.encryptedExpiryMonth;
        encryptedExpiryYear = builder.encryptedExpiryYear;
        encryptedSecurityCode = builder.encryptedSecurityCode;
        storeDetails = builder.storeDetails;
    }

    public static final class Builder {
        private String encryptedCardNumber;
        private String encryptedExpiryMonth;
        private String encryptedExpiryYear;
        private String encryptedSecurityCode;
        private boolean storeDetails;

        public Builder setEncryptedCardNumber(String encryptedCardNumber) {
            this.encryptedCardNumber = encryptedCardNumber;
            return this;
        }

        public Builder setEncryptedExpiryMonth(String encryptedExpiryMonth) {
            this.encryptedExpiryMonth = encryptedExpiryMonth;
            return this;
        }

        public Builder setEncryptedExpiryYear(String encryptedExpiryYear) {
            this.encryptedExpiryYear = encryptedExpiryYear;
            return this;
        }

        public Builder setEncryptedSecurityCode(String encryptedSecurityCode) {
            this.encryptedSecurityCode = encryptedSecurityCode;
            return this;
        }

        public Builder setStoreDetails(boolean storeDetails) {
            this.storeDetails = storeDetails;
            return this;
        }

        public CardDetails build() {
            return new CardDetails(this);
        }
    }
}
