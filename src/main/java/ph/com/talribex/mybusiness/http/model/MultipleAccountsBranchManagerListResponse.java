/*
 * Parses a "results" array into a list of Results entries, each holding an identifier, a nickname,
 * permission flags, a verified flag and a nested data_information object. The wrapper and its
 * entries are both marked Serializable. Fields without @SerializedName are matched to JSON keys
 * spelled exactly like the field names under Gson's default naming.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MultipleAccountsBranchManagerListResponse implements Serializable {

    @SerializedName("results")
    private List<Results> results;

    /**
     * Returns the stored list as it is, which is null when the key is missing, so callers need a
     * null check before iterating.
     */
    public List<Results> getResults() {
        return results;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    /**
     * As a non-static inner class, an entry written by Java serialization also writes its
     * enclosing response, and the write succeeds only if a non-null data_information is of a
     * serializable type.
     */
    public class Results implements Serializable {

        public MultipleAccountsDataInformation getData_information() {
            return data_information;
        }

        public void setData_information(MultipleAccountsDataInformation data_information) {
            this.data_information = data_information;
        }

        @SerializedName("data_information")
        private MultipleAccountsDataInformation data_information;

        /**
         * Read from the key is_verified; an absent key reads as false.
         */
        private boolean is_verified;

        public boolean isIs_verified() {
            return is_verified;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        /**
         * These five fields have no annotation, so their names are the JSON keys, and renaming any
         * of them changes what is read.
         */
        private String customer_identifier;
        private String nickname;
        private boolean promo_subscription;
        private boolean buy_load;
        private boolean save_payment_information;

        public String getCustomer_identifier() {
            return customer_identifier;
        }

        public void setCustomer_identifier(String customer_identifier) {
            this.customer_identifier = customer_identifier;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        /**
         * Prints every field except is_verified; data_information is printed through its own
         * toString, or as null when absent.
         */
        @Override
        public String toString() {
            return "Results{" +
                    "customer_identifier='" + customer_identifier + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", promo_subscription=" + promo_subscription +
                    ", buy_load=" + buy_load +
                    ", save_payment_information=" + save_payment_information +
                    ", data_information=" + data_information +
                    '}';
        }
    }
}
