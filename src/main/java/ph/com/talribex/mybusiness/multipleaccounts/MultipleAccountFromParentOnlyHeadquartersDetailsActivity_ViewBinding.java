/*
 * Connects the headquarters-details screen's ten views to fields on the target activity. It
 * attaches debounced click listeners to four of them: the change-settings row goes to
 * clickSettings, back goes to clickBack, and both the add-more-data text and its icon go to
 * buyLoad. The single-argument constructor searches from the window's decor view. Views that carry
 * listeners are kept in private fields so that unbind can detach them after nulling the activity's
 * fields. unbind can run only once.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MultipleAccountFromParentOnlyHeadquartersDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value means the bindings are already gone.
     */
    private MultipleAccountFromParentOnlyHeadquartersDetailsActivity target;

    /**
     * Raw references to the four clickable views, kept because unbind clears the typed fields on
     * the activity before it removes their listeners.
     */
    private View clickedRlChangeAccessSettings;
    private View clickedIvBack;
    private View clickedTvAddMoreData;
    private View clickedIvAddMoreData;

    @UiThread
    public MultipleAccountFromParentOnlyHeadquartersDetailsActivity_ViewBinding(MultipleAccountFromParentOnlyHeadquartersDetailsActivity target) {
        // The activity must already have called setContentView, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultipleAccountFromParentOnlyHeadquartersDetailsActivity_ViewBinding(final MultipleAccountFromParentOnlyHeadquartersDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvChildBranchName = Utils.findRequiredViewAsType(source, R.id.tv_child_branch_name, "field 'tvChildBranchName'", TextView.class);
        target.tvLoadBalanceData = Utils.findRequiredViewAsType(source, R.id.tv_load_balance_data, "field 'tvLoadBalanceData'", TextView.class);
        target.tvDataUsageTime = Utils.findRequiredViewAsType(source, R.id.tv_data_usage_time, "field 'tvDataUsageTime'", TextView.class);
        // The settings row is looked up once and used for both the field and the clickSettings
        // listener. It must be a RelativeLayout for the cast to succeed.
        view = Utils.findRequiredView(source, R.id.rl_change_access_settings, "field 'rlChangeAccessSettings' and method 'clickSettings'");
        target.rlChangeAccessSettings = Utils.castView(view, R.id.rl_change_access_settings, "field 'rlChangeAccessSettings'", RelativeLayout.class);
        clickedRlChangeAccessSettings = view;
        // The debounced listener ignores clicks from any debounced view until its posted re-enable
        // runs. A rapid second tap on another bound control is dropped as well.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        clickedIvBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        // The text and the icon below both call buyLoad, so either one opens the buy-data flow.
        view = Utils.findRequiredView(source, R.id.tv_add_more_data, "field 'tvAddMoreData' and method 'buyLoad'");
        target.tvAddMoreData = Utils.castView(view, R.id.tv_add_more_data, "field 'tvAddMoreData'", TextView.class);
        clickedTvAddMoreData = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyLoad();
            }
        });
        target.tvDataUsageHeader = Utils.findRequiredViewAsType(source, R.id.tv_data_usage_header, "field 'tvDataUsageHeader'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_more_data, "field 'ivAddMoreData' and method 'buyLoad'");
        target.ivAddMoreData = Utils.castView(view, R.id.iv_add_more_data, "field 'ivAddMoreData'", ImageView.class);
        clickedIvAddMoreData = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyLoad();
            }
        });
        // These two views are bound to fields only and get no listeners, so unbind only nulls
        // them.
        target.dashboardMultipleAccountsDuckView = Utils.findRequiredViewAsType(source, R.id.dashboard_multiple_accounts_duck_view, "field 'dashboardMultipleAccountsDuckView'", DashboardMultipleAccountsDuckView.class);
        target.tvChildBranchNameInside = Utils.findRequiredViewAsType(source, R.id.tv_child_branch_name_inside, "field 'tvChildBranchNameInside'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleAccountFromParentOnlyHeadquartersDetailsActivity target = this.target;
        // A second unbind fails here, before it changes anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields are nulled on the activity first. The listeners are then cleared through
        // the saved raw views.
        target.tvChildBranchName = null;
        target.tvLoadBalanceData = null;
        target.tvDataUsageTime = null;
        target.rlChangeAccessSettings = null;
        target.ivBack = null;
        target.tvAddMoreData = null;
        target.tvDataUsageHeader = null;
        target.ivAddMoreData = null;
        target.dashboardMultipleAccountsDuckView = null;
        target.tvChildBranchNameInside = null;

        // The listeners are removed so that the views no longer reach the activity through the
        // anonymous listener classes.
        clickedRlChangeAccessSettings.setOnClickListener(null);
        clickedRlChangeAccessSettings = null;
        clickedIvBack.setOnClickListener(null);
        clickedIvBack = null;
        clickedTvAddMoreData.setOnClickListener(null);
        clickedTvAddMoreData = null;
        clickedIvAddMoreData.setOnClickListener(null);
        clickedIvAddMoreData = null;
    }
}
