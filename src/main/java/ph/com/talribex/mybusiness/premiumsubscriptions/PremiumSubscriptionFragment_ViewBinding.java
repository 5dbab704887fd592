/*
 * Binds the seven view fields of PremiumSubscriptionFragment from the inflated layout by id, and
 * clears them again in unbind.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PremiumSubscriptionFragment_ViewBinding implements Unbinder {
    private PremiumSubscriptionFragment target;

    public PremiumSubscriptionFragment_ViewBinding(PremiumSubscriptionFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the source
        // layout must contain all seven views, even those that stay hidden.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvStepTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_title, "field 'tvStepTitle'", TextView.class);
        target.tvStepDescription = Utils.findRequiredViewAsType(source, R.id.tv_step_desc, "field 'tvStepDescription'", TextView.class);
        target.tvValidityDetails = Utils.findRequiredViewAsType(source, R.id.tv_validity_details, "field 'tvValidityDetails'", TextView.class);
        target.btnActivateNow = Utils.findRequiredViewAsType(source, R.id.btn_activate_now, "field 'btnActivateNow'", Button.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    }

    @Override
    public void unbind() {
        PremiumSubscriptionFragment target = this.target;
        // The target is cleared first, so a repeat unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment no longer holds the views, and any later use of these fields
        // in the fragment throws a NullPointerException.
        target.tvTitle = null;
        target.ivIcon = null;
        target.tvStepTitle = null;
        target.tvStepDescription = null;
        target.tvValidityDetails = null;
        target.btnActivateNow = null;
        target.tvNote = null;
    }
}
