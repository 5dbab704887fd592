/*
 * Connects a DashboardCardNonUnliView to the views of its inflated layout. The two-argument
 * constructor looks up each required text view under source, assigns it to the card's fields, and
 * wires three links to the card's click methods through debouncing listeners. The one-argument
 * form uses the card itself as the source. unbind reverses all of this once, and a second call
 * throws.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DashboardCardNonUnliView_ViewBinding implements Unbinder {
  private DashboardCardNonUnliView target;

  /**
   * Each of these View fields keeps a clickable link so unbind can detach its listener.
   */
  private View view2131296796;

  private View view2131296795;

  private View view2131296791;

  public DashboardCardNonUnliView_ViewBinding(DashboardCardNonUnliView target) {
    this(target, target);
  }

  public DashboardCardNonUnliView_ViewBinding(final DashboardCardNonUnliView target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not a TextView, fails here with an exception naming the
    // described field, so layout ids and field types must match.
    target.mDataWalletRemainingTv = Utils.findRequiredViewAsType(source, R.id.data_wallet_remaining, "field 'mDataWalletRemainingTv'", TextView.class);
    target.mDataWalletTotalTv = Utils.findRequiredViewAsType(source, R.id.data_wallet_total, "field 'mDataWalletTotalTv'", TextView.class);
    target.mOutstandingBalanceTv = Utils.findRequiredViewAsType(source, R.id.outstanding_balance, "field 'mOutstandingBalanceTv'", TextView.class);
    target.mDueOnTv = Utils.findRequiredViewAsType(source, R.id.due_on, "field 'mDueOnTv'", TextView.class);
    target.tvYourDatausage = Utils.findRequiredViewAsType(source, R.id.tv_your_datausage, "field 'tvYourDatausage'", TextView.class);
    // link_view_details is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.link_view_details, "field 'tvViewDetails' and method 'viewDetails'");
    target.tvViewDetails = Utils.castView(view, R.id.link_view_details, "field 'tvViewDetails'", TextView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetails();
      }
    });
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
    DashboardCardNonUnliView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mDataWalletRemainingTv = null;
    target.mDataWalletTotalTv = null;
    target.mOutstandingBalanceTv = null;
    target.mDueOnTv = null;
    target.tvYourDatausage = null;
    target.tvViewDetails = null;

    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
