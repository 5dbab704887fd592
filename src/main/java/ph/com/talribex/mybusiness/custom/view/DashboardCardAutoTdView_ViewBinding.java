/*
 * Connects a DashboardCardAutoTdView to its layout: two required text views are assigned to the
 * card's fields, and the pay-now link gets a debounced listener that calls viewPayNow. unbind
 * clears the fields and detaches that listener.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DashboardCardAutoTdView_ViewBinding implements Unbinder {
    private DashboardCardAutoTdView target;

    private View view2131296791;

    @UiThread
    public DashboardCardAutoTdView_ViewBinding(DashboardCardAutoTdView target) {
        // Searches for children under the card itself.
        this(target, target);
    }

    @UiThread
    public DashboardCardAutoTdView_ViewBinding(final DashboardCardAutoTdView target, View source) {
        this.target = target;

        View view;
        target.mDueOnTv = Utils.findRequiredViewAsType(source, R.id.due_on, "field 'mDueOnTv'", TextView.class);
        target.mOutstandingBalanceTv = Utils.findRequiredViewAsType(source, R.id.outstanding_balance, "field 'mOutstandingBalanceTv'", TextView.class);
        // The link has no field in the card; its view is kept only so that unbind can remove the
        // listener.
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
    @CallSuper
    public void unbind() {
        DashboardCardAutoTdView target = this.target;
        // Throws on a second unbind rather than touching cleared references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDueOnTv = null;
        target.mOutstandingBalanceTv = null;

        view2131296791.setOnClickListener(null);
        view2131296791 = null;
    }
}
