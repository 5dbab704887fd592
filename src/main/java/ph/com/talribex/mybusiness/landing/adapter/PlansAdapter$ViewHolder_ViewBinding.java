/*
 * Fills the eight view fields of a PlansAdapter.ViewHolder from one inflated item_plan row: the
 * get-this button, six text views and the house-content layout. Each field is looked up by id with
 * its expected type, so a missing id or a wrong type throws during binding. unbind clears all
 * eight fields and throws if called again.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PlansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlansAdapter.ViewHolder target;

  @UiThread
  public PlansAdapter$ViewHolder_ViewBinding(PlansAdapter.ViewHolder target, View source) {
    // The source is the row's root view, so every lookup is limited to that row.
    this.target = target;

    target.pbGetThis = Utils.findRequiredViewAsType(source, R.id.pb_item_plan_get_this, "field 'pbGetThis'", Button.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_plan_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_item_plan_desc, "field 'txtDesc'", TextView.class);
    target.txtRecurringFee = Utils.findRequiredViewAsType(source, R.id.txt_item_plan_recurring_fee, "field 'txtRecurringFee'", TextView.class);
    target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_item_plan_speed, "field 'txtSpeed'", TextView.class);
    target.txtSpeedUom = Utils.findRequiredViewAsType(source, R.id.txt_item_plan_speed_uom, "field 'txtSpeedUom'", TextView.class);
    target.txtPlanType = Utils.findRequiredViewAsType(source, R.id.txt_item_plan_type, "field 'txtPlanType'", TextView.class);
    // This layout must be a LinearLayout, because the adapter toggles its visibility as a group.
    target.llHousePlanContent = Utils.findRequiredViewAsType(source, R.id.ll_plan_house_content, "field 'llHousePlanContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the holder's fields are
    // nulled.
    PlansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbGetThis = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtRecurringFee = null;
    target.txtSpeed = null;
    target.txtSpeedUom = null;
    target.txtPlanType = null;
    target.llHousePlanContent = null;
  }
}
