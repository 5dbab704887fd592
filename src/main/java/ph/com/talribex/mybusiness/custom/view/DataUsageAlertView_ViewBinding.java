/*
 * Wires the six view fields of a DataUsageAlertView to the children with the matching ids and
 * clears them again on unbind. Lookups search the given source view, so the layout must already be
 * inflated into it, as init does before binding.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageAlertView_ViewBinding implements Unbinder {
  private DataUsageAlertView target;

  public DataUsageAlertView_ViewBinding(DataUsageAlertView target) {
    this(target, target);
  }

  public DataUsageAlertView_ViewBinding(DataUsageAlertView target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view is of another type,
    // and the quoted field name is used in that error message.
    target.txtAlertTitle = Utils.findRequiredViewAsType(source, R.id.txt_data_usage_alert_title, "field 'txtAlertTitle'", TextView.class);
    target.txtAlertMessage = Utils.findRequiredViewAsType(source, R.id.txt_data_usage_alert_message, "field 'txtAlertMessage'", TextView.class);
    target.txtAlertSettings = Utils.findRequiredViewAsType(source, R.id.txt_data_usage_alert_settings, "field 'txtAlertSettings'", TextView.class);
    target.txtGetMoreData = Utils.findRequiredViewAsType(source, R.id.txt_get_more_data, "field 'txtGetMoreData'", TextView.class);
    target.txtDismiss = Utils.findRequiredViewAsType(source, R.id.txt_data_usage_alert_dismiss, "field 'txtDismiss'", TextView.class);
    target.llConsumableButtonsContainer = Utils.findRequiredViewAsType(source, R.id.ll_consumable_buttons_container, "field 'llConsumableButtonsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataUsageAlertView target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAlertTitle = null;
    target.txtAlertMessage = null;
    target.txtAlertSettings = null;
    target.txtGetMoreData = null;
    target.txtDismiss = null;
    target.llConsumableButtonsContainer = null;
  }
}
