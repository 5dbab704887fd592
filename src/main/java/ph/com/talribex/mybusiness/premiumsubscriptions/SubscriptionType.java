/*
 * String constants naming promos; ViuFragment uses VIU both as the provision promo name and as the
 * key for looking up the stored expiry.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

/**
 * Define Subscription Types
 */

public class SubscriptionType {
    public static final String DLIFE = "DLIFE_BB_PREPAID_FREE";
    public static final String FREE10GB = "FREE10GB";
    public static final String VIU = "VIU_FREEBIE";
}
