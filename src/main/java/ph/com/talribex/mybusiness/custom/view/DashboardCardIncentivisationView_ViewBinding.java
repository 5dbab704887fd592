/*
 * Connects a DashboardCardIncentivisationView to its layout by assigning three required text views
 * to the card's fields. Click handling is left to setOnRedeem, and unbind clears the fields and
 * the target.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DashboardCardIncentivisationView_ViewBinding implements Unbinder {
    private DashboardCardIncentivisationView target;

    @UiThread
    public DashboardCardIncentivisationView_ViewBinding(DashboardCardIncentivisationView target) {
        this(target, target);
    }

    @UiThread
    public DashboardCardIncentivisationView_ViewBinding(DashboardCardIncentivisationView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView.
        target.tvRedeemNow = Utils.findRequiredViewAsType(source, R.id.tv_item_redeem_now, "field 'tvRedeemNow'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_item_duration, "field 'tvDuration'", TextView.class);
        target.tvPromoName = Utils.findRequiredViewAsType(source, R.id.tv_item_promo_name, "field 'tvPromoName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardCardIncentivisationView target = this.target;
        // A second unbind throws rather than running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRedeemNow = null;
        target.tvDuration = null;
        target.tvPromoName = null;
    }
}
