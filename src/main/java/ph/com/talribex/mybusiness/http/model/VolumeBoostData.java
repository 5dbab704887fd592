/*
 * Offer details parsed from JSON, all kept as strings: a price, an allocation and a validity, each
 * amount paired with a unit-of-measure field.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VolumeBoostData {

    @SerializedName("price")
    private String price;

    @SerializedName("alloc")
    private String alloc;

    @SerializedName("alloc_uom")
    private String allocUom;

    @SerializedName("validity")
    private String validity;

    @SerializedName("validity_uom")
    private String validityUom;

    /**
     * Null becomes "0" rather than an empty string, so a caller that parses the result as a number
     * gets zero instead of a parse error.
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAlloc() {
        return alloc == null ? "0" : alloc;
    }

    public void setAlloc(String alloc) {
        this.alloc = alloc;
    }

    public String getAllocUom() {
        return allocUom == null ? "" : allocUom;
    }

    public void setAllocUom(String allocUom) {
        this.allocUom = allocUom;
    }

    /**
     * Unlike price and alloc, a missing validity becomes an empty string, not "0".
     */
    public String getValidity() {
        return validity == null ? "" : validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Returns the field unchanged, so it can be null when validity_uom is missing.
     */
    public String getValidityUom() {
        return validityUom;
    }

    public void setValidityUom(String validityUom) {
        this.validityUom = validityUom;
    }
}
