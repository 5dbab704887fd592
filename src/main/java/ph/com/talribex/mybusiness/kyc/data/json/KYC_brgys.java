package ph.com.talribex.mybusiness.kyc.data.json;

import com.google.gson.annotations.SerializedName;

/**
 * One barangay of the json_brgy.json asset, with the code of its city or municipality. The spinner
 * shows toString(), the description, which is also what is saved as the barangay name. Codes read
 * "" when absent, as for the "Select" placeholder entry.
 */
public class KYC_brgys {

    @SerializedName("brgyCode")
    private String brgyCode;

    @SerializedName("brgyDesc")
    private String brgyDesc;

    @SerializedName("citymunCode")
    private String citymunCode;

    /**
     * A placeholder entry with a description and no codes.
     */
    public KYC_brgys(String brgyDesc) {
        this.brgyDesc = brgyDesc;
    }

    public String getBrgyCode() {
        return brgyCode == null ? "" : brgyCode;
    }

    public String getCityMunCode() {
        return citymunCode == null ? "" : citymunCode;
    }

    @Override
    public String toString() {
        return brgyDesc;
    }
}
