/*
 * Sends tracking events to Firebase Analytics. Each method does nothing when
 * BaseApiService.BASE_URL contains "dev". Free-10GB activation and paybill redirection log custom
 * event names. Home-surf purchases and plan upgrades log the standard SELECT_CONTENT event, built
 * by getFirebaseParameters. Volume boost is handed to GAHSelectContentEvent, which runs its own
 * dev check, throws on null arguments and skips empty ones.
 */
package ph.com.talribex.mybusiness.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ph.com.talribex.mybusiness.http.API.BaseApiService;

public class GoogleAnalyticsForFirebase implements AnalyticsStrategy {
    private static final String DEV = "dev";
    /**
     * One shared client, obtained from the context at construction, serves every tracking call.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public GoogleAnalyticsForFirebase(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackPrepaidUsersFree10GBActivations(String accountNumber, String infoPointStatus) {
        // Checks if the build is production
        boolean isProduction = !BaseApiService.BASE_URL.contains(DEV);

        // Checks if the environment is production
        if (!isProduction) {
            // Returning early here means non-production builds send nothing for this event.
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, accountNumber);
        // The status is part of the event name, so "SUCCESS" logs
        // "BBAPP_ACTIVATION_FREE10GB_SUCCESS"; a null status yields
        // "BBAPP_ACTIVATION_FREE10GB_null".
        String eventKey = "BBAPP_ACTIVATION_FREE10GB" + "_" + infoPointStatus;
        mFirebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override
    public void trackVolumeBoostPurchase(String accountNumber, String packageName, String infoPointStatus) {
        // A new wrapper and event are built on every call. Unlike the other methods, a null
        // argument here throws IllegalArgumentException.
        FirebaseAnalyticsWrapper firebaseAnalyticsWrapper = new FirebaseAnalyticsWrapper(mFirebaseAnalytics);
        FirebaseLogEvent gahSelectContentEvent = new GAHSelectContentEvent(
                accountNumber, packageName, infoPointStatus, BaseApiService.BASE_URL, firebaseAnalyticsWrapper
        );

        gahSelectContentEvent.logEvent();
    }

    @Override
    public void trackHomeSurfPurchaseAndActivation(String accountNumber, String packageName, String infoPointStatus) {
        // Checks if the build is production
        boolean isProduction = !BaseApiService.BASE_URL.contains(DEV);

        // Checks if the environment is production
        if (!isProduction) {
            return;
        }

        Bundle bundle = getFirebaseParameters(accountNumber, packageName, infoPointStatus);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void trackRedirectionToPaybill(String accountNumber) {
        // Checks if the build is production
        boolean isProduction = !BaseApiService.BASE_URL.contains(DEV);

        // Checks if the environment is production
        if (!isProduction) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, accountNumber);
        // Only the account number is attached; this event name carries no status.
        mFirebaseAnalytics.logEvent("BBAPP_LINKOUT_PAYBILL", bundle);
    }

    @Override
    public void trackPlanUpgradeRequest(String accountNumber, String packageName, String infoPointStatus) {
        // Checks if the build is production
        boolean isProduction = !BaseApiService.BASE_URL.contains(DEV);

        // Checks if the environment is production
        if (!isProduction) {
            return;
        }
        Bundle bundle = getFirebaseParameters(accountNumber, packageName, infoPointStatus);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * The content type joins the package and status, e.g. "Plan A" and "FAILED" become "Plan A -
     * FAILED".
     */
    private Bundle getFirebaseParameters(String accountNumber, String packageName, String infoPointStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, accountNumber);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, packageName + " - " + infoPointStatus);
        return bundle;
    }
}
