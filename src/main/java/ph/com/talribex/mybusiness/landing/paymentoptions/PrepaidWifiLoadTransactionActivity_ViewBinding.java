/*
 * Connects the activity's four promo text views and its subscribe button to views found in a root
 * view, and undoes that in unbind. The single-argument constructor searches the activity window's
 * decor view, and the other accepts any root view. Subscribe clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks, and then call
 * onSubscribeNowListener.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PrepaidWifiLoadTransactionActivity_ViewBinding implements Unbinder {
  private PrepaidWifiLoadTransactionActivity target;

  /**
   * Kept so that unbind can detach the click listener from the subscribe button.
   */
  private View view2131296377;

  @UiThread
  public PrepaidWifiLoadTransactionActivity_ViewBinding(
      PrepaidWifiLoadTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaidWifiLoadTransactionActivity_ViewBinding(
      final PrepaidWifiLoadTransactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.mTvPromoName = Utils.findRequiredViewAsType(source, R.id.tv_promo_name, "field 'mTvPromoName'", TextView.class);
    target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
    target.mTvPrepaidWifiNumber = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_wifi_number, "field 'mTvPrepaidWifiNumber'", TextView.class);
    target.mTvPromoPrice = Utils.findRequiredViewAsType(source, R.id.tv_promo_price, "field 'mTvPromoPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe_now, "method 'onSubscribeNowListener'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeNowListener();
      }
    });
  }

  @Override
  public void unbind() {
    PrepaidWifiLoadTransactionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPromoName = null;
    target.mTvValidity = null;
    target.mTvPrepaidWifiNumber = null;
    target.mTvPromoPrice = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
