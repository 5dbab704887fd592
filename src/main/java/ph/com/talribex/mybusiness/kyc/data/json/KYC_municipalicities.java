package ph.com.talribex.mybusiness.kyc.data.json;

import com.google.gson.annotations.SerializedName;

/**
 * One city or municipality of the json_municipalicity.json asset, with the code of its province.
 * The spinner shows toString(), the description. Codes read "" when absent, as for the "Select"
 * placeholder entry.
 */
public class KYC_municipalicities {

    @SerializedName("citymunCode")
    private String citymunCode;

    @SerializedName("citymunDesc")
    private String citymunDesc;

    @SerializedName("provCode")
    private String provCode;

    /**
     * A placeholder entry with a description and no codes.
     */
    public KYC_municipalicities(String citymunDesc) {
        this.citymunDesc = citymunDesc;
    }

    public String getCitymunCode() {
        return citymunCode == null ? "" : citymunCode;
    }

    public String getCityMunDesc() {
        return citymunDesc;
    }

    public String getProvCode() {
        return provCode == null ? "" : provCode;
    }

    @Override
    public String toString() {
        return citymunDesc;
    }
}
