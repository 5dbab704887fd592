/*
 * Implements PromoSharedPref for one featured promo by storing its shown flag, its dismissal time
 * and its dismissal count in GlobeAtHomeBasePreferences. Each key is the promo name given to the
 * constructor followed by a fixed suffix. Instances built for different promos therefore never
 * share entries.
 */
package ph.com.talribex.mybusiness.prefs;

import org.threeten.bp.LocalDateTime;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PrepaidPromoSharedPref implements PromoSharedPref {

    /**
     * Suffix example: promo "P" gives the keys "P-hasAlreadyShown", "P-dismissalTime" and
     * "P-dismissalCount".
     */
    private final static String HAS_ALREADY_SHOWN = "-hasAlreadyShown";
    private final static String DISMISSAL_TIME = "-dismissalTime";
    private final static String DISMISSAL_COUNT = "-dismissalCount";

    private final String featuredPromo;

    public PrepaidPromoSharedPref(String featuredPromo) {
        this.featuredPromo = featuredPromo;
    }

    @Override
    public void setHasAlreadyShownFeaturedPromo(boolean isShown) {
        GlobeAtHomeBasePreferences.write(featuredPromo + HAS_ALREADY_SHOWN, isShown);
    }

    @Override
    public boolean hasAlreadyShownFeaturedPromo() {
        return GlobeAtHomeBasePreferences.readBool(featuredPromo + HAS_ALREADY_SHOWN);
    }

    @Override
    public void setDismissalLocalDateTimePlus24Hours(LocalDateTime dateTimePlus24Hours) {
        // Stored as LocalDateTime.toString text, which the getter turns back into a value with
        // LocalDateTime.parse.
        GlobeAtHomeBasePreferences.write(featuredPromo + DISMISSAL_TIME, dateTimePlus24Hours.toString());
    }

    @Override
    public int getCurrentDismissalCount() {
        return GlobeAtHomeBasePreferences.readInt(featuredPromo + DISMISSAL_COUNT);
    }

    @Override
    public LocalDateTime getDismissalLocalDateTimePlus24Hours() {
        String dismissalTime = GlobeAtHomeBasePreferences.readString(featuredPromo + DISMISSAL_TIME);
        // When nothing is stored, the current time is returned instead of null, so a caller
        // comparing against it gets a time no later than the moment of comparison.
        return !ValidationUtils.isEmpty(dismissalTime) ? LocalDateTime.parse(dismissalTime) : LocalDateTime.now();
    }

    @Override
    public void setDismissalCount(int dismissalCount) {
        GlobeAtHomeBasePreferences.write(featuredPromo + DISMISSAL_COUNT, dismissalCount);
    }
}
