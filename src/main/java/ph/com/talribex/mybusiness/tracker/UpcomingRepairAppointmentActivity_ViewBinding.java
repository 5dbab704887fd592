/*
 * Binds the views of UpcomingRepairAppointmentActivity. The constructor looks up four required
 * text views for the hotline, date, time and work order id, and assigns them to the activity's
 * fields. It also routes back-button clicks to onClickBack through a debouncing listener. unbind
 * nulls those fields and detaches the listener, and throws if it is called again.
 */
package ph.com.talribex.mybusiness.tracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class UpcomingRepairAppointmentActivity_ViewBinding implements Unbinder {
  private UpcomingRepairAppointmentActivity target;

  private View imgbtnBack;

  @UiThread
  public UpcomingRepairAppointmentActivity_ViewBinding(UpcomingRepairAppointmentActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpcomingRepairAppointmentActivity_ViewBinding(final UpcomingRepairAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHotline = Utils.findRequiredViewAsType(source, R.id.tv_hotline, "field 'tvHotline'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWorkOrderId = Utils.findRequiredViewAsType(source, R.id.tv_work_order_id, "field 'tvWorkOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    imgbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingRepairAppointmentActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotline = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvWorkOrderId = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous listener.
    imgbtnBack.setOnClickListener(null);
    imgbtnBack = null;
  }
}
