package ph.com.talribex.mybusiness.utils;

import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Class for featured promo related functions
 */
public class FeaturedPromoUtils {
    /**
     * Function to check if featured promo started, current timestamp is greater than start date
     * @param currentTime
     * @param startDate
     * @return has featured promo started
     */
    public static boolean hasFeaturedPromoStarted(Instant currentTime, Instant startDate) {
        // Strictly after, so a time equal to the start counts as not started.
        return currentTime.isAfter(startDate);
    }

    /**
     * Function to check if featured promo hasn't ended yet, current timestamp is less than end date
     * @param currentTime
     * @param endDate
     * @return has featured promo not yet ended
     */
    public static boolean hasFeaturedNotYetEnded(Instant currentTime, Instant endDate) {
        // Strictly before, so a time equal to the end counts as ended.
        return currentTime.isBefore(endDate);
    }

    /**
     * Function to get instant of start of the day from string date
     * @param dateString
     * @return instant of start of the day
     */
    public static Instant getInstantStartOfDay(String dateString) {
        // Only the date part is kept and the time fields are discarded. The 'Z' is matched as
        // literal text. For example, "2019-02-05T10:30:00.000Z" gives 2019-02-05T00:00:00Z.
        LocalDate localDate = LocalDate.parse(dateString,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH));
        Instant instant = Instant.from(localDate
                .atStartOfDay(ZoneId.of("UTC"))); // time will be 00:00

        return instant;
    }

    /**
     * Function to get instant of end of the day from string date
     * @param dateString
     * @return instant of end of the day
     */
    public static Instant getInstantEndOfOfDay(String dateString) {
        // Gives the last whole second of that UTC date. For example, "2019-02-05T10:30:00.000Z"
        // gives 2019-02-05T23:59:59Z.
        LocalDate localDate = LocalDate.parse(dateString,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH));
        Instant instant = Instant.from(localDate
                .atStartOfDay(ZoneId.of("UTC"))
                .plusDays(1)
                .minusSeconds(1)); // time will be 23:59:59

        return instant;
    }

}
