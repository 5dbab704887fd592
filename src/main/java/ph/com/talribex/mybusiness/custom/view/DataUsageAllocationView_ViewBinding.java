/*
 * Connects the six view fields of a DataUsageAllocationView to the children with the matching ids,
 * and clears them on unbind. Lookups search the given source view, so they have to run after the
 * layout is inflated into it, as init does.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageAllocationView_ViewBinding implements Unbinder {
  private DataUsageAllocationView target;

  public DataUsageAllocationView_ViewBinding(DataUsageAllocationView target) {
    this(target, target);
  }

  public DataUsageAllocationView_ViewBinding(DataUsageAllocationView target, View source) {
    this.target = target;

    // A missing id or wrong view type raises an exception naming the quoted field, so layout ids
    // and field types must match.
    target.mBucketImageView = Utils.findRequiredViewAsType(source, R.id.bucket, "field 'mBucketImageView'", ImageView.class);
    target.mDataAllowanceLeft = Utils.findRequiredViewAsType(source, R.id.data_allowance_left, "field 'mDataAllowanceLeft'", TextView.class);
    target.mDataTotalTV = Utils.findRequiredViewAsType(source, R.id.data_total, "field 'mDataTotalTV'", TextView.class);
    target.mDataSpeedTV = Utils.findRequiredViewAsType(source, R.id.data_speed, "field 'mDataSpeedTV'", TextView.class);
    target.tvTotalInternetAllowanceView = Utils.findRequiredViewAsType(source, R.id.tv_total_internet_allowance_label, "field 'tvTotalInternetAllowanceView'", TextView.class);
    target.flDataAllowanceBreakdownContainer = Utils.findRequiredViewAsType(source, R.id.fl_data_allowance_breakdown_container, "field 'flDataAllowanceBreakdownContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DataUsageAllocationView target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBucketImageView = null;
    target.mDataAllowanceLeft = null;
    target.mDataTotalTV = null;
    target.mDataSpeedTV = null;
    target.tvTotalInternetAllowanceView = null;
    target.flDataAllowanceBreakdownContainer = null;
  }
}
