/*
 * Connects the branch detail layout to MultipleAccountFromParentFreshChildViewActivity. The
 * constructor finds every required view by id, assigns the activity's fields and, for the six
 * clickable ones, attaches debounced click listeners that call the activity's handlers. Both
 * add-more-data views go to buyLoad, the settings row goes to clickSettings and the unlink icon
 * goes to unlink_account. unbind nulls the fields, then removes each listener through the View
 * references kept in this class.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.DashboardMultipleAccountsDuckView;

public class MultipleAccountFromParentFreshChildViewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null here means the bindings were already cleared.
   */
  private MultipleAccountFromParentFreshChildViewActivity target;

  /**
   * Kept separately from the activity's fields, because those fields are nulled before the
   * listeners are removed.
   */
  private View rlChangeAccessSettingsView;
  private View ivBackView;
  private View tvSendLoadView;
  private View tvAddMoreDataView;
  private View ivAddMoreDataView;
  private View ivUnlinkView;

  public MultipleAccountFromParentFreshChildViewActivity_ViewBinding(MultipleAccountFromParentFreshChildViewActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleAccountFromParentFreshChildViewActivity_ViewBinding(final MultipleAccountFromParentFreshChildViewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException with this description,
    // so layout mismatches surface when the activity binds.
    target.tvChildBranchName = Utils.findRequiredViewAsType(source, R.id.tv_child_branch_name, "field 'tvChildBranchName'", TextView.class);
    target.tvLoadBalanceData = Utils.findRequiredViewAsType(source, R.id.tv_load_balance_data, "field 'tvLoadBalanceData'", TextView.class);
    target.tvDataUsageTime = Utils.findRequiredViewAsType(source, R.id.tv_data_usage_time, "field 'tvDataUsageTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_access_settings, "field 'rlChangeAccessSettings' and method 'clickSettings'");
    target.rlChangeAccessSettings = Utils.castView(view, R.id.rl_change_access_settings, "field 'rlChangeAccessSettings'", RelativeLayout.class);
    rlChangeAccessSettingsView = view;
    // Debouncing drops a click that arrives before clicks are re-enabled after the previous one,
    // so a double tap opens the settings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_load, "field 'tvSendLoad' and method 'sendLoad'");
    target.tvSendLoad = Utils.castView(view, R.id.tv_send_load, "field 'tvSendLoad'", TextView.class);
    tvSendLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendLoad();
      }
    });
    // This view and the image below both call buyLoad; each keeps its own View reference so that
    // both listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_add_more_data, "field 'tvAddMoreData' and method 'buyLoad'");
    target.tvAddMoreData = Utils.castView(view, R.id.tv_add_more_data, "field 'tvAddMoreData'", TextView.class);
    tvAddMoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buyLoad();
      }
    });
    target.tvDataUsageHeader = Utils.findRequiredViewAsType(source, R.id.tv_data_usage_header, "field 'tvDataUsageHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_more_data, "field 'ivAddMoreData' and method 'buyLoad'");
    target.ivAddMoreData = Utils.castView(view, R.id.iv_add_more_data, "field 'ivAddMoreData'", ImageView.class);
    ivAddMoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buyLoad();
      }
    });
    // Only opens the confirm dialog; the unlink request waits for that dialog's OK.
    view = Utils.findRequiredView(source, R.id.iv_unlink, "field 'ivUnlink' and method 'unlink_account'");
    target.ivUnlink = Utils.castView(view, R.id.iv_unlink, "field 'ivUnlink'", ImageView.class);
    ivUnlinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.unlink_account();
      }
    });
    target.dashboardMultipleAccountsDuckView = Utils.findRequiredViewAsType(source, R.id.dashboard_multiple_accounts_duck_view, "field 'dashboardMultipleAccountsDuckView'", DashboardMultipleAccountsDuckView.class);
    target.tvChildBranchNameInside = Utils.findRequiredViewAsType(source, R.id.tv_child_branch_name_inside, "field 'tvChildBranchNameInside'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleAccountFromParentFreshChildViewActivity target = this.target;
    // Throws on a second call instead of working on views that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildBranchName = null;
    target.tvLoadBalanceData = null;
    target.tvDataUsageTime = null;
    target.rlChangeAccessSettings = null;
    target.ivBack = null;
    target.tvSendLoad = null;
    target.tvAddMoreData = null;
    target.tvDataUsageHeader = null;
    target.ivAddMoreData = null;
    target.ivUnlink = null;
    target.dashboardMultipleAccountsDuckView = null;
    target.tvChildBranchNameInside = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from keeping
    // it reachable.
    rlChangeAccessSettingsView.setOnClickListener(null);
    rlChangeAccessSettingsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendLoadView.setOnClickListener(null);
    tvSendLoadView = null;
    tvAddMoreDataView.setOnClickListener(null);
    tvAddMoreDataView = null;
    ivAddMoreDataView.setOnClickListener(null);
    ivAddMoreDataView = null;
    ivUnlinkView.setOnClickListener(null);
    ivUnlinkView = null;
  }
}
