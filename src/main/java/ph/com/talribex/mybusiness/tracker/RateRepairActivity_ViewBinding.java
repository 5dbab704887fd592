/*
 * Connects RateRepairActivity's container field to the fl_container view and clears it again in
 * unbind. The binding can be cleared only once; a second unbind throws IllegalStateException.
 */
package ph.com.talribex.mybusiness.tracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class RateRepairActivity_ViewBinding implements Unbinder {
  private RateRepairActivity target;

  @UiThread
  public RateRepairActivity_ViewBinding(RateRepairActivity target) {
    // Looks views up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateRepairActivity_ViewBinding(RateRepairActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if fl_container is missing or is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so the null check above marks the
    // binding as spent.
    this.target = null;

    target.container = null;
  }
}
