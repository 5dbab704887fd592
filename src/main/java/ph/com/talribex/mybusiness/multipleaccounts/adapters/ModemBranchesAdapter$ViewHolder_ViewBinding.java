/*
 * Finds the nine views of one branch card and stores them on ModemBranchesAdapter.ViewHolder: six
 * TextViews for the owner, data usage, quota, promo, and the balance label and value, plus three
 * RelativeLayout rows. unbind nulls every one of these fields. Each lookup fails if the id is
 * missing or the view is of another type. Since target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package ph.com.talribex.mybusiness.multipleaccounts.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ModemBranchesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ModemBranchesAdapter.ViewHolder target;

    public ModemBranchesAdapter$ViewHolder_ViewBinding(ModemBranchesAdapter.ViewHolder target, View source) {
        this.target = target;

        // All lookups search the same item view passed in as source, so every id must be present
        // in that card layout.
        target.tv_branch_manager_owner = Utils.findRequiredViewAsType(source, R.id.tv_branch_manager_owner, "field 'tv_branch_manager_owner'", TextView.class);
        target.tv_data_usage_data = Utils.findRequiredViewAsType(source, R.id.tv_data_usage_data, "field 'tv_data_usage_data'", TextView.class);
        target.tv_data_usage_max_data = Utils.findRequiredViewAsType(source, R.id.tv_data_usage_max_data, "field 'tv_data_usage_max_data'", TextView.class);
        target.tv_ongoing_promo_data = Utils.findRequiredViewAsType(source, R.id.tv_ongoing_promo_data, "field 'tv_ongoing_promo_data'", TextView.class);
        target.tv_load_balance = Utils.findRequiredViewAsType(source, R.id.tv_load_balance, "field 'tv_load_balance'", TextView.class);
        target.tv_load_balance_data = Utils.findRequiredViewAsType(source, R.id.tv_load_balance_data, "field 'tv_load_balance_data'", TextView.class);
        // These three are container rows rather than text, and the adapter attaches its click
        // listeners to the data usage row and the head quarters row.
        target.rl_ongoing_promo_row = Utils.findRequiredViewAsType(source, R.id.rl_ongoing_promo_row, "field 'rl_ongoing_promo_row'", RelativeLayout.class);
        target.rl_data_usage_row = Utils.findRequiredViewAsType(source, R.id.rl_data_usage_row, "field 'rl_data_usage_row'", RelativeLayout.class);
        target.rl_head_quarters_row = Utils.findRequiredViewAsType(source, R.id.rl_head_quarters_row, "field 'rl_head_quarters_row'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ModemBranchesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_branch_manager_owner = null;
        target.tv_data_usage_data = null;
        target.tv_data_usage_max_data = null;
        target.tv_ongoing_promo_data = null;
        target.tv_load_balance = null;
        target.tv_load_balance_data = null;
        target.rl_ongoing_promo_row = null;
        target.rl_data_usage_row = null;
        target.rl_head_quarters_row = null;
    }
}
