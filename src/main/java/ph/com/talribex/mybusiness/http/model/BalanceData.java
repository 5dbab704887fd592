package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Prepaid load balance. responseDate is not part of the reply: BalanceDao stamps it when caching.
 */
public class BalanceData implements Serializable {

    @SerializedName("amount")
    private String amount;

    @SerializedName("expiry_date")
    private String expiryDate;

    private long responseDate;

    public String getAmount() {
        return amount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public long getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(long responseDate) {
        this.responseDate = responseDate;
    }
}
