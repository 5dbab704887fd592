/*
 * Binds ViuFragment's viewPager from the inflated view in the constructor and nulls it in unbind.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ViuFragment_ViewBinding implements Unbinder {
    private ViuFragment target;

    public ViuFragment_ViewBinding(ViuFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view_pager, naming the field in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ViuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
