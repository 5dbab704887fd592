/*
 * Request body naming a landline account number and a product description, written by Gson under
 * landline_account_number and product_description.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VolumeBoostRequest {

    /**
     * The server sees the annotation keys, not these shortened Java names, so renaming the fields
     * leaves the JSON unchanged.
     */
    @SerializedName("landline_account_number")
    private String landlineAccntNum;

    @SerializedName("product_description")
    private String prodDesc;

    public String getLandlineAccntNum() {
        return landlineAccntNum;
    }

    public void setLandlineAccntNum(String landlineAccntNum) {
        this.landlineAccntNum = landlineAccntNum;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }
}
