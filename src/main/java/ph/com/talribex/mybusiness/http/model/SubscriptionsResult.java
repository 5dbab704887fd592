package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subscription of GET v3/account/subscriptions. expiry is yyyy-MM-dd'T'HH:mm:ss.SSS'Z';
 * missing flags read false.
 */
public class SubscriptionsResult implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("expiry")
    private String expiry;

    @SerializedName("type")
    private String type;

    @SerializedName("group")
    private String group;

    @SerializedName("is_freebies")
    private boolean isFreebies;

    @SerializedName("daily_refresh")
    private boolean isDailyRefresh;

    @SerializedName("is_redeemed")
    private boolean isRedeemed;

    public String getName() {
        return name;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getType() {
        return type;
    }

    public String getGroup() {
        return group;
    }

    public boolean isFreebies() {
        return isFreebies;
    }

    public boolean isDailyRefresh() {
        return isDailyRefresh;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public void setIsRedeemed(boolean isRedeemed) {
        this.isRedeemed = isRedeemed;
    }
}
