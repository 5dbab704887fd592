/*
 * Chooses a banner image for a given eligibility type string.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

public interface BannerImageResourceFactory {
    BannerImageResource getImageResourceID (String eligibityType);
}
