/*
 * Records tracking events in AppDynamics by setting user data under fixed keys: user id, action,
 * item and status. Each purchase or activation call also reports a custom metric of 1, but only
 * when its status equals SUCCESS. Every call overwrites the same keys, so the user data always
 * reflects the latest event. trackPlanUpgradeRequest has an empty body, so plan upgrade requests
 * are not recorded here.
 */
package ph.com.talribex.mybusiness.analytics;

import android.util.Log;

import com.appdynamics.eumagent.runtime.Instrumentation;

public class AppDynamicsAnalytics implements AnalyticsStrategy  {
    private static final String TAG = "AppDynamics";

    @Override
    public void trackPrepaidUsersFree10GBActivations(String accountNumber, String infoPointStatus) {
        Log.d(TAG, "trackPrepaidUsersFree10GBActivations");

        Instrumentation.setUserData(AppDynamicsUserDataKeys.USER_ID, accountNumber, true);
        // The action value is the metric key's string, here "BBAPP_ACTIVATION_FREE10GB", so user
        // data and the metric use the same name.
        Instrumentation.setUserData(AppDynamicsUserDataKeys.ACTION, AppDynamicsCustomMetricKeys.BBAPP_PURCHASE_FREE_10GB, true);
        Instrumentation.setUserData(AppDynamicsUserDataKeys.STATUS, infoPointStatus, true);

        // The match ignores case, so "success" also reports the metric. "FAILED" sets STATUS but
        // reports nothing, and a null status throws NullPointerException.
        if (infoPointStatus.equalsIgnoreCase(InfoPointStatus.SUCCESS.toString())) {
            Instrumentation.reportMetric(AppDynamicsCustomMetricKeys.BBAPP_PURCHASE_FREE_10GB, 1);
        }
    }

    @Override
    public void trackVolumeBoostPurchase(String accountNumber, String packageName, String infoPointStatus) {
        Log.d(TAG, "trackVolumeBoostPurchase");

        Instrumentation.setUserData(AppDynamicsUserDataKeys.USER_ID, accountNumber, true);
        Instrumentation.setUserData(AppDynamicsUserDataKeys.ACTION, AppDynamicsCustomMetricKeys.BBAPP_PURCHASE_VOLUME_BOOST, true);
        Instrumentation.setUserData(AppDynamicsUserDataKeys.ITEM_ID, packageName, true);
        Instrumentation.setUserData(AppDynamicsUserDataKeys.STATUS, infoPointStatus, true);

        if (infoPointStatus.equalsIgnoreCase(InfoPointStatus.SUCCESS.toString())) {
            Instrumentation.reportMetric(AppDynamicsCustomMetricKeys.BBAPP_PURCHASE_VOLUME_BOOST, 1);
        }
    }

    @Override
    public void trackHomeSurfPurchaseAndActivation(final String accountNumber, final String itemId, final String status) {
        Log.d(TAG, "trackHomeSurfPurchaseAndActivation");

        Instrumentation.setUserData(AppDynamicsUserDataKeys.USER_ID, accountNumber, true);
        Instrumentation.setUserData(AppDynamicsUserDataKeys.ACTION, AppDynamicsCustomMetricKeys.BBAPP_PURCHASE_HOMESURF, true);
        Instrumentation.setUserData(AppDynamicsUserDataKeys.ITEM_ID, itemId, true);
        Instrumentation.setUserData(AppDynamicsUserDataKeys.STATUS, status, true);

        if (status.equalsIgnoreCase(InfoPointStatus.SUCCESS.toString())) {
            Instrumentation.reportMetric(AppDynamicsCustomMetricKeys.BBAPP_PURCHASE_HOMESURF, 1);
        }
    }

    @Override
    public void trackRedirectionToPaybill(String accountNumber) {
        Log.d(TAG, "trackRedirectionToPaybill");

        Instrumentation.setUserData(AppDynamicsUserDataKeys.USER_ID, accountNumber, true);
        // Only user id and action are set here; no status, item or metric is recorded.
        Instrumentation.setUserData(AppDynamicsUserDataKeys.ACTION, AppDynamicsCustomMetricKeys.BBAPP_LINKOUT_PAYBILL, true);
    }

    @Override
    public void trackPlanUpgradeRequest(String accountNumber, String packageName, String infoPointStatus) {

    }

}
