/*
 * Connects a DashboardCardPrepaidView to its inflated layout. The constructor finds three required
 * text views and two links that are both fields and click targets, plus a dashboard link bound
 * only to a method. Every click goes through a debouncing listener. The one-argument constructor
 * treats the card itself as the view root. unbind nulls the fields and detaches the three
 * listeners, and it may run only once.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DashboardCardPrepaidView_ViewBinding implements Unbinder {
  private DashboardCardPrepaidView target;

  /**
   * These View fields hold the clickable links so unbind can remove their listeners.
   */
  private View view2131296796;

  private View view2131296790;

  private View view2131296795;

  public DashboardCardPrepaidView_ViewBinding(DashboardCardPrepaidView target) {
    this(target, target);
  }

  public DashboardCardPrepaidView_ViewBinding(final DashboardCardPrepaidView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, and the message names
    // the field.
    target.mAsOfTV = Utils.findRequiredViewAsType(source, R.id.as_of, "field 'mAsOfTV'", TextView.class);
    target.mDataUsageTV = Utils.findRequiredViewAsType(source, R.id.data_usage, "field 'mDataUsageTV'", TextView.class);
    target.mDataUsageQuotaTV = Utils.findRequiredViewAsType(source, R.id.data_usage_quota, "field 'mDataUsageQuotaTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_view_details, "field 'tvViewDetails' and method 'viewDetails'");
    target.tvViewDetails = Utils.castView(view, R.id.link_view_details, "field 'tvViewDetails'", TextView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_get_more_data, "field 'tvLinkGetMoreData' and method 'onClickGetMoreData'");
    target.tvLinkGetMoreData = Utils.castView(view, R.id.link_get_more_data, "field 'tvLinkGetMoreData'", TextView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetMoreData();
      }
    });
    // link_view_dashboard has no field on the card, so it is kept only here.
    view = Utils.findRequiredView(source, R.id.link_view_dashboard, "method 'viewDashBoard'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDashBoard();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardCardPrepaidView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAsOfTV = null;
    target.mDataUsageTV = null;
    target.mDataUsageQuotaTV = null;
    target.tvViewDetails = null;
    target.tvLinkGetMoreData = null;

    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
