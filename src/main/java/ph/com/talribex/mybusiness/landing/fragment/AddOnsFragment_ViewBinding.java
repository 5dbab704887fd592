/*
 * Assigns rvAddons from the rv_addons view, throwing if it is missing or not a RecyclerView, and
 * clears it again on unbind.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class AddOnsFragment_ViewBinding implements Unbinder {
    private AddOnsFragment target;

    public AddOnsFragment_ViewBinding(AddOnsFragment target, View source) {
        this.target = target;

        target.rvAddons = Utils.findRequiredViewAsType(source, R.id.rv_addons, "field 'rvAddons'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first, which makes a second unbind throw,
        // while the fragment's view field is still cleared.
        AddOnsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddons = null;
    }
}
