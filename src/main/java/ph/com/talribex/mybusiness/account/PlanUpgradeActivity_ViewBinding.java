/*
 * Connects PlanUpgradeActivity's annotated fields to views in its layout and sends back-button
 * clicks to onClickBack. The one-argument constructor uses the window's decor view as the root, so
 * setContentView must already have run. unbind detaches the listener and clears every bound field.
 */
package ph.com.talribex.mybusiness.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PlanUpgradeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as released.
     */
    private PlanUpgradeActivity target;

    /**
     * Keeps the back button so unbind can remove its click listener.
     */
    private View view2131296685;

    public PlanUpgradeActivity_ViewBinding(PlanUpgradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlanUpgradeActivity_ViewBinding(final PlanUpgradeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is missing from the layout or
        // the view has another type.
        target.rvPlanUpgrade = Utils.findRequiredViewAsType(source, R.id.rv_plan_upgrade, "field 'rvPlanUpgrade'", RecyclerView.class);
        target.txtCurrentPlanDesc = Utils.findRequiredViewAsType(source, R.id.txt_current_plan_desc, "field 'txtCurrentPlanDesc'", TextView.class);
        target.txtCurrentPlanName = Utils.findRequiredViewAsType(source, R.id.txt_current_plan_name, "field 'txtCurrentPlanName'", TextView.class);
        target.txtCurrentPlanRecurringFee = Utils.findRequiredViewAsType(source, R.id.txt_current_plan_recurring_fee, "field 'txtCurrentPlanRecurringFee'", TextView.class);
        target.llCurrentPlanContainer = Utils.findRequiredViewAsType(source, R.id.ll_current_plan_container, "field 'llCurrentPlanContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
        view2131296685 = view;
        // Repeat clicks in quick succession are dropped, so a double tap calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        PlanUpgradeActivity target = this.target;
        // A second unbind call lands here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlanUpgrade = null;
        target.txtCurrentPlanDesc = null;
        target.txtCurrentPlanName = null;
        target.txtCurrentPlanRecurringFee = null;
        target.llCurrentPlanContainer = null;

        view2131296685.setOnClickListener(null);
        view2131296685 = null;
    }
}
