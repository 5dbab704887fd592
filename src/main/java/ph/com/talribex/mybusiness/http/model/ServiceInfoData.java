/*
 * Holds service details that Gson reads from the access_type and bb_user_id keys.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class ServiceInfoData {

    @SerializedName("access_type")
    private String accessType;
    @SerializedName("bb_user_id")
    private String bbUserId;

    /**
     * Only the access type falls back to an empty string, so a caller can compare it without a
     * null check; getBbUserId can still return null.
     */
    public String getAccessType() {
        if (accessType == null) {
            return "";
        }
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getBbUserId() {
        return bbUserId;
    }

    public void setBbUserId(String bbUserId) {
        this.bbUserId = bbUserId;
    }
}
