/*
 * Connects VoucherInstructionsFragment to its layout for ButterKnife. The constructor finds the
 * RecyclerView with id items inside the inflated view and assigns it to the fragment's
 * package-private rvItems field. unbind clears that reference again.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VoucherInstructionsFragment_ViewBinding implements Unbinder {

    private VoucherInstructionsFragment target;

    public VoucherInstructionsFragment_ViewBinding(VoucherInstructionsFragment target,
                                                   View source) {
        this.target = target;

        target.rvItems= Utils.findRequiredViewAsType(source, R.id.items, "field 'rvItems'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        VoucherInstructionsFragment target = this.target;
        // target is set to null by the first unbind, so a second call throws instead of silently
        // doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvItems = null;
    }
}
