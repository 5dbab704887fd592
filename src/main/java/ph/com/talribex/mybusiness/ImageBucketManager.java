/*
 * Resolves drawable resource ids by name and swaps in a seasonal variant while a promo window is
 * active. The constructor registers three promos, each with a start and end timestamp and a
 * suffix. verifyDate then picks the promo whose window contains the stored current instant. Every
 * image getter goes through getImageResourceWithNewName, which appends that suffix to the name and
 * looks it up. If the variant drawable does not exist, it falls back to the plain name.
 */
package ph.com.talribex.mybusiness;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import ph.com.talribex.mybusiness.utils.FeaturedPromoUtils;

public class ImageBucketManager {

    private static final String CHINESE_NY = "cny";
    private static final String V_DAY = "vd";
    private static final String GRAD = "grad";

    private final String packageName;
    private final Resources resources;

    /**
     * Keyed by promo suffix, and each value carries the same suffix; it is filled only in the
     * constructor.
     */
    private final Map<String, PromoValidDate> promoValidDatesMap = new HashMap<>();
    /**
     * Null when no promo window contains currentDateInstant; every image lookup reads it.
     */
    private PromoValidDate currentPromoValidDate;

    /**
     * Set only in the constructor, so repeated verifyDate calls test the same moment.
     */
    private Instant currentDateInstant;

    public static ImageBucketManager createInstance(Context context) {
        // The device's local wall-clock time becomes an Instant by labelling it UTC, so the
        // instant carries the local date and time as if they were UTC.
        Instant instant = LocalDateTime.now().toInstant(ZoneOffset.UTC);
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        return new ImageBucketManager(resources, packageName, instant);
    }

    public ImageBucketManager(Resources resources, String packageName, Instant currentDateInstant) {
        this.resources = resources;
        this.packageName = packageName;
        this.currentDateInstant = currentDateInstant;
        promoValidDatesMap.put(CHINESE_NY, new PromoValidDate(
                "2019-02-05T16:00:00.000Z",
                "2019-02-11T16:00:00.000Z",
                CHINESE_NY)
        );
        promoValidDatesMap.put(V_DAY, new PromoValidDate(
                "2019-02-12T16:00:00.000Z",
                "2019-02-28T16:00:00.000Z",
                V_DAY)
        );
        promoValidDatesMap.put(GRAD, new PromoValidDate(
                "2019-03-11T16:00:00.000Z",
                "2019-04-30T16:00:00.000Z",
                GRAD)
        );
        // Must run after all three windows are registered, since it scans the map to set
        // currentPromoValidDate.
        verifyDate();
    }

    /**
     * Clears the current promo first, so when nothing matches, lookups use plain names.
     * FeaturedPromoUtils turns each window's text bounds into start and end instants. The first
     * window that contains the instant wins, taken in HashMap iteration order, which is
     * unspecified.
     */
    public void verifyDate() {
        currentPromoValidDate = null;
        for (PromoValidDate date : promoValidDatesMap.values()) {
            Instant startDate = FeaturedPromoUtils.getInstantStartOfDay(date.getStartDate());
            Instant endDate = FeaturedPromoUtils.getInstantEndOfOfDay(date.getEndDate());
            if (FeaturedPromoUtils.hasFeaturedPromoStarted(currentDateInstant, startDate) &&
                    FeaturedPromoUtils.hasFeaturedNotYetEnded(currentDateInstant, endDate)) {
                currentPromoValidDate = date;
                break;
            }
        }
    }

    public int getEmptyGlass() {
        return getImageResource("glass_empty");
    }

    public int get5PercentGlass() {
        return getImageResource("glass_5");
    }

    public int get10PercentGlass() {
        return getImageResource("glass_10");
    }

    public int get20PercentGlass() {
        return getImageResource("glass_20");
    }

    public int get30PercentGlass() {
        return getImageResource("glass_30");
    }

    public int get40PercentGlass() {
        return getImageResource("glass_40");
    }

    public int get50PercentGlass() {
        return getImageResource("glass_50");
    }

    public int get60PercentGlass() {
        return getImageResource("glass_60");
    }

    public int get70PercentGlass() {
        return getImageResource("glass_70");
    }

    public int get80PercentGlass() {
        return getImageResource("glass_80");
    }

    public int get90PercentGlass() {
        return getImageResource("glass_90");
    }

    public int get100PercentGlass() {
        return getImageResource("glass_100");
    }

    public int getGoodMorningSmall() {
        return getImageResource("good_morning_small");
    }

    public int getGoodMorning() {
        return getImageResource("icn_good_morning");
    }

    public int getGoodEveningSmall() {
        return getImageResource("good_evening_small");
    }

    public int getGoodEvening() {
        return getImageResource("icn_good_evening");
    }

    public int getGoodAfternoonSmall() {
        return getImageResource("good_afternoon_small");
    }

    public int getGoodAfternoon() {
        return getImageResource("icn_good_afternoon");
    }

    /**
     * Renames as well as suffixes: with the grad promo active it looks up icn_sunmoonduck_grad and
     * falls back to unli_data_duck if that is missing. With no promo it looks up unli_data_duck
     * directly.
     */
    public int getUnliDataDuck() {
        return getImageResourceWithNewName("unli_data_duck", "icn_sunmoonduck");
    }

    /**
     * Passes the same name twice, so a promo variant is name_suffix, for example glass_50_cny.
     */
    private int getImageResource(String resourceName) {
        return getImageResourceWithNewName(resourceName, resourceName);
    }

    /**
     * Resources.getIdentifier returns 0 for an unknown name, which triggers the fallback to the
     * unsuffixed resourceName. That fallback can itself return 0 when the base drawable is absent,
     * and callers receive that 0 unchanged.
     */
    private int getImageResourceWithNewName(String resourceName, String newResourceName) {
        String finalResourceName;
        if (currentPromoValidDate != null) {
            finalResourceName = newResourceName + "_" + currentPromoValidDate.getPromoSuffix();
        } else {
            finalResourceName = resourceName;
        }
        int id = resources.getIdentifier(finalResourceName, "drawable", packageName);
        if (isResourceIdNotFound(id)) {
            return resources.getIdentifier(resourceName, "drawable", packageName);
        }
        return id;
    }

    private boolean isResourceIdNotFound(int id) {
        return id == 0;
    }

    /**
     * Holds the window bounds as ISO-8601 text; they are parsed into instants only inside
     * verifyDate.
     */
    private class PromoValidDate {

        private String startDate;
        private String endDate;
        private String promoSuffix;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getPromoSuffix() {
            return promoSuffix;
        }

        public PromoValidDate(String startDate, String endDate, String promoSuffix) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.promoSuffix = promoSuffix;
        }
    }
}
