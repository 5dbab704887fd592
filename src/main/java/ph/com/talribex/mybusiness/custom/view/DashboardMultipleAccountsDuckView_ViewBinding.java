/*
 * Connects DashboardMultipleAccountsDuckView to its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the target's package-private fields, then puts
 * debounced click listeners on five of them that call the target's handlers. unbind reverses this
 * a single time: it nulls every field and listener and throws if called again. Each id must exist
 * in the layout with the expected type, or the lookup fails.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DashboardMultipleAccountsDuckView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private DashboardMultipleAccountsDuckView target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View linkViewDetailsView;
  private View linkGetMoreDataView;
  private View ivArrowDuckView;
  private View tvLabelBranchNameView;
  private View tvRequestPromoView;

  /**
   * Searches the target itself for the ids, which matches init inflating the layout straight into
   * the view.
   */
  public DashboardMultipleAccountsDuckView_ViewBinding(DashboardMultipleAccountsDuckView target) {
    this(target, target);
  }

  public DashboardMultipleAccountsDuckView_ViewBinding(final DashboardMultipleAccountsDuckView target,
      View source) {
    this.target = target;

    View view;
    // Each quoted description names the member in the error raised when a view is missing or has
    // the wrong type.
    target.mAsOfTV = Utils.findRequiredViewAsType(source, R.id.as_of, "field 'mAsOfTV'", TextView.class);
    target.mDataUsageTV = Utils.findRequiredViewAsType(source, R.id.data_usage, "field 'mDataUsageTV'", TextView.class);
    target.tvAddOnsLabel = Utils.findRequiredViewAsType(source, R.id.tv_addons_label, "field 'tvAddOnsLabel'", TextView.class);
    target.mDataUsageQuotaTV = Utils.findRequiredViewAsType(source, R.id.data_usage_quota, "field 'mDataUsageQuotaTV'", TextView.class);
    // Fetched as a plain View first because the same object is stored as a field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.link_view_details, "field 'tvViewDetails' and method 'viewDetails'");
    target.tvViewDetails = Utils.castView(view, R.id.link_view_details, "field 'tvViewDetails'", TextView.class);
    linkViewDetailsView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs viewDetails once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_get_more_data, "field 'tvLinkGetMoreData' and method 'onClickGetMoreData'");
    target.tvLinkGetMoreData = Utils.castView(view, R.id.link_get_more_data, "field 'tvLinkGetMoreData'", TextView.class);
    linkGetMoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGetMoreData();
      }
    });
    target.ivDuck = Utils.findRequiredViewAsType(source, R.id.iv_duck, "field 'ivDuck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_duck, "field 'ivArrowDuck' and method 'toggleAnnouncements'");
    target.ivArrowDuck = Utils.castView(view, R.id.iv_arrow_duck, "field 'ivArrowDuck'", ImageButton.class);
    ivArrowDuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleAnnouncements();
      }
    });
    target.tvPromoNameDoNotUse = Utils.findRequiredViewAsType(source, R.id.tv_promo_name_do_not_use, "field 'tvPromoNameDoNotUse'", TextView.class);
    target.tvFreebiesNameDoNotUse = Utils.findRequiredViewAsType(source, R.id.tv_freebies_name_do_not_use, "field 'tvFreebiesNameDoNotUse'", TextView.class);
    target.tvAdonsNameDoNotUse = Utils.findRequiredViewAsType(source, R.id.tv_adons_name_do_not_use, "field 'tvAdonsNameDoNotUse'", TextView.class);
    // The branch name and the arrow both call toggleAnnouncements, so either one collapses or
    // expands the content and turns the arrow.
    view = Utils.findRequiredView(source, R.id.tv_label_branch_name, "field 'tvLabelBranchName' and method 'toggleAnnouncements'");
    target.tvLabelBranchName = Utils.castView(view, R.id.tv_label_branch_name, "field 'tvLabelBranchName'", TextView.class);
    tvLabelBranchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleAnnouncements();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_request_promo, "field 'tvRequestPromo' and method 'requestAPromo'");
    target.tvRequestPromo = Utils.castView(view, R.id.tv_request_promo, "field 'tvRequestPromo'", TextView.class);
    tvRequestPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.requestAPromo();
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvFreebiesLabel = Utils.findRequiredViewAsType(source, R.id.tv_freebies_label, "field 'tvFreebiesLabel'", TextView.class);
    target.llOngoingFreebies = Utils.findRequiredViewAsType(source, R.id.ll_ongoing_freebies, "field 'llOngoingFreebies'", LinearLayout.class);
    target.llOngoingPromo = Utils.findRequiredViewAsType(source, R.id.ll_ongoing_promo, "field 'llOngoingPromo'", LinearLayout.class);
    target.llOngoingAdOns = Utils.findRequiredViewAsType(source, R.id.ll_ongoing_adons, "field 'llOngoingAdOns'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second call hits the check above and throws instead of
    // nulling twice.
    DashboardMultipleAccountsDuckView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAsOfTV = null;
    target.mDataUsageTV = null;
    target.tvAddOnsLabel = null;
    target.mDataUsageQuotaTV = null;
    target.tvViewDetails = null;
    target.tvLinkGetMoreData = null;
    target.ivDuck = null;
    target.ivArrowDuck = null;
    target.tvPromoNameDoNotUse = null;
    target.tvFreebiesNameDoNotUse = null;
    target.tvAdonsNameDoNotUse = null;
    target.tvLabelBranchName = null;
    target.tvRequestPromo = null;
    target.rlHeader = null;
    target.rlContent = null;
    target.tvFreebiesLabel = null;
    target.llOngoingFreebies = null;
    target.llOngoingPromo = null;
    target.llOngoingAdOns = null;

    // The anonymous listeners hold the target, so removing them stops these views from keeping the
    // unbound view reachable.
    linkViewDetailsView.setOnClickListener(null);
    linkViewDetailsView = null;
    linkGetMoreDataView.setOnClickListener(null);
    linkGetMoreDataView = null;
    ivArrowDuckView.setOnClickListener(null);
    ivArrowDuckView = null;
    tvLabelBranchNameView.setOnClickListener(null);
    tvLabelBranchNameView = null;
    tvRequestPromoView.setOnClickListener(null);
    tvRequestPromoView = null;
  }
}
