/*
 * Handles dismissal of the not-ready-to-upgrade dialog. It saves in shared preferences that the
 * user has dismissed the upgrade banner, then dismisses the banner view. The preference is written
 * on every dismissal that reaches this listener.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

import ph.com.talribex.mybusiness.custom.view.UpgradeBannerView;
import ph.com.talribex.mybusiness.custom.view.dialogs.NotReadyToUpgradeDialog;
import ph.com.talribex.mybusiness.prefs.UpgradePlanBannerSharedPrefs;

public class OnDismissNotReadyUpgradeDialog implements NotReadyToUpgradeDialog.OnDismissDialogListener {

    private final UpgradePlanBannerSharedPrefs sharedPreference;
    private final UpgradeBannerView upgradePlanBanner;

    public OnDismissNotReadyUpgradeDialog(UpgradePlanBannerSharedPrefs sharedPreference, UpgradeBannerView upgradePlanBanner) {
        this.sharedPreference = sharedPreference;
        this.upgradePlanBanner = upgradePlanBanner;
    }

    @Override
    public void onDismissDialog() {
        sharedPreference.saveUserHasAlreadyDismissedUpgradePlanBanner();
        upgradePlanBanner.dismiss();
    }
}
