/*
 * Connects the success-screen row holder to its amount and branch-name text views by id lookup in
 * the row view, and undoes that in unbind. unbind nulls its own reference before clearing the two
 * fields, so a second call finds it empty and throws.
 */
package ph.com.talribex.mybusiness.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PaymentsMultipleBranchesTransactionSuccessAdapter$PaymentsMultipleBranchesHolder_ViewBinding implements Unbinder {
  private PaymentsMultipleBranchesTransactionSuccessAdapter.PaymentsMultipleBranchesHolder target;

  @UiThread
  public PaymentsMultipleBranchesTransactionSuccessAdapter$PaymentsMultipleBranchesHolder_ViewBinding(
      PaymentsMultipleBranchesTransactionSuccessAdapter.PaymentsMultipleBranchesHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a TextView.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsMultipleBranchesTransactionSuccessAdapter.PaymentsMultipleBranchesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvBranchName = null;
  }
}
