/*
 * Holds the detail of one push notification as Gson decodes it from JSON. Only promoRequestor has
 * an explicit key mapping. Every other field is matched by its own snake_case name, so renaming
 * one of those fields changes the JSON key it reads. Getters return stored values directly.
 * Strings may therefore be null, and the booleans and the id default to false and zero when their
 * keys are absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class PushNotificationDetail {

    private int id;
    /**
     * A nested PromoRequestor object read from the "promo_requestor" key; it is null if that key
     * is absent.
     */
    @SerializedName("promo_requestor")
    private PromoRequestor promoRequestor;
    /**
     * The three flags below are read from keys with the same names and stay false when a key is
     * missing.
     */
    private boolean buy_load;
    private boolean promo_subscription;
    private boolean save_payment_information;
    /**
     * The timestamp is kept as an unparsed string.
     */
    private String updated_at;
    private String invite_type;
    private String invite_source;
    private String branch_manager;
    private String business_owner;
    /**
     * Status is kept as free text, and no values are checked here.
     */
    private String status;

    public PromoRequestor getPromoRequestor() {
        return promoRequestor;
    }

    public void setPromoRequestor(PromoRequestor promoRequestor) {
        this.promoRequestor = promoRequestor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isBuy_load() {
        return buy_load;
    }

    public void setBuy_load(boolean buy_load) {
        this.buy_load = buy_load;
    }

    public boolean isPromo_subscription() {
        return promo_subscription;
    }

    public void setPromo_subscription(boolean promo_subscription) {
        this.promo_subscription = promo_subscription;
    }

    public boolean isSave_payment_information() {
        return save_payment_information;
    }

    public void setSave_payment_information(boolean save_payment_information) {
        this.save_payment_information = save_payment_information;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getInvite_type() {
        return invite_type;
    }

    public void setInvite_type(String invite_type) {
        this.invite_type = invite_type;
    }

    public String getInvite_source() {
        return invite_source;
    }

    public void setInvite_source(String invite_source) {
        this.invite_source = invite_source;
    }

    public String getBranch_manager() {
        return branch_manager;
    }

    public void setBranch_manager(String branch_manager) {
        this.branch_manager = branch_manager;
    }

    public String getBusiness_owner() {
        return business_owner;
    }

    public void setBusiness_owner(String business_owner) {
        this.business_owner = business_owner;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
