/*
 * Wires ViewDetailsActivity to its layout. It assigns the LinearLayout data_usage_group to
 * mDataUsageGgroup and sends debounced clicks on back and get_more_data to onClickBack and
 * onClickGetMoreData. Each lookup is required, so a missing id or a wrong view type throws during
 * binding. unbind undoes all of this and may run only once.
 */
package ph.com.talribex.mybusiness.landing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ViewDetailsActivity_ViewBinding implements Unbinder {
  private ViewDetailsActivity target;

  private View view2131296302;

  private View view2131296629;

  @UiThread
  public ViewDetailsActivity_ViewBinding(ViewDetailsActivity target) {
    // Searches from the window's decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewDetailsActivity_ViewBinding(final ViewDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be a LinearLayout; otherwise this throws instead of leaving the
    // field null.
    target.mDataUsageGgroup = Utils.findRequiredViewAsType(source, R.id.data_usage_group, "field 'mDataUsageGgroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_more_data, "method 'onClickGetMoreData'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetMoreData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the activity's bound
    // field is still nulled below.
    ViewDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field releases the activity's reference to the layout group after unbinding.
    target.mDataUsageGgroup = null;

    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
