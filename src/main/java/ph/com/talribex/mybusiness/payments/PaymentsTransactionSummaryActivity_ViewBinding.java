/*
 * Binds the views of the transaction summary layout to PaymentsTransactionSummaryActivity's
 * fields. It sends taps on the next button to clickNext and taps on the back button to goBack. The
 * constructor looks up each view under the source view by id and type and throws if one is missing
 * or mistyped, so the layout must contain every listed id. unbind nulls all the fields and removes
 * both click listeners, and a second call throws.
 */
package ph.com.talribex.mybusiness.payments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PaymentsTransactionSummaryActivity_ViewBinding implements Unbinder {
  private PaymentsTransactionSummaryActivity target;

  /**
   * Keeps the next button so unbind can remove its listener.
   */
  private View view2131296360;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131296715;

  /**
   * Uses the decor view as the source, so the content view must be set before binding.
   */
  public PaymentsTransactionSummaryActivity_ViewBinding(PaymentsTransactionSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentsTransactionSummaryActivity_ViewBinding(final PaymentsTransactionSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_nextPTS' and method 'clickNext'");
    target.btn_nextPTS = Utils.castView(view, R.id.btn_next, "field 'btn_nextPTS'", Button.class);
    view2131296360 = view;
    // Debouncing drops rapid repeat taps, so clickNext cannot start two activities from one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNext();
      }
    });
    // Reuses the local view variable, after the next button has already been saved to its own
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBackPTS' and method 'goBack'");
    target.ivBackPTS = Utils.castView(view, R.id.iv_back, "field 'ivBackPTS'", ImageButton.class);
    view2131296715 = view;
    // Debounced in the same way, so goBack runs once per quick series of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    // Views without listeners are only assigned to fields and not kept by the binding.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvPromoName = Utils.findRequiredViewAsType(source, R.id.tv_promo_name, "field 'tvPromoName'", TextView.class);
    target.tvPromoDetails = Utils.findRequiredViewAsType(source, R.id.tv_promo_details, "field 'tvPromoDetails'", TextView.class);
    target.tvExtraNote = Utils.findRequiredViewAsType(source, R.id.tv_extra_note, "field 'tvExtraNote'", TextView.class);
    target.tvCCReminder = Utils.findRequiredViewAsType(source, R.id.tv_cc_reminder, "field 'tvCCReminder'", TextView.class);
    target.tvPaymentConvenienceFee = Utils.findRequiredViewAsType(source, R.id.tv_payment_convenience_fee, "field 'tvPaymentConvenienceFee'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.tvPaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_total_amount, "field 'tvPaymentTotalAmount'", TextView.class);
    target.rlConvenienceFee = Utils.findRequiredViewAsType(source, R.id.rl_convenience_fee, "field 'rlConvenienceFee'", RelativeLayout.class);
    target.rlOtherFees = Utils.findRequiredViewAsType(source, R.id.rl_other_fees, "field 'rlOtherFees'", RelativeLayout.class);
    target.rlSideBySide = Utils.findRequiredViewAsType(source, R.id.rl_side_by_side, "field 'rlSideBySide'", RelativeLayout.class);
    target.rvBranchManagers = Utils.findRequiredViewAsType(source, R.id.rv_branch_managers, "field 'rvBranchManagers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentsTransactionSummaryActivity target = this.target;
    // target is cleared first, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_nextPTS = null;
    target.ivBackPTS = null;
    target.tvHeader = null;
    target.tvPromoName = null;
    target.tvPromoDetails = null;
    target.tvExtraNote = null;
    target.tvCCReminder = null;
    target.tvPaymentConvenienceFee = null;
    target.tvMobile = null;
    target.tvPaymentAmount = null;
    target.tvPaymentTotalAmount = null;
    target.rlConvenienceFee = null;
    target.rlOtherFees = null;
    target.rlSideBySide = null;
    target.rvBranchManagers = null;

    // Removing the listeners drops their references to the activity.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
