/*
 * Looks up rv_how_to_redeem in the fragment's view and assigns it to rvHowToRedeem; unbind clears
 * that field and throws if called a second time.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class HowToRedeemVoucherFragment_ViewBinding implements Unbinder {
    private HowToRedeemVoucherFragment target;

    public HowToRedeemVoucherFragment_ViewBinding(HowToRedeemVoucherFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with that id or the view is not a RecyclerView.
        target.rvHowToRedeem = Utils.findRequiredViewAsType(source, R.id.rv_how_to_redeem, "field 'rvHowToRedeem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HowToRedeemVoucherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHowToRedeem = null;
    }
}
