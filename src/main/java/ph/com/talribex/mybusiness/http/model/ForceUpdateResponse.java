/*
 * Gson wrapper whose only field is the ForceUpdateData under the upper-case "ANDROID" key; it is
 * null when that key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class ForceUpdateResponse {
    @SerializedName("ANDROID")
    private ForceUpdateData forceUpdateData;

    public ForceUpdateData getForceUpdateData() {
        return forceUpdateData;
    }

    public void setForceUpdateData(ForceUpdateData forceUpdateData) {
        this.forceUpdateData = forceUpdateData;
    }
}
