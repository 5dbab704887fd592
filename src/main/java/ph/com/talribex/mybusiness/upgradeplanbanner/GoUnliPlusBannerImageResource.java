/*
 * Gives banner_unli_big as the banner image for the GOUNLIPLUS eligibility type.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

import ph.com.talribex.mybusiness.R;

public class GoUnliPlusBannerImageResource implements BannerImageResource {
    @Override
    public int getResourceID() {
        return R.drawable.banner_unli_big;
    }
}
