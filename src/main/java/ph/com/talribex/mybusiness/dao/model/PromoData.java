/*
 * Describes one promo offer as read by Gson: its name, price, allocations with their units,
 * validity, opt-in keyword and display texts. Money and allocation amounts use BigDecimal, so a
 * price such as 99.50 keeps its exact digits instead of drifting the way a double can. Two further
 * flags, isChecked and isTackOn, have no @SerializedName and are left out of toString.
 */
package ph.com.talribex.mybusiness.dao.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PromoData{

    private boolean isChecked;

    private boolean isTackOn;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private BigDecimal price;

    /**
     * Read as a whole int, unlike GalaxyData's string validity; its unit comes from validityUom.
     */
    @SerializedName("validity")
    private int validity;

    /**
     * Free allocation amount, quantified by freeAllocUom the same way alloc pairs with allocUom.
     */
    @SerializedName("free_alloc")
    private BigDecimal freeAlloc;

    @SerializedName("free_alloc_uom")
    private String freeAllocUom;

    @SerializedName("alloc")
    private BigDecimal alloc;

    @SerializedName("alloc_uom")
    private String allocUom;

    @SerializedName("validity_uom")
    private String validityUom;

    @SerializedName("optin_keyword")
    private String optinKeyword;

    @SerializedName("is_addon")
    private boolean isAddon;

    private String description;

    @SerializedName("display_status")
    private String displayStatus;

    @SerializedName("payment_option_note")
    private String paymentOptionNote;

    @SerializedName("addon_description")
    private String addOnDescription;

    public boolean isTackOn() {
        return isTackOn;
    }

    public void setTackOn(boolean tackOn) {
        isTackOn = tackOn;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getAlloc() {
        return alloc;
    }

    public void setAlloc(BigDecimal alloc) {
        this.alloc = alloc;
    }

    public int
    getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public String getOptinKeyword() {
        return optinKeyword;
    }

    public void setOptinKeyword(String optinKeyword) {
        this.optinKeyword = optinKeyword;
    }

    /**
     * Never returns null: a missing description becomes an empty string, so it can be shown or
     * concatenated without a check, while toString still prints the raw field as null.
     */
    public String getDescription() {
        return null == description ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isAddon() {
        return isAddon;
    }

    public void setAddon(boolean addon) {
        isAddon = addon;
    }

    public String getValidityUom() {
        return validityUom;
    }

    public void setValidityUom(String validityUom) {
        this.validityUom = validityUom;
    }

    public String getAllocUom() {
        return allocUom;
    }

    public void setAllocUom(String allocUom) {
        this.allocUom = allocUom;
    }

    public String getPaymentOptionNote() {
        return paymentOptionNote;
    }

    public void setPaymentOptionNote(String paymentOptionNote) {
        this.paymentOptionNote = paymentOptionNote;
    }

    public String getAddOnDescription() {
        return addOnDescription;
    }

    public void setAddOnDescription(String addOnDescription) {
        this.addOnDescription = addOnDescription;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getFreeAllocUom() {
        return freeAllocUom;
    }

    public void setFreeAllocUom(String freeAllocUom) {
        this.freeAllocUom = freeAllocUom;
    }

    public BigDecimal getFreeAlloc() {
        return freeAlloc;
    }

    public void setFreeAlloc(BigDecimal freeAlloc) {
        this.freeAlloc = freeAlloc;
    }

    @Override
    public String toString() {
        // Prints null for unset fields; since isChecked and isTackOn are not included, two objects
        // that differ only in those flags print the same text.
        return "PromoData{" +
                "name='" + name + '\'' +
                ", price=" + price +
                ", alloc=" + alloc +
                ", validity=" + validity +
                ", validityUom='" + validityUom + '\'' +
                ", allocUom='" + allocUom + '\'' +
                ", description='" + description + '\'' +
                ", optinKeyword='" + optinKeyword + '\'' +
                ", isAddon=" + isAddon +
                ", displayStatus='" + displayStatus + '\'' +
                ", paymentOptionNote='" + paymentOptionNote + '\'' +
                ", addOnDescription='" + addOnDescription + '\'' +
                ", freeAllocUom='" + freeAllocUom + '\'' +
                ", freeAlloc=" + freeAlloc +
                '}';
    }
}
