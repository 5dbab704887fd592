/*
 * Fills mDataSpeedView of a DataUsageZeroThresholdView from the data_speed TextView under the
 * source view. unbind clears the field once and throws if called again.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageZeroThresholdView_ViewBinding implements Unbinder {
  private DataUsageZeroThresholdView target;

  @UiThread
  public DataUsageZeroThresholdView_ViewBinding(DataUsageZeroThresholdView target) {
    this(target, target);
  }

  @UiThread
  public DataUsageZeroThresholdView_ViewBinding(DataUsageZeroThresholdView target, View source) {
    this.target = target;

    // Throws if data_speed is missing or is not a TextView; the quoted text names the field in
    // that error.
    target.mDataSpeedView = Utils.findRequiredViewAsType(source, R.id.data_speed, "field 'mDataSpeedView'", TextView.class);
  }

  @Override
  public void unbind() {
    DataUsageZeroThresholdView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataSpeedView = null;
  }
}
