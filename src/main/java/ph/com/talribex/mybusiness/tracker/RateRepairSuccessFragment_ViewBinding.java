/*
 * Sends clicks on the close view in RateRepairSuccessFragment's layout to the fragment's onClose.
 * It binds no fields, and unbind, allowed once, removes the listener.
 */
package ph.com.talribex.mybusiness.tracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class RateRepairSuccessFragment_ViewBinding implements Unbinder {
  private RateRepairSuccessFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2131296452;

  @UiThread
  public RateRepairSuccessFragment_ViewBinding(final RateRepairSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if the inflated layout has no R.id.close view.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
