/*
 * Tracking operations shared by AppDynamicsAnalytics and GoogleAnalyticsForFirebase, so callers
 * can report purchases, activations, paybill redirection and upgrade requests to either one.
 */
package ph.com.talribex.mybusiness.analytics;

public interface AnalyticsStrategy {
    void trackPrepaidUsersFree10GBActivations(String accountNumber, String infoPointStatus);

    void trackVolumeBoostPurchase(String accountNumber, String packageName, String infoPointStatus);

    void trackHomeSurfPurchaseAndActivation(String accountNumber, String homeSurfSelectContentType, String infoPointStatus);

    void trackRedirectionToPaybill(String accountNumber);

    void trackPlanUpgradeRequest(String accountNumber, String selectContentType, String infoPointStatus);
}
