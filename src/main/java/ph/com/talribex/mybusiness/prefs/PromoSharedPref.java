/*
 * Declares storage for a featured promo's shown flag, its dismissal time plus 24 hours and its
 * dismissal count; PrepaidPromoSharedPref implements it.
 */
package ph.com.talribex.mybusiness.prefs;

import org.threeten.bp.LocalDateTime;

public interface PromoSharedPref {
    void setHasAlreadyShownFeaturedPromo(boolean isShown);

    boolean hasAlreadyShownFeaturedPromo();

    void setDismissalLocalDateTimePlus24Hours(LocalDateTime localDateTime);

    LocalDateTime getDismissalLocalDateTimePlus24Hours();

    int getCurrentDismissalCount();

    void setDismissalCount(int dismissalCount);
}
