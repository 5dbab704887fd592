/*
 * Connects a DashboardCardUnliView to its inflated layout. It finds the two required text views
 * and attaches debouncing click listeners for the dashboard and pay-now links. unbind nulls the
 * card's fields and detaches both listeners, and it throws if called again.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DashboardCardUnliView_ViewBinding implements Unbinder {
  private DashboardCardUnliView target;

  private View view2131296795;

  private View view2131296791;

  public DashboardCardUnliView_ViewBinding(DashboardCardUnliView target) {
    this(target, target);
  }

  public DashboardCardUnliView_ViewBinding(final DashboardCardUnliView target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view is not a TextView.
    target.mDueOnTv = Utils.findRequiredViewAsType(source, R.id.due_on, "field 'mDueOnTv'", TextView.class);
    target.mOutstandingBalanceTv = Utils.findRequiredViewAsType(source, R.id.outstanding_balance, "field 'mOutstandingBalanceTv'", TextView.class);
    // These links have no field on the card, so their views are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.link_view_dashboard, "method 'viewDashBoard'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDashBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_pay_now, "method 'viewPayNow'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPayNow();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardCardUnliView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call hit the check above.
    this.target = null;

    target.mDueOnTv = null;
    target.mOutstandingBalanceTv = null;

    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
