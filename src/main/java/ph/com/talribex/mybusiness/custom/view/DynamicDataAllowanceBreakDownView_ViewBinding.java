/*
 * Finds the rv_data_usage_breakdown RecyclerView under the source view and stores it in the
 * target's rvDataUsageBreakdown field. unbind nulls that field once and throws on a repeat call.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DynamicDataAllowanceBreakDownView_ViewBinding implements Unbinder {
  private DynamicDataAllowanceBreakDownView target;

  @UiThread
  public DynamicDataAllowanceBreakDownView_ViewBinding(DynamicDataAllowanceBreakDownView target) {
    this(target, target);
  }

  @UiThread
  public DynamicDataAllowanceBreakDownView_ViewBinding(DynamicDataAllowanceBreakDownView target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a RecyclerView throws, with the quoted field name in the
    // message.
    target.rvDataUsageBreakdown = Utils.findRequiredViewAsType(source, R.id.rv_data_usage_breakdown, "field 'rvDataUsageBreakdown'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicDataAllowanceBreakDownView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataUsageBreakdown = null;
  }
}
