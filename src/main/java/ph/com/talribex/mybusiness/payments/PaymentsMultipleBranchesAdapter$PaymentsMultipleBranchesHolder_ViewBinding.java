/*
 * Connects the branch-list row holder to its check box and two text views by looking each one up
 * by id in the row view, and later breaks that link. The constructor must run before the holder
 * reads its fields. unbind drops the saved holder and clears the three fields, and may run only
 * once.
 */
package ph.com.talribex.mybusiness.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PaymentsMultipleBranchesAdapter$PaymentsMultipleBranchesHolder_ViewBinding implements Unbinder {
  private PaymentsMultipleBranchesAdapter.PaymentsMultipleBranchesHolder target;

  @UiThread
  public PaymentsMultipleBranchesAdapter$PaymentsMultipleBranchesHolder_ViewBinding(PaymentsMultipleBranchesAdapter.PaymentsMultipleBranchesHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, and the
    // quoted field name goes into that message.
    target.cbBranchManager = Utils.findRequiredViewAsType(source, R.id.cb_branch_manager, "field 'cbBranchManager'", CheckBox.class);
    target.tvPaymentsBranchTitle = Utils.findRequiredViewAsType(source, R.id.tv_payments_branch_title, "field 'tvPaymentsBranchTitle'", TextView.class);
    target.tvPaymentsBranchSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_payments_branch_subtitle, "field 'tvPaymentsBranchSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsMultipleBranchesAdapter.PaymentsMultipleBranchesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbBranchManager = null;
    target.tvPaymentsBranchTitle = null;
    target.tvPaymentsBranchSubtitle = null;
  }
}
