/*
 * Binds btn_next and tv_5gb_promo_detail into KYCRewardsCongratulationsActivity and sends button
 * clicks to goToNextActivity; unbind clears both fields and the listener. Binding happens inside
 * ButterKnife.bind in onCreate, before the activity reads its extras.
 */
package ph.com.talribex.mybusiness.kyc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYCRewardsCongratulationsActivity_ViewBinding implements Unbinder {
  private KYCRewardsCongratulationsActivity target;

  private View btnNextView;

  @UiThread
  public KYCRewardsCongratulationsActivity_ViewBinding(KYCRewardsCongratulationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KYCRewardsCongratulationsActivity_ViewBinding(
      final KYCRewardsCongratulationsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_next is missing, so both ids must exist in the layout the activity sets.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'goToNextActivity'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debouncing drops quick repeat taps, so LandingActivity is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextActivity();
      }
    });
    // Filled here, so tv5GbPromoDetail is ready when onCreate sets the promo text after binding.
    target.tv5GbPromoDetail = Utils.findRequiredViewAsType(source, R.id.tv_5gb_promo_detail, "field 'tv5GbPromoDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KYCRewardsCongratulationsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.tv5GbPromoDetail = null;

    // Detaching the listener releases the callback's reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
