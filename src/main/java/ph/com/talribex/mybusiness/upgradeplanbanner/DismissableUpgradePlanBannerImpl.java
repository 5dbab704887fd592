/*
 * Sets up an UpgradeBannerView and wraps it so that it can be shown. newInstance picks the banner
 * image from the eligibility type and makes a tap open PlanUpgradeActivity. A dismiss request
 * shows a NotReadyToUpgradeDialog. Dismissing that dialog records the dismissal in shared
 * preferences and then dismisses the banner. Only newInstance does this wiring; the public
 * constructor just wraps a view that is already configured.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import ph.com.talribex.mybusiness.custom.view.UpgradeBannerView;
import ph.com.talribex.mybusiness.custom.view.dialogs.NotReadyToUpgradeDialog;
import ph.com.talribex.mybusiness.prefs.UpgradePlanBannerSharedPrefs;

public class DismissableUpgradePlanBannerImpl implements DismissableUpgradePlanBanner {

    private final UpgradeBannerView upgradePlanBanner;

    public static DismissableUpgradePlanBannerImpl newInstance(
            Context context,
            UpgradeBannerView upgradePlanBanner,
            UpgradePlanBannerSharedPrefs upgradePlanBannerSharedPrefs,
            String eligibilityType,
            FragmentTransaction fragmentTransaction
    ) {

        BannerImageResourceFactory bannerImageResourceFactory = new BannerImageResourceFactoryImpl();
        // An eligibility type outside the four known values throws IllegalArgumentException here,
        // before the banner is changed.
        BannerImageResource bannerImageResource = bannerImageResourceFactory.getImageResourceID(eligibilityType);
        upgradePlanBanner.setImageResource(bannerImageResource.getResourceID());

        OpenChooseAPlanToUpgradePageListener openChooseAPlanToUpgradePageListener =
                new OpenChooseAPlanToUpgradePageListener(context);
        upgradePlanBanner.setOnOpenChooseAPlanToUpgradePageListener(openChooseAPlanToUpgradePageListener);

        NotReadyToUpgradeDialog.OnDismissDialogListener onDismissDialogListener =
                new OnDismissNotReadyUpgradeDialog(upgradePlanBannerSharedPrefs, upgradePlanBanner);

        NotReadyToUpgradeDialog notReadyToUpgradeDialog = NotReadyToUpgradeDialog.newInstance(onDismissDialogListener);

        // The listener keeps the given FragmentTransaction and commits it when the banner is
        // dismissed, so the caller must not commit it elsewhere first.
        upgradePlanBanner.setOnDismissBannerListener(
                new OnDismissUpgradePlanBannerListener(notReadyToUpgradeDialog, fragmentTransaction));

        return new DismissableUpgradePlanBannerImpl(upgradePlanBanner);

    }

    public DismissableUpgradePlanBannerImpl(UpgradeBannerView upgradePlanBanner) {
        this.upgradePlanBanner = upgradePlanBanner;
    }

    @Override
    public void showUpgradePlanBanner() {
        upgradePlanBanner.show();
    }
}
