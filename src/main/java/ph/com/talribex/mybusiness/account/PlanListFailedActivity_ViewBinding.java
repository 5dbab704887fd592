/*
 * Attaches PlanListFailedActivity's reload and back click handlers to views in its layout, and
 * keeps each view in a field so unbind can remove its listener. The activity has no bound fields,
 * so only listeners are set and removed. Both ids are required; a missing one fails at
 * construction. unbind clears the target first, so a second call throws IllegalStateException.
 */
package ph.com.talribex.mybusiness.account;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PlanListFailedActivity_ViewBinding implements Unbinder {
  private PlanListFailedActivity target;

  private View view2131296975;

  private View view2131296685;

  @UiThread
  public PlanListFailedActivity_ViewBinding(PlanListFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanListFailedActivity_ViewBinding(final PlanListFailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reload, "method 'onClickReload'");
    view2131296975 = view;
    // The debouncing listener runs onClickReload once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickReload();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
