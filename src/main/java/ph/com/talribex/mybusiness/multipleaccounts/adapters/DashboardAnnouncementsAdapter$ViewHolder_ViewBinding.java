/*
 * Finds the header, details and footer text views of one announcement row and stores them on
 * DashboardAnnouncementsAdapter.ViewHolder, and unbind nulls those fields again. Each lookup fails
 * if the id is missing or the view is not a TextView. Because unbind nulls target first, it works
 * once, and a second call throws IllegalStateException.
 */
package ph.com.talribex.mybusiness.multipleaccounts.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DashboardAnnouncementsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DashboardAnnouncementsAdapter.ViewHolder target;

    public DashboardAnnouncementsAdapter$ViewHolder_ViewBinding(DashboardAnnouncementsAdapter.ViewHolder target, View source) {
        this.target = target;

        // All three lookups search the same item view passed in as source.
        target.tv_announcement_header = Utils.findRequiredViewAsType(source, R.id.tv_announcement_header, "field 'tv_announcement_header'", TextView.class);
        target.tv_announcement_details = Utils.findRequiredViewAsType(source, R.id.tv_announcement_details, "field 'tv_announcement_details'", TextView.class);
        target.tv_announcement_footer = Utils.findRequiredViewAsType(source, R.id.tv_announcement_footer, "field 'tv_announcement_footer'", TextView.class);
    }

    @Override
    public void unbind() {
        DashboardAnnouncementsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_announcement_header = null;
        target.tv_announcement_details = null;
        target.tv_announcement_footer = null;
    }
}
