/*
 * Plan type labels whose values contain spaces and capitals, so comparisons must use the values
 * exactly as written.
 */
package ph.com.talribex.mybusiness.constants;

public class PlanType {

    public static final String TRUE_UNLI = "TRUE UNLI";
    public static final String DAILY_RESET = "DAILY RESET";
    public static final String CONSUMABLE = "CONSUMABLE";

    private PlanType() {
    }

}
