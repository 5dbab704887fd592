package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One data bucket (total, main plan, volume boost or a promo). Keys match the ones
 * DataUsageResponseDeserializer reads. Serializable because DataUsageResult travels as an extra.
 */
public class DataUsageData implements Serializable {

    @SerializedName("key")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("quota")
    private BigDecimal quota;

    @SerializedName("quota_uom")
    private String quotaUOM;

    @SerializedName("data_usage")
    private BigDecimal dataUsage;

    @SerializedName("data_usage_uom")
    private String dataUsageUOM;

    /**
     * Boxed: null when the key is missing.
     */
    @SerializedName("remaining")
    private Double remaining;

    @SerializedName("remaining_uom")
    private String remainingUOM;

    @SerializedName("note")
    private String note;

    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("total_remaining_percentage")
    private String totalRemainingPercentage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public BigDecimal getQuota() {
        return quota;
    }

    public void setQuota(BigDecimal quota) {
        this.quota = quota;
    }

    public String getQuotaUOM() {
        return quotaUOM;
    }

    public void setQuotaUOM(String quotaUOM) {
        this.quotaUOM = quotaUOM;
    }

    public BigDecimal getDataUsage() {
        return dataUsage;
    }

    public void setDataUsage(BigDecimal dataUsage) {
        this.dataUsage = dataUsage;
    }

    public String getDataUsageUOM() {
        return dataUsageUOM;
    }

    public Double getRemaining() {
        return remaining;
    }

    public void setRemaining(double remaining) {
        this.remaining = remaining;
    }

    public String getRemainingUOM() {
        return remainingUOM;
    }

    public void setRemainingUOM(String remainingUOM) {
        this.remainingUOM = remainingUOM;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpirtyDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setTotalRemainingPercentage(String totalRemainingPercentage) {
        this.totalRemainingPercentage = totalRemainingPercentage;
    }

    /**
     * The percentage as a number; a missing or empty value counts as zero.
     */
    public BigDecimal getTotalRemainingPercentageBigDecimal() {
        if (totalRemainingPercentage == null || totalRemainingPercentage.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(totalRemainingPercentage.trim());
    }
}
