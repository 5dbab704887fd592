/*
 * Gives access to a promo page's learn-more, subscribe and dismiss views.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import android.view.View;

public interface FeaturedPromoPage {
    View getLearnMoreBtn();
    View getSubscribeToHomeSurfBtn();
    View[] getDismissBtns();
}
