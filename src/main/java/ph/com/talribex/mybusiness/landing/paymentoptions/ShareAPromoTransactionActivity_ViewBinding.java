package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

/**
 * Binds the activity's text views and subscribe button; unbind() undoes every assignment made
 * here.
 */
public class ShareAPromoTransactionActivity_ViewBinding implements Unbinder {
  private ShareAPromoTransactionActivity target;

  private View view2131296377;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public ShareAPromoTransactionActivity_ViewBinding(ShareAPromoTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareAPromoTransactionActivity_ViewBinding(final ShareAPromoTransactionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvPromoName = Utils.findRequiredViewAsType(source, R.id.tv_promo_name, "field 'mTvPromoName'", TextView.class);
    target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
    target.mTvPrepaidWifiNumber = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_wifi_number, "field 'mTvPrepaidWifiNumber'", TextView.class);
    target.mTvPromoPrice = Utils.findRequiredViewAsType(source, R.id.tv_promo_price, "field 'mTvPromoPrice'", TextView.class);
    target.mTvPromoPriceShared = Utils.findRequiredViewAsType(source, R.id.tv_promo_price_shared, "field 'mTvPromoPriceShared'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe_now, "method 'onSubscribeNowListener'");
    // Kept in a field so unbind() can detach the listener later.
    view2131296377 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call
    // onSubscribeNowListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeNowListener();
      }
    });
  }

  @Override
  public void unbind() {
    ShareAPromoTransactionActivity target = this.target;
    // A second unbind() fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPromoName = null;
    target.mTvValidity = null;
    target.mTvPrepaidWifiNumber = null;
    target.mTvPromoPrice = null;
    target.mTvPromoPriceShared = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
