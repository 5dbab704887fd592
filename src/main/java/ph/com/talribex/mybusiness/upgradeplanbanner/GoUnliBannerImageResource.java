/*
 * Gives banner_unli as the banner image for the GOUNLI eligibility type.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

import ph.com.talribex.mybusiness.R;

public class GoUnliBannerImageResource implements BannerImageResource {
    @Override
    public int getResourceID() {
        return R.drawable.banner_unli;
    }
}
