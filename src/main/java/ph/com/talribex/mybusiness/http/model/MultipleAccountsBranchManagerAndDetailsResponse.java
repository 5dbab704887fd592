/*
 * Parses a reply whose "results" object describes one account: verification flags, reward flags,
 * permission flags, identifiers, an account type and a nested data_information object. Only
 * data_information and account_type carry @SerializedName; under Gson's default naming every other
 * field is matched to a JSON key spelled exactly like the field, so renaming one of those fields
 * changes the key it reads. Missing booleans read as false and missing strings as null.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class MultipleAccountsBranchManagerAndDetailsResponse {

    @SerializedName("results")
    private Results results;

    /**
     * Returns null when the reply has no "results" key, so callers check before reading nested
     * values.
     */
    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing response; code
     * that builds one directly writes response.new Results().
     */
    public class Results {

        /**
         * Has no annotation, so it is read from the key spelled exactly hasAvail_FREE30GB_SGHPW;
         * an absent key reads as false.
         */
        private boolean hasAvail_FREE30GB_SGHPW;

        public boolean isIs_verified() {
            return is_verified;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        /**
         * is_verified and kyc_isVerified are two separate keys stored independently, and nothing
         * here relates one to the other.
         */
        private boolean is_verified;

        public boolean isKyc_isVerified() {
            return kyc_isVerified;
        }

        public void setKyc_isVerified(boolean kyc_isVerified) {
            this.kyc_isVerified = kyc_isVerified;
        }

        private boolean kyc_isVerified;

        public boolean isHasAvail_FREE30GB_SGHPW() {
            return hasAvail_FREE30GB_SGHPW;
        }

        public void setHasAvail_FREE30GB_SGHPW(boolean hasAvail_FREE30GB_SGHPW) {
            this.hasAvail_FREE30GB_SGHPW = hasAvail_FREE30GB_SGHPW;
        }

        public boolean isHasAvail_KycRewards() {
            return hasAvail_KycRewards;
        }

        public void setHasAvail_KycRewards(boolean hasAvail_KycRewards) {
            this.hasAvail_KycRewards = hasAvail_KycRewards;
        }

        private boolean hasAvail_KycRewards;


        /**
         * The JSON key data_information fills a field with a longer Java name; it is null when the
         * key is absent.
         */
        @SerializedName("data_information")
        private MultipleAccountsDataInformation multipleAccountsDataInformation;

        public MultipleAccountsDataInformation getMultipleAccountsDataInformation() {
            return multipleAccountsDataInformation;
        }

        public void setMultipleAccountsDataInformation(MultipleAccountsDataInformation multipleAccountsDataInformation) {
            this.multipleAccountsDataInformation = multipleAccountsDataInformation;
        }

        /**
         * Read from customer_identifier; owner_customer_identifier below is a separate key, and
         * nothing here compares the two.
         */
        private String customer_identifier;


        public String getCustomer_identifier() {
            return customer_identifier;
        }

        public void setCustomer_identifier(String customer_identifier) {
            this.customer_identifier = customer_identifier;
        }

        private boolean promo_subscription;

        /**
         * The only renamed scalar: the JSON key account_type fills accountType, kept as raw text.
         */
        @SerializedName("account_type")
        private String accountType;
        /**
         * These three fields have no annotation and keep their snake_case names, because those
         * names must match the JSON keys letter for letter.
         */
        private boolean buy_load;
        private boolean save_payment_information;
        private String owner_customer_identifier;

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public boolean isPromo_subscription() {
            return promo_subscription;
        }

        public void setPromo_subscription(boolean promo_subscription) {
            this.promo_subscription = promo_subscription;
        }

        public boolean isBuy_load() {
            return buy_load;
        }

        public void setBuy_load(boolean buy_load) {
            this.buy_load = buy_load;
        }

        public boolean isSave_payment_information() {
            return save_payment_information;
        }

        public void setSave_payment_information(boolean save_payment_information) {
            this.save_payment_information = save_payment_information;
        }

        public String getOwner_customer_identifier() {
            return owner_customer_identifier;
        }

        public void setOwner_customer_identifier(String owner_customer_identifier) {
            this.owner_customer_identifier = owner_customer_identifier;
        }
    }
}
