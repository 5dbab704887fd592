/*
 * Request body with a single "msisdn" key, built either through the one-argument constructor or
 * empty and then filled by setMsisdn.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class MultipleAccountsBranchManagerAndDetailsRequest {

    @SerializedName("msisdn")
    private String msisdn;

    public MultipleAccountsBranchManagerAndDetailsRequest(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Leaves msisdn null; under Gson's default settings the key is then left out of the JSON.
     */
    public MultipleAccountsBranchManagerAndDetailsRequest() {
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
