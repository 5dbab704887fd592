/*
 * Holds one premium subscription entry as read by Gson: its name, keyword, image name and three
 * status flags, each behind a getter and setter.
 */
package ph.com.talribex.mybusiness.dao.model;

import com.google.gson.annotations.SerializedName;

public class PremiumSubscription{
    @SerializedName("subscription_name")
    private String subscriptionName;
    @SerializedName("subscription_keyword")
    private String subscriptionKeyword;
    @SerializedName("image_name")
    private String imageName;
    @SerializedName("is_redeemed")
    private boolean isRedeemed;
    @SerializedName("is_activated")
    private boolean isActivated;
    @SerializedName("is_expired")
    private boolean isExpired;


    public String getSubscriptionName() {
        return subscriptionName;
    }

    public void setSubscriptionName(String subscriptionName) {
        this.subscriptionName = subscriptionName;
    }

    public String getSubscriptionKeyword() {
        return subscriptionKeyword;
    }

    public void setSubscriptionKeyword(String subscriptionKeyword) {
        this.subscriptionKeyword = subscriptionKeyword;
    }

    /**
     * Only the image's name is held; nothing here loads or resolves the image.
     */
    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public void setRedeemed(boolean redeemed) {
        isRedeemed = redeemed;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean indicator) {
        isActivated = indicator;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }
}
