/*
 * Mutable holder for a promo's start and end instants, filled by FeaturedPromoValidDateFactory.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import org.threeten.bp.Instant;

public interface PromoValidDate {
  void setStartDateInstant(Instant startDateInstant);

  void setEndDateInstant(Instant endDateInstant);

  Instant getStartDateInstant();

  Instant getEndDateInstant();
}
