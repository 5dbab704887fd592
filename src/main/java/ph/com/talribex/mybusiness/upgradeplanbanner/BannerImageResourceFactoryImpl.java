/*
 * Maps an eligibility type string to a banner image. GOUNLIPLUS and GOUNLI each get their own
 * image; OTHERS and NONE share one.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

public class BannerImageResourceFactoryImpl implements BannerImageResourceFactory {

    @Override
    public BannerImageResource getImageResourceID(String eligibilityType) {
        // A switch on a null String throws NullPointerException, so null becomes a string that
        // matches no case and reaches the IllegalArgumentException.
        if (eligibilityType == null) {
            eligibilityType = "null";
        }

        switch (eligibilityType) {
            case EligibilityType.GOUNLIPLUS:
                return new GoUnliPlusBannerImageResource();
            case EligibilityType.GOUNLI:
                return new GoUnliBannerImageResource();
            case EligibilityType.OTHERS:
            case EligibilityType.NONE:
                return new OthersBannerImageResource();
            default:
                throw new IllegalArgumentException("eligibilityType can only be GOUNLIPLUS, GOUNLI, OTHERS OR NONE!");
        }
    }
}
