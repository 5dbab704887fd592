/*
 * Looks up the recycler and note fields of PostpaidAddOnsView by id and wires the get-add-ons
 * control to getAddOns; unbind reverses both.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PostpaidAddOnsView_ViewBinding implements Unbinder {
  private PostpaidAddOnsView target;

  private View tvGetAddOns;

  @UiThread
  public PostpaidAddOnsView_ViewBinding(PostpaidAddOnsView target) {
    this(target, target);
  }

  @UiThread
  public PostpaidAddOnsView_ViewBinding(final PostpaidAddOnsView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different class.
    target.rvAddOns = Utils.findRequiredViewAsType(source, R.id.rv_addons, "field 'rvAddOns'", RecyclerView.class);
    target.tvAddOnsNote = Utils.findRequiredViewAsType(source, R.id.tv_addons_note, "field 'tvAddOnsNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_addons, "method 'getAddOns'");
    // The clicked view is kept so that unbind can detach its listener later.
    tvGetAddOns = view;
    // Debounced, so rapid repeat taps do not start GetMoreDataActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAddOns();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostpaidAddOnsView target = this.target;
    // Calling unbind twice throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddOns = null;
    target.tvAddOnsNote = null;

    tvGetAddOns.setOnClickListener(null);
    tvGetAddOns = null;
  }
}
