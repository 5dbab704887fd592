/*
 * String constants for the eligibility types that BannerImageResourceFactoryImpl accepts.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

public class EligibilityType {
    public static final String NONE = "NONE";
    public static final String GOUNLIPLUS = "GOUNLIPLUS";
    public static final String GOUNLI = "GOUNLI";
    public static final String OTHERS = "OTHERS";
}
