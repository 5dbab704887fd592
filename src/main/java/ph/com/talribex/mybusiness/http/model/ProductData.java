/*
 * Holds one product record that Gson reads from JSON. Annotated fields are bound to snake_case
 * keys, and the rest are bound by field name. The getters replace missing values with neutral
 * defaults: an empty string for text and zero for amounts. That lets callers format or compare
 * results without null checks. The setters store whatever they are given, including null, and the
 * default is applied only when the value is read.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ProductData {

    private String id;
    @SerializedName("prod_short_desc")
    private String prodShortDesc;
    @SerializedName("bb_app_description")
    private String bbAppDesc;
    private BigDecimal bandwidth;
    @SerializedName("trf_charge")
    private BigDecimal trfCharge;
    private BigDecimal price;
    /**
     * Both timestamps stay raw strings, and nothing in this class parses them.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("is_unli")
    private boolean isUnli;

    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProdShortDesc() {
        if (prodShortDesc == null) {
            return "";
        }
        return prodShortDesc;
    }

    public void setProdShortDesc(String prodShortDesc) {
        this.prodShortDesc = prodShortDesc;
    }

    public String getBbAppDesc() {
        if (bbAppDesc == null) {
            return "";
        }
        return bbAppDesc;
    }

    public void setBbAppDesc(String bbAppDesc) {
        this.bbAppDesc = bbAppDesc;
    }

    /**
     * Returns a positive bandwidth unchanged. A null field is replaced in place by zero, so later
     * reads see a stored zero. A zero or negative stored value falls past the positive check and
     * is returned as is: for example, -5 reaches the final return and comes back as -5.
     */
    public BigDecimal getBandwidth() {
        if (bandwidth != null) {
            if (bandwidth.compareTo(new BigDecimal(0)) > 0) {
                return bandwidth;
            }
        } else {
            bandwidth = new BigDecimal(0);
        }

        return bandwidth;
    }

    public void setBandwidth(BigDecimal bandwidth) {
        this.bandwidth = bandwidth;
    }

    /**
     * Returns a new zero each time the charge is absent but does not store it, unlike
     * getBandwidth.
     */
    public BigDecimal getTrfCharge() {
        if (trfCharge == null) {
            return new BigDecimal(0);
        }

        return trfCharge;
    }

    public void setTrfCharge(BigDecimal trfCharge) {
        this.trfCharge = trfCharge;
    }

    public BigDecimal getPrice() {
        if (price == null) {
            return new BigDecimal(0);
        }
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getCreatedAt() {
        if (createdAt == null) {
            return "";
        }
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        if (updatedAt == null) {
            return "";
        }
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isUnli() {
        return isUnli;
    }

    public void setUnli(boolean unli) {
        isUnli = unli;
    }
}
