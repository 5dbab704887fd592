/*
 * Binds PlanUpgradeSuccessActivity's annotated views and sends clicks on the home button to
 * onClickGoToHome. unbind detaches that listener and clears every bound field, and a second call
 * throws. As in the other binding class, the one-argument constructor takes the window's decor
 * view as the root.
 */
package ph.com.talribex.mybusiness.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PlanUpgradeSuccessActivity_ViewBinding implements Unbinder {
    private PlanUpgradeSuccessActivity target;

    /**
     * Keeps the home button so unbind can remove its click listener.
     */
    private View view2131296631;

    public PlanUpgradeSuccessActivity_ViewBinding(PlanUpgradeSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlanUpgradeSuccessActivity_ViewBinding(final PlanUpgradeSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The home button backs both a field and a click method, so it is found once, cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.go_to_home, "field 'btnGoToHome' and method 'onClickGoToHome'");
        target.btnGoToHome = Utils.castView(view, R.id.go_to_home, "field 'btnGoToHome'", Button.class);
        view2131296631 = view;
        // Debounced, so a fast double tap starts LandingActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoToHome();
            }
        });
        target.txtSubmitUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.txt_submit_upgrade_desc, "field 'txtSubmitUpgradeDesc'", TextView.class);
        target.txtRefNum = Utils.findRequiredViewAsType(source, R.id.txt_submit_upgrade_reference_num, "field 'txtRefNum'", TextView.class);
        target.txtEmailNotif = Utils.findRequiredViewAsType(source, R.id.txt_submit_upgrade_email_notif, "field 'txtEmailNotif'", TextView.class);
        target.tvCheckingSpiel = Utils.findRequiredViewAsType(source, R.id.checking_spiel, "field 'tvCheckingSpiel'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanUpgradeSuccessActivity target = this.target;
        // target is null only after an earlier unbind, so releasing twice fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGoToHome = null;
        target.txtSubmitUpgradeDesc = null;
        target.txtRefNum = null;
        target.txtEmailNotif = null;
        target.tvCheckingSpiel = null;

        view2131296631.setOnClickListener(null);
        view2131296631 = null;
    }
}
