package ph.com.talribex.mybusiness.kyc.data.json;

import com.google.gson.annotations.SerializedName;

/**
 * One province of the json_province.json asset. The spinner shows toString(), the description.
 * Codes read "" when absent, as for the "Select" placeholder entry.
 */
public class KYC_provinces {

    @SerializedName("provCode")
    private String provCode;

    @SerializedName("provDesc")
    private String provDesc;

    /**
     * A placeholder entry with a description and no code.
     */
    public KYC_provinces(String provDesc) {
        this.provDesc = provDesc;
    }

    public String getProvCode() {
        return provCode == null ? "" : provCode;
    }

    public String getProveDesc() {
        return provDesc;
    }

    @Override
    public String toString() {
        return provDesc;
    }
}
