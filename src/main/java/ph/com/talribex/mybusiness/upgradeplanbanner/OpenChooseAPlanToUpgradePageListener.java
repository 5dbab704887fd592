/*
 * Opens PlanUpgradeActivity from the stored context when the banner asks for the choose-a-plan
 * page.
 */
package ph.com.talribex.mybusiness.upgradeplanbanner;

import android.content.Context;
import android.content.Intent;

import ph.com.talribex.mybusiness.account.PlanUpgradeActivity;
import ph.com.talribex.mybusiness.custom.view.UpgradeBannerView;

public class OpenChooseAPlanToUpgradePageListener
        implements UpgradeBannerView.OnOpenChooseAPlanToUpgradePageListener {

    private final Context context;

    public OpenChooseAPlanToUpgradePageListener(Context context) {
        this.context = context;
    }

    @Override
    public void onOpenChooseAPlanToUpgradePage() {
        Intent intent = new Intent(context, PlanUpgradeActivity.class);
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, so this depends on the context being able
        // to start activities itself, as an activity can.
        context.startActivity(intent);
    }
}
