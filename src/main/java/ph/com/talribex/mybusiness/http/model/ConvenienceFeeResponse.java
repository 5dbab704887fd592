/*
 * Holds the parsed convenience-fee setting: the "results" object nests a "convenience_fee" object
 * with a numeric active flag, a name and a value. Callers reach the fee through
 * getResults().getFee(), and either step is null when the JSON lacks that key.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class ConvenienceFeeResponse {
    @SerializedName("results")
    private SettingsData results;

    public SettingsData getResults() {
        return results;
    }

    public void setResults(SettingsData results) {
        this.results = results;
    }

    public class SettingsData {

        @SerializedName("convenience_fee")
        private ConvenienceFee fee;

        public ConvenienceFee getFee() {
            return fee;
        }

        public void setFee(ConvenienceFee fee) {
            this.fee = fee;
        }
    }
    public class ConvenienceFee {
        @SerializedName("is_active")
        private int isActive;
        @SerializedName("name")
        private String name;
        /**
         * The value is stored as a primitive float but exposed as Float, so setVal unboxes its
         * argument and passing null throws NullPointerException.
         */
        @SerializedName("value")
        private float val;

        public int getIsActive() {
            return isActive;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Float getVal() {
            return val;
        }

        public void setVal(Float val) {
            this.val = val;
        }
    }
}
