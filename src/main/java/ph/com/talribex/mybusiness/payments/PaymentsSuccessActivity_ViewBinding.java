/*
 * Binds the views of a PaymentsSuccessActivity layout to the activity's fields and sends taps on
 * the next button to goToNextActivity. The two-argument constructor looks up every view under the
 * given source view by id and type, and stops with an exception if one is missing or has the wrong
 * class. unbind undoes this by nulling each field and removing the click listener. It may run only
 * once per binding.
 */
package ph.com.talribex.mybusiness.payments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PaymentsSuccessActivity_ViewBinding implements Unbinder {
  private PaymentsSuccessActivity target;

  /**
   * Keeps the next button so unbind can take its click listener off again.
   */
  private View view2131296360;

  /**
   * Looks up views under the window's decor view, so setContentView must already have run or the
   * required lookups fail.
   */
  public PaymentsSuccessActivity_ViewBinding(PaymentsSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentsSuccessActivity_ViewBinding(final PaymentsSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is not found.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNextPS' and method 'goToNextActivity'");
    target.btnNextPS = Utils.castView(view, R.id.btn_next, "field 'btnNextPS'", Button.class);
    view2131296360 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call
    // goToNextActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToNextActivity();
      }
    });
    // These views have no listeners, so they are only assigned to fields and not kept here.
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvPaymentPrepaidNo = Utils.findRequiredViewAsType(source, R.id.tv_payment_prepaid_no, "field 'tvPaymentPrepaidNo'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.tvPaymentRefNo = Utils.findRequiredViewAsType(source, R.id.tv_payment_ref_no, "field 'tvPaymentRefNo'", TextView.class);
    target.tvPaymentConvenienceFee = Utils.findRequiredViewAsType(source, R.id.tv_payment_convenience_fee, "field 'tvPaymentConvenienceFee'", TextView.class);
    target.tvPaymentPromoName = Utils.findRequiredViewAsType(source, R.id.tv_payment_promo_name, "field 'tvPaymentPromoName'", TextView.class);
    target.tvPaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_total_amount, "field 'tvPaymentTotalAmount'", TextView.class);
    target.tvEmailNotif = Utils.findRequiredViewAsType(source, R.id.tv_email_notif, "field 'tvEmailNotif'", TextView.class);
    target.llConvenienceTab = Utils.findRequiredViewAsType(source, R.id.ll_convenience_tab, "field 'llConvenienceTab'", LinearLayout.class);
    target.llTotalAmount = Utils.findRequiredViewAsType(source, R.id.ll_total_amount, "field 'llTotalAmount'", LinearLayout.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.rvBranchManagers = Utils.findRequiredViewAsType(source, R.id.rv_branch_managers, "field 'rvBranchManagers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // touching an already released activity.
    PaymentsSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNextPS = null;
    target.tvPaymentMethod = null;
    target.tvPaymentPrepaidNo = null;
    target.tvPaymentAmount = null;
    target.tvPaymentRefNo = null;
    target.tvPaymentConvenienceFee = null;
    target.tvPaymentPromoName = null;
    target.tvPaymentTotalAmount = null;
    target.tvEmailNotif = null;
    target.llConvenienceTab = null;
    target.llTotalAmount = null;
    target.llAmount = null;
    target.rvBranchManagers = null;

    // The anonymous listener holds the activity, so removing it drops that reference from the
    // button.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
