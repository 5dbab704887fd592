/*
 * Looks up rv_subscriptions in the source view, failing if it is missing or not a RecyclerView,
 * and stores it on PremiumSubscriptionsView; unbind clears that field and the held target.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PremiumSubscriptionsView_ViewBinding implements Unbinder
{
  private PremiumSubscriptionsView target;

  @UiThread
  public PremiumSubscriptionsView_ViewBinding(PremiumSubscriptionsView target)
  {
    // The view itself serves as the root searched for its child.
    this(target, target);
  }

  @UiThread
  public PremiumSubscriptionsView_ViewBinding(PremiumSubscriptionsView target, View source)
  {
    this.target = target;

    target.rvSubscriptions = Utils.findRequiredViewAsType(source, R.id.rv_subscriptions, "field 'rvSubscriptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PremiumSubscriptionsView target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing twice.
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvSubscriptions = null;
  }
}
