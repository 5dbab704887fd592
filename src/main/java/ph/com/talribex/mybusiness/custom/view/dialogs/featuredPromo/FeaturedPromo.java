/*
 * Contract for a featured promo: validate-and-show, show directly, and visibility check.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

public interface FeaturedPromo {
    void showFeaturedPromoAndValidations();
    void show();
    boolean isShowing();
}
