/*
 * Ties the summary-row holder to its payment-amount and branch-name text views, which are found by
 * id in the row view when the holder is built. unbind clears the saved holder first, then the two
 * fields, and throws if the bindings were already cleared.
 */
package ph.com.talribex.mybusiness.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PaymentsMultipleBranchesTransactionSummaryAdapter$PaymentsMultipleBranchesHolder_ViewBinding implements Unbinder {
  private PaymentsMultipleBranchesTransactionSummaryAdapter.PaymentsMultipleBranchesHolder target;

  @UiThread
  public PaymentsMultipleBranchesTransactionSummaryAdapter$PaymentsMultipleBranchesHolder_ViewBinding(
      PaymentsMultipleBranchesTransactionSummaryAdapter.PaymentsMultipleBranchesHolder target, View source) {
    this.target = target;

    // Fails with an exception that names the field when the layout has no such id or the view is
    // not a TextView.
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsMultipleBranchesTransactionSummaryAdapter.PaymentsMultipleBranchesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentAmount = null;
    target.tvBranchName = null;
  }
}
