/*
 * Turns one subscription result into a display item for the premium subscriptions list. It picks a
 * builder by an exact match on the result's name, and any other name gives null, so callers must
 * drop nulls before passing a list on. Each builder fills the promo name, icon and note from
 * resources through the stored Context. The note shows the reformatted expiry once the result is
 * redeemed, and a fixed free-months text otherwise.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResult;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PremiumSubscriptionsItemFactory
{

  private final Context context;

  public PremiumSubscriptionsItemFactory(Context context)
  {
    this.context = context;
  }

  /**
   * The literal sits on the left of equals, so a null name matches nothing and falls through to
   * return null instead of throwing; the match is case-sensitive.
   */
  public PremiumSubscriptionsItem makePremiumSubscriptionsItem(SubscriptionsResult subscriptionsResult)
  {

    if ("DLIFE_BB_PREPAID_FREE".equals(subscriptionsResult.getName()))
    {
      return getDLifeCardItems(subscriptionsResult);
    }
    else if ("VIU_FREEBIE".equals(subscriptionsResult.getName()))
    {
      return getViuPremiumCardItems(subscriptionsResult);
    }
    return null;
  }

  private PremiumSubscriptionsItem getDLifeCardItems(SubscriptionsResult subscriptionsResult)
  {
    PremiumSubscriptionsItem item = new PremiumSubscriptionsItem();
    item.setPromoName(context.getResources().getString(R.string.disneylife));
    // A redeemed result shows its expiry reparsed from the ISO-style UTC pattern into the "MMM. d,
    // yyyy" pattern inside the expires-on string; an unredeemed one shows the free 3 months text.
    item.setNote(subscriptionsResult.isRedeemed() ?
      context.getString(R.string.expires_on_x, DateUtils.formatLocalDateToString(subscriptionsResult.getExpiry(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy")) :
      context.getResources().getString(R.string.free_3_months_subscription));
    item.setIconResource(R.drawable.ic_dlife);

    return item;
  }

  private PremiumSubscriptionsItem getViuPremiumCardItems(SubscriptionsResult subscriptionsResult)
  {
    PremiumSubscriptionsItem item = new PremiumSubscriptionsItem();
    item.setPromoName(context.getResources().getString(R.string.viu_premium));
    item.setIconResource(R.drawable.ic_viu);
    // Here the expiry must also be non-empty for the date note, so a redeemed result without an
    // expiry falls back to the free-months text.
    item.setNote(subscriptionsResult.isRedeemed() && !ValidationUtils.isEmpty(subscriptionsResult.getExpiry()) ?
      context.getString(R.string.expires_on_x, DateUtils.formatLocalDateToString(subscriptionsResult.getExpiry(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy")) :
      context.getResources().getString(R.string.free_3_months_subscription));

    return item;
  }
}
