package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Start and end of one CMS promo, dates as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' strings.
 */
public class CmsablePromoDateResult {

    @SerializedName("spiel_code")
    private String spielCode;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    public String getSpielCode() {
        return spielCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
