/*
 * Binds the message TextView of SuccessFree10GBActivity and routes clicks on the go-home button to
 * onClickGotoHome, keeping the button so unbind can detach its listener. Unbind may run once; it
 * nulls the field and removes the listener.
 */
package ph.com.talribex.mybusiness.landing.prepaidwifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class SuccessFree10GBActivity_ViewBinding implements Unbinder {
  private SuccessFree10GBActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View btnSuccessGoToHome;

  @UiThread
  public SuccessFree10GBActivity_ViewBinding(SuccessFree10GBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessFree10GBActivity_ViewBinding(final SuccessFree10GBActivity target, View source) {
    this.target = target;

    View view;
    target.tvSuccessMsg = Utils.findRequiredViewAsType(source, R.id.tv_success_msg, "field 'tvSuccessMsg'", TextView.class);
    // Required lookup; fails if the button id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_success_go_to_home, "method 'onClickGotoHome'");
    btnSuccessGoToHome = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so one
    // double tap does not start goHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessFree10GBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws.
    this.target = null;

    target.tvSuccessMsg = null;

    btnSuccessGoToHome.setOnClickListener(null);
    btnSuccessGoToHome = null;
  }
}
