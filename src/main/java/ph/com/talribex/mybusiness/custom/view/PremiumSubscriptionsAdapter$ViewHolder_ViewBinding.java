/*
 * Binds the five card fields of a PremiumSubscriptionsAdapter view holder to views inside its item
 * view, and sets them to null on unbind.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PremiumSubscriptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PremiumSubscriptionsAdapter.ViewHolder target;

  /**
   * Only the two-argument form exists because the holder is not a View; the source is the itemView
   * passed from the holder's constructor.
   */
  @UiThread
  public PremiumSubscriptionsAdapter$ViewHolder_ViewBinding(PremiumSubscriptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if card_premium_subscription lacks the id or holds another view type
    // there, so every inflated card must contain all five views.
    target.btnActivate = Utils.findRequiredViewAsType(source, R.id.btn_activate_now, "field 'btnActivate'", LinearLayout.class);
    target.tvFreebieName = Utils.findRequiredViewAsType(source, R.id.freebie_name, "field 'tvFreebieName'", TextView.class);
    target.ivFreebie = Utils.findRequiredViewAsType(source, R.id.iv_freebie, "field 'ivFreebie'", ImageView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_freebie_validity, "field 'tvValidity'", TextView.class);
    target.tvActivate = Utils.findRequiredViewAsType(source, R.id.tv_activate_now, "field 'tvActivate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumSubscriptionsAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivate = null;
    target.tvFreebieName = null;
    target.ivFreebie = null;
    target.tvValidity = null;
    target.tvActivate = null;
  }
}
