/*
 * Finds each view PlanDetailsFragment needs in the fragment's root view and assigns it to the
 * matching field, then clears those fields on unbind. Every lookup is required, so a layout
 * missing any of the nine ids, or holding a view of another type, fails at bind time with the
 * field name in the message. There are no click listeners here, so unbind only drops the target
 * and its view fields. Calling unbind twice throws IllegalStateException because the first call
 * nulls the target.
 */
package ph.com.talribex.mybusiness.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PlanDetailsFragment_ViewBinding implements Unbinder {
  private PlanDetailsFragment target;

  @UiThread
  public PlanDetailsFragment_ViewBinding(PlanDetailsFragment target, View source) {
    this.target = target;

    target.tvMonthlyNetLbl = Utils.findRequiredViewAsType(source, R.id.tv_monthly_internet_label, "field 'tvMonthlyNetLbl'", TextView.class);
    target.svPlanDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sv_plan_details_container, "field 'svPlanDetailsContainer'", ScrollView.class);
    target.llPlanDetailsAllFailed = Utils.findRequiredViewAsType(source, R.id.ll_plan_details_all_failed_to_load, "field 'llPlanDetailsAllFailed'", LinearLayout.class);
    target.sptxtMonthlyAllowance = Utils.findRequiredViewAsType(source, R.id.sptxt_plan_details_monthly_allowance, "field 'sptxtMonthlyAllowance'", TextView.class);
    target.sptxtMonthlyFee = Utils.findRequiredViewAsType(source, R.id.sptxt_plan_details_monthly_fee, "field 'sptxtMonthlyFee'", TextView.class);
    target.sptxtSpeed = Utils.findRequiredViewAsType(source, R.id.sptxt_plan_details_speed, "field 'sptxtSpeed'", TextView.class);
    target.llMonthlyFeeFailed = Utils.findRequiredViewAsType(source, R.id.ll_plan_details_monthly_fee_failed_to_load, "field 'llMonthlyFeeFailed'", LinearLayout.class);
    target.llSpeedFailed = Utils.findRequiredViewAsType(source, R.id.ll_plan_details_speed_failed_to_load, "field 'llSpeedFailed'", LinearLayout.class);
    target.llMonthlyAllowanceFailed = Utils.findRequiredViewAsType(source, R.id.ll_plan_details_monthly_allowance_failed_to_load, "field 'llMonthlyAllowanceFailed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlanDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, the fragment's populate methods would hit null views unless the fragment
    // is bound again.
    target.tvMonthlyNetLbl = null;
    target.svPlanDetailsContainer = null;
    target.llPlanDetailsAllFailed = null;
    target.sptxtMonthlyAllowance = null;
    target.sptxtMonthlyFee = null;
    target.sptxtSpeed = null;
    target.llMonthlyFeeFailed = null;
    target.llSpeedFailed = null;
    target.llMonthlyAllowanceFailed = null;
  }
}
