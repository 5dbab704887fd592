/*
 * Binds the five TextViews of a data-usage breakdown row holder to views found by id in the
 * inflated row, and sets them back to null on unbind.
 */
package ph.com.talribex.mybusiness.dashboard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageBreakdownAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is nulled by unbind, so a later unbind can tell the bindings are
     * already gone.
     */
    private DataUsageBreakdownAdapter.ViewHolder target;

    public DataUsageBreakdownAdapter$ViewHolder_ViewBinding(DataUsageBreakdownAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the row or the view is not a TextView. The quoted
        // field name is used in that error message.
        target.tvCurrentlyInUse = Utils.findRequiredViewAsType(source, R.id.currently_in_use_status, "field 'tvCurrentlyInUse'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_breakdown_item_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_breakdown_item_subtitle, "field 'tvSubTitle'", TextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_breakdown_item_validity, "field 'tvValidity'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_breakdown_item_note, "field 'tvNote'", TextView.class);
    }

    @Override
    public void unbind() {
        DataUsageBreakdownAdapter.ViewHolder target = this.target;
        // A second unbind throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentlyInUse = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvValidity = null;
        target.tvNote = null;
    }
}
