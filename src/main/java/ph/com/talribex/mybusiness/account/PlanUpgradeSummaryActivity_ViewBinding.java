/*
 * Connects PlanUpgradeSummaryActivity's view fields to its layout and wires its back and proceed
 * buttons. The constructor looks up each required view by id, assigns it to the activity field,
 * and sets debouncing click listeners that call onClickBack and onClickProceed. unbind undoes all
 * of this and may run once per binding.
 */
package ph.com.talribex.mybusiness.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PlanUpgradeSummaryActivity_ViewBinding implements Unbinder {
  private PlanUpgradeSummaryActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296685;

  private View view2131296946;

  @UiThread
  public PlanUpgradeSummaryActivity_ViewBinding(PlanUpgradeSummaryActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanUpgradeSummaryActivity_ViewBinding(final PlanUpgradeSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not a TextView, naming
    // the quoted field in the message.
    target.txtAllowance = Utils.findRequiredViewAsType(source, R.id.txt_summary_plan_allowance, "field 'txtAllowance'", TextView.class);
    target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_summary_plan_speed, "field 'txtSpeed'", TextView.class);
    target.txtSpeedIcon = Utils.findRequiredViewAsType(source, R.id.txt_summary_plan_speed_icon, "field 'txtSpeedIcon'", TextView.class);
    target.txtMonthlyFee = Utils.findRequiredViewAsType(source, R.id.txt_summary_plan_monthly_fee, "field 'txtMonthlyFee'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_summary_plan_desc, "field 'txtDesc'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_summary_plan_email, "field 'txtEmail'", TextView.class);
    target.tvSpannableTerms = Utils.findRequiredViewAsType(source, R.id.tv_spannable_terms, "field 'tvSpannableTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131296685 = view;
    // ButterKnife's debouncing listener drops a click that follows another within the same frame,
    // so a fast double tap on proceed runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_summary_plan_proceed, "method 'onClickProceed'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickProceed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanUpgradeSummaryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAllowance = null;
    target.txtSpeed = null;
    target.txtSpeedIcon = null;
    target.txtMonthlyFee = null;
    target.txtDesc = null;
    target.txtEmail = null;
    target.tvSpannableTerms = null;

    // Removing the listeners drops the inner classes' reference to the activity along with the
    // stored views.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
  }
}
