/*
 * Binds TechTrackerActivity's six view fields and connects three click sources: the refresh icon
 * and reload_page both call onClickRefresh, and back calls onClickBack. Each click view is kept in
 * its own field so unbind can remove its listener. unbind clears every bound field and may run
 * only once.
 */
package ph.com.talribex.mybusiness.tracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class TechTrackerActivity_ViewBinding implements Unbinder {
  private TechTrackerActivity target;

  private View view2131296973;

  private View view2131296302;

  private View view2131296976;

  @UiThread
  public TechTrackerActivity_ViewBinding(TechTrackerActivity target) {
    // Looks views up in the window's decor view, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechTrackerActivity_ViewBinding(final TechTrackerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // missing or the view has another type.
    target.rlRefreshGroup = Utils.findRequiredViewAsType(source, R.id.refresh_group, "field 'rlRefreshGroup'", RelativeLayout.class);
    target.ttDisplayName = Utils.findRequiredViewAsType(source, R.id.techtracker_display_name, "field 'ttDisplayName'", TextView.class);
    target.ttWorkOrderId = Utils.findRequiredViewAsType(source, R.id.techtracker_workorderid, "field 'ttWorkOrderId'", TextView.class);
    target.tvTechTrackerTimer = Utils.findRequiredViewAsType(source, R.id.techtracker_timer, "field 'tvTechTrackerTimer'", TextView.class);
    // The refresh icon is both the ivRefresh field and a click source.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'ivRefresh' and method 'onClickRefresh'");
    target.ivRefresh = Utils.castView(view, R.id.refresh, "field 'ivRefresh'", ImageView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
    // Bound as a plain View with no type check, since only its visibility is used.
    target.techTrackerError = Utils.findRequiredView(source, R.id.techtracker_error_container, "field 'techTrackerError'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Shares the handler with the refresh icon, so both hide the error view, spin the icon and
    // re-request.
    view = Utils.findRequiredView(source, R.id.reload_page, "method 'onClickRefresh'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TechTrackerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind fails the check above.
    this.target = null;

    target.rlRefreshGroup = null;
    target.ttDisplayName = null;
    target.ttWorkOrderId = null;
    target.tvTechTrackerTimer = null;
    target.ivRefresh = null;
    target.techTrackerError = null;

    // Removing the listeners releases the anonymous listeners that captured the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
