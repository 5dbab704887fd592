/*
 * Connects PlanView's ButterKnife fields and its account-details click handler to views found by
 * id, and undoes both on unbind. The one-argument constructor uses the view itself as the root to
 * search.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PlanView_ViewBinding implements Unbinder {
  private PlanView target;

  private View viewAccountDetails;

  @UiThread
  public PlanView_ViewBinding(PlanView target) {
    this(target, target);
  }

  @UiThread
  public PlanView_ViewBinding(final PlanView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or has another
    // type, so layout mismatches surface at bind time.
    target.tvPlanDesc = Utils.findRequiredViewAsType(source, R.id.sptxt_plan_desc, "field 'tvPlanDesc'", TextView.class);
    target.failedLoadView = Utils.findRequiredViewAsType(source, R.id.failed_to_load, "field 'failedLoadView'", FailedLoadView.class);
    view = Utils.findRequiredView(source, R.id.view_account_details, "method 'onClickViewAccntDetails'");
    viewAccountDetails = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap normally starts
    // only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewAccntDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanView target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanDesc = null;
    target.failedLoadView = null;

    viewAccountDetails.setOnClickListener(null);
    viewAccountDetails = null;
  }
}
