/*
 * When the banner asks to be dismissed, shows the not-ready-to-upgrade dialog by adding it, with
 * no tag, to the stored fragment transaction and committing.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

import android.support.v4.app.FragmentTransaction;

import ph.com.talribex.mybusiness.custom.view.UpgradeBannerView;
import ph.com.talribex.mybusiness.custom.view.dialogs.NotReadyToUpgradeDialog;

public class OnDismissUpgradePlanBannerListener implements UpgradeBannerView.OnDismissBannerListener {

    private final NotReadyToUpgradeDialog notReadyToUpgradeDialog;
    private final FragmentTransaction fragmentTransaction;

    public OnDismissUpgradePlanBannerListener(
            NotReadyToUpgradeDialog notReadyToUpgradeDialog,
            FragmentTransaction fragmentTransaction) {
        this.notReadyToUpgradeDialog = notReadyToUpgradeDialog;
        this.fragmentTransaction = fragmentTransaction;
    }

    @Override
    public void onDismissBanner() {
        fragmentTransaction.add(notReadyToUpgradeDialog, null);
        // A FragmentTransaction can be committed only once, so a second dismissal through the same
        // listener throws IllegalStateException.
        fragmentTransaction.commit();
    }
}
