/*
 * Binds the views of TechnicianArrivedActivity. The constructor looks up two required text views
 * by id and stores them in the activity's fields. It also wires the back button to the activity's
 * onClickBack through a debouncing click listener. unbind clears those fields and the listener,
 * and can succeed only once per binding.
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

public class TechnicianArrivedActivity_ViewBinding implements Unbinder {
  private TechnicianArrivedActivity target;

  private View imgbtnBack;

  @UiThread
  public TechnicianArrivedActivity_ViewBinding(TechnicianArrivedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnicianArrivedActivity_ViewBinding(final TechnicianArrivedActivity target, View source) {
    this.target = target;

    View view;
    target.tvTtMsg = Utils.findRequiredViewAsType(source, R.id.tv_tt_msg, "field 'tvTtMsg'", TextView.class);
    target.tvTtWordOrder = Utils.findRequiredViewAsType(source, R.id.tv_tt_workorder, "field 'tvTtWordOrder'", TextView.class);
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
    TechnicianArrivedActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtMsg = null;
    target.tvTtWordOrder = null;

    imgbtnBack.setOnClickListener(null);
    imgbtnBack = null;
  }
}
