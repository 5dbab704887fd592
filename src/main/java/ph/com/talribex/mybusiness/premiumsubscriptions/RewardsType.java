/*
 * Keyword constants; HowToRedeemVoucherFragment compares its keyword with AOV to choose steps.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

public class RewardsType {

    public static final String WINERY = "winery";
    public static final String LOL = "LOL";
    public static final String FOODPANDA = "foodpanda";
    public static final String AOV = "AOV";
}
