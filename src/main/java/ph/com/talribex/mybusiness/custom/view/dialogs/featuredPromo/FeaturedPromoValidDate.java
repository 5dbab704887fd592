/*
 * A plain mutable PromoValidDate. FeaturedPromoValidDateFactory sets both instants right after
 * validating the record. Each getter returns null until its setter has been called.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import org.threeten.bp.Instant;

class FeaturedPromoValidDate implements PromoValidDate {

  private Instant startDateInstant;

  private Instant endDateInstant;

  @Override
  public void setStartDateInstant(final Instant startDateInstant) {
    this.startDateInstant = startDateInstant;
  }

  @Override
  public void setEndDateInstant(final Instant endDateInstant) {
    this.endDateInstant = endDateInstant;
  }

  @Override
  public Instant getStartDateInstant() {
    return startDateInstant;
  }

  @Override
  public Instant getEndDateInstant() {
    return endDateInstant;
  }
}
