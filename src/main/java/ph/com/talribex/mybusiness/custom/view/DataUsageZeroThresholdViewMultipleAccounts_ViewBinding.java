/*
 * Binds the data_speed TextView of a DataUsageZeroThresholdViewMultipleAccounts into its
 * mDataSpeedView field, searching under the given source view. unbind clears that field.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageZeroThresholdViewMultipleAccounts_ViewBinding implements Unbinder {
  private DataUsageZeroThresholdViewMultipleAccounts target;

  @UiThread
  public DataUsageZeroThresholdViewMultipleAccounts_ViewBinding(
      DataUsageZeroThresholdViewMultipleAccounts target) {
    // The view is also the search root, so its layout must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public DataUsageZeroThresholdViewMultipleAccounts_ViewBinding(
      DataUsageZeroThresholdViewMultipleAccounts target, View source) {
    this.target = target;

    target.mDataSpeedView = Utils.findRequiredViewAsType(source, R.id.data_speed, "field 'mDataSpeedView'", TextView.class);
  }

  @Override
  public void unbind() {
    DataUsageZeroThresholdViewMultipleAccounts target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataSpeedView = null;
  }
}
