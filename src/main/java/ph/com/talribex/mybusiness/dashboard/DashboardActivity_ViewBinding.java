/*
 * Connects DashboardActivity to its layout. The constructor looks up eight views by id, casts each
 * one to its expected type and stores it in the activity's fields. It then attaches a debounced
 * click listener to the back view, which calls onClickBack. unbind reverses all of this and may
 * run only once per binding.
 */
package ph.com.talribex.mybusiness.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.AmountDueView;
import ph.com.talribex.mybusiness.custom.view.DashboardCardIncentivisationView;
import ph.com.talribex.mybusiness.custom.view.PlanView;
import ph.com.talribex.mybusiness.custom.view.PremiumSubscriptionsView;
import ph.com.talribex.mybusiness.custom.view.PrepaidLoadView;
import ph.com.talribex.mybusiness.custom.view.UpgradeBannerView;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view2131296302;

  /**
   * The search root is the window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout change fails here rather than leaving a field null.
    target.sptxtTimeStamp = Utils.findRequiredViewAsType(source, R.id.sptxt_data_usage_timestamp, "field 'sptxtTimeStamp'", TextView.class);
    target.mDataUsageGroup = Utils.findRequiredViewAsType(source, R.id.data_usage_group, "field 'mDataUsageGroup'", LinearLayout.class);
    target.bannerUpgradePlan = Utils.findRequiredViewAsType(source, R.id.banner_upgrade_plan, "field 'bannerUpgradePlan'", UpgradeBannerView.class);
    target.mPlanView = Utils.findRequiredViewAsType(source, R.id.dashboard_plan_view, "field 'mPlanView'", PlanView.class);
    target.mPrepaidLoadView = Utils.findRequiredViewAsType(source, R.id.dashboard_prepaid_load_view, "field 'mPrepaidLoadView'", PrepaidLoadView.class);
    target.mAmountDueView = Utils.findRequiredViewAsType(source, R.id.dashboard_amount_due_view, "field 'mAmountDueView'", AmountDueView.class);
    target.mPremiumSubscriptionsView = Utils.findRequiredViewAsType(source, R.id.dashboard_subscriptions_view, "field 'mPremiumSubscriptionsView'", PremiumSubscriptionsView.class);
    target.mDashboardIncentivisationView = Utils.findRequiredViewAsType(source, R.id.dashboard_card_rewards, "field 'mDashboardIncentivisationView'", DashboardCardIncentivisationView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    view2131296302 = view;
    // The debouncing listener collapses rapid repeated taps, so onClickBack is not invoked several
    // times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // target is set to null just below, so a second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptxtTimeStamp = null;
    target.mDataUsageGroup = null;
    target.bannerUpgradePlan = null;
    target.mPlanView = null;
    target.mPrepaidLoadView = null;
    target.mAmountDueView = null;
    target.mPremiumSubscriptionsView = null;
    target.mDashboardIncentivisationView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the back
    // view no longer keeps the activity reachable.
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
