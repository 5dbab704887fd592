/*
 * Holds the body sent to answer a linked-account invite: the invite id, a subscriber number, a
 * nickname and three permission flags, each written by Gson under its @SerializedName key. Fields
 * that are never set go out with Java defaults, so an unset invite id is sent as 0 and unset flags
 * are sent as false.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class MultipleAccountsAcceptDenyRequest {

    /**
     * Under Gson's default settings a null nickname is left out of the JSON rather than sent as
     * null.
     */
    @SerializedName("branch_manager_nickname")
    private String branchManagerNickname;

    /**
     * Written under "msisdn" even though its accessors are getMsisdnReq and setMsisdnReq, because
     * Gson reads the field, not the methods.
     */
    @SerializedName("msisdn")
    private String msisdn;

    public int getLinkAccountInviteId() {
        return linkAccountInviteId;
    }

    public void setLinkAccountInviteId(int linkAccountInviteId) {
        this.linkAccountInviteId = linkAccountInviteId;
    }

    /**
     * A primitive int, so there is no way to send "no invite id"; leaving it unset sends 0.
     */
    @SerializedName("link_account_invite_id")
    private int linkAccountInviteId;

    @SerializedName("promo_subscription")
    private boolean promoSubscription;

    @SerializedName("buy_load")
    private boolean buyLoad;

    @SerializedName("save_payment_information")
    private boolean savePaymentInformation;

    public String getBranchManagerNickname() {
        return branchManagerNickname;
    }

    public void setBranchManagerNickname(String branchManagerNickname) {
        this.branchManagerNickname = branchManagerNickname;
    }

    public String getMsisdnReq() {
        return msisdn;
    }

    public void setMsisdnReq(String msisdn) {
        this.msisdn = msisdn;
    }

    public boolean isPromoSubscription() {
        return promoSubscription;
    }

    public void setPromoSubscription(boolean promoSubscription) {
        this.promoSubscription = promoSubscription;
    }

    public boolean isBuyLoad() {
        return buyLoad;
    }

    public void setBuyLoad(boolean buyLoad) {
        this.buyLoad = buyLoad;
    }

    public boolean isSavePaymentInformation() {
        return savePaymentInformation;
    }

    public void setSavePaymentInformation(boolean savePaymentInformation) {
        this.savePaymentInformation = savePaymentInformation;
    }
}
