/*
 * Looks up the title, subtitle, validity and note TextViews of PrepaidSubscriptionItemView in the
 * source view and assigns them to the target. unbind nulls those four fields and the held target.
 * Each lookup throws if its id is missing or is not a TextView, so the layout must already be
 * inflated with all four before binding.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PrepaidSubscriptionItemView_ViewBinding implements Unbinder
{
  private PrepaidSubscriptionItemView target;

  @UiThread
  public PrepaidSubscriptionItemView_ViewBinding(PrepaidSubscriptionItemView target)
  {
    // The item view itself is the root searched for the four ids.
    this(target, target);
  }

  @UiThread
  public PrepaidSubscriptionItemView_ViewBinding(PrepaidSubscriptionItemView target, View source)
  {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_breakdown_item_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_breakdown_item_subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_breakdown_item_validity, "field 'tvValidity'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_breakdown_item_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PrepaidSubscriptionItemView target = this.target;
    // Because target is cleared on the first call, unbinding twice throws.
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvValidity = null;
    target.tvNote = null;
  }
}
