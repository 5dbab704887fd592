/*
 * Wraps the RedeemData under the JSON "results" key, exposed as redeemData; the getter returns
 * null if that key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class RedeemResponse {

    @SerializedName("results")
    private RedeemData redeemData;

    public RedeemData getRedeemData() {
        return redeemData;
    }

    public void setRedeemData(RedeemData redeemData) {
        this.redeemData = redeemData;
    }
}
