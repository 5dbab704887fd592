package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of POST v2/account/upgrade-plan.
 */
public class UpgradePlanData implements Serializable {

    @SerializedName("reference_number")
    private String referenceNumber;

    public String getReferenceNumber() {
        return referenceNumber;
    }
}
