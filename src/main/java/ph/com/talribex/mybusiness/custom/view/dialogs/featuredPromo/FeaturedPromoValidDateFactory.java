/*
 * Turns a promo's stored date record into a start and end Instant covering whole UTC days.
 * makeDate loads the record from the DAO, validates it and then parses both strings. The start
 * becomes midnight at the beginning of its day, and the end becomes the last second of its day.
 * Only the calendar-day part of each timestamp is kept; the time of day and the trailing Z are
 * read but discarded.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.http.model.CmsablePromoDateResult;

public class FeaturedPromoValidDateFactory {

  private static final String ERR_MSG_PROMO_DATE =
      "Promo date in FeaturedPromoValidDateFactory returns null!!!";

  private static final String ERR_MSG_START_DATE =
      "Start date in FeaturedPromoValidDateFactory returns null or empty!!!";

  private static final String ERR_MSG_END_DATE =
      "End date in FeaturedPromoValidDateFactory returns null or empty!!!";

  private final PromoDateDao promoDateDao;

  public FeaturedPromoValidDateFactory(final PromoDateDao promoDateDao) {
    this.promoDateDao = promoDateDao;
  }

  public PromoValidDate makeDate(final String promoName) {

    PromoValidDate promoValidDate = new FeaturedPromoValidDate();

    CmsablePromoDateResult cmsablePromoDateResult = promoDateDao.getPromoDate(promoName);

    // Validation runs before any parsing. A missing record or a null or empty date therefore fails
    // with one of the specific IllegalArgumentException messages rather than failing inside the
    // parser.
    throwExceptionsAndValidations(cmsablePromoDateResult);

    promoValidDate.setStartDateInstant(getStartDate(cmsablePromoDateResult));
    promoValidDate.setEndDateInstant(getEndDate(cmsablePromoDateResult));

    return promoValidDate;
  }

  private void throwExceptionsAndValidations(final CmsablePromoDateResult cmsablePromoDateResult) {

    if (cmsablePromoDateResult == null) {
      throw new IllegalArgumentException(ERR_MSG_PROMO_DATE);
    }

    if (cmsablePromoDateResult.getStartDate() == null ||
        cmsablePromoDateResult.getStartDate().isEmpty()) {
      throw new IllegalArgumentException(ERR_MSG_START_DATE);
    }

    if (cmsablePromoDateResult.getEndDate() == null ||
        cmsablePromoDateResult.getEndDate().isEmpty()) {
      throw new IllegalArgumentException(ERR_MSG_END_DATE);
    }
  }

  private Instant getEndDate(final CmsablePromoDateResult cmsablePromoDateResult) {
    return getInstantEndOfOfDay(cmsablePromoDateResult.getEndDate());
  }

  /**
   * Public and unvalidated. A null result or a null start string here fails on the call itself
   * instead of with the factory's messages.
   */
  public Instant getStartDate(final CmsablePromoDateResult promoDateResult) {
    return getInstantStartOfDay(promoDateResult.getStartDate());
  }

  private Instant getInstantStartOfDay(final String dateString) {

    // The text must match the full timestamp pattern, or parsing throws DateTimeParseException.
    // Only the year, month and day go into the LocalDate.
    LocalDate localDate = LocalDate.parse(dateString,
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH));

    return Instant.from(localDate.atStartOfDay(ZoneId.of("UTC")));
  }

  private Instant getInstantEndOfOfDay(final String dateString) {

    LocalDate localDate = LocalDate.parse(dateString,
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH));

    // For a stored day D, this gives midnight of D+1 in UTC minus one second, which is 23:59:59 on
    // D. A range check against this end still includes the whole last day.
    return Instant.from(localDate.atStartOfDay(ZoneId.of("UTC")).plusDays(1).minusSeconds(1));
  }
}
