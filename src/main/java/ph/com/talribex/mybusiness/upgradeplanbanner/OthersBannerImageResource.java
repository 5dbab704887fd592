/*
 * Gives banner_upgrade as the banner image that the factory uses for the OTHERS and NONE
 * eligibility types.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

import ph.com.talribex.mybusiness.R;

public class OthersBannerImageResource implements BannerImageResource {
    @Override
    public int getResourceID() {
        return R.drawable.banner_upgrade;
    }
}
