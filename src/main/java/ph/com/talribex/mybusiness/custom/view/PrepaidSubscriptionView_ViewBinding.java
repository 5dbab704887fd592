/*
 * Finds ll_prepaid_subscriptions_main_group as a LinearLayout in the source view and stores it in
 * the target's llSubscriptionsMainGroup; unbind clears that field and the held target. The lookup
 * throws on a missing id or a view of another type.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PrepaidSubscriptionView_ViewBinding implements Unbinder
{
  private PrepaidSubscriptionView target;

  @UiThread
  public PrepaidSubscriptionView_ViewBinding(PrepaidSubscriptionView target)
  {
    // The target view is also the root searched for the id.
    this(target, target);
  }

  @UiThread
  public PrepaidSubscriptionView_ViewBinding(PrepaidSubscriptionView target, View source)
  {
    this.target = target;

    target.llSubscriptionsMainGroup = Utils.findRequiredViewAsType(source, R.id.ll_prepaid_subscriptions_main_group, "field 'llSubscriptionsMainGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PrepaidSubscriptionView target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llSubscriptionsMainGroup = null;
  }
}
