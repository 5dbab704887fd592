/*
 * Supplies the drawable resource id of an upgrade-plan banner image.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

public interface BannerImageResource {
    int getResourceID();
}
