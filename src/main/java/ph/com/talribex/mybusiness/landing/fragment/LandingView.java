/*
 * Lists the calls a landing presenter makes on the dashboard screen: progress and refresh state,
 * announcements, branch manager data for multiple accounts, data-usage alerts, promo and freebie
 * displays, and the results of the free 10GB, reconnection and OTP requests.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.Serializable;
import java.util.ArrayList;

import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsDetailsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerAndDetailsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;
import ph.com.talribex.mybusiness.http.model.ReconnectionResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.landing.util.ApiResultTracker;

public interface LandingView extends MvpView {

    /**
     * Takes the wanted visibility; dismissProgressDialog below closes the dialog without a flag.
     */
    void showHideProgressDialog(boolean show);

    void dismissProgressDialog();

    void setAnnouncementsData(MultipleAccountsAnnouncementsResponse response);

    void onRefreshDone();

    void checkState();

    void onUpdateNotifInboxBell(boolean hasUnreadNotifications);

    void callBranchManagers();

    void changeUIDashboard(MultipleAccountsBranchManagerAndDetailsResponse result);

    void addChildrenDashboard(ArrayList<MultipleAccountsBranchManagerListResponse.Results> list);

    void addCustomAnnouncement(MultipleAccountsAnnouncementsDetailsResponse item);

    /**
     * Receives an ApiResultTracker error type describing why a refresh failed.
     */
    void displayRefreshError(ApiResultTracker.ErrorType errorType);

    void onShowOnDemandNotif();

    void onDataUsageAlertRemaining(double dataLimit, String unit, String message);

    /**
     * Each amount is paired with its own unit string, consumed first and remaining second, with
     * isDataUnlimited passed alongside.
     */
    void onDataUsageAlertConsumed(double consumedLimit, String consumedUnit, double remainingLimit,
                                  String remainingUnit, String message, boolean isDataUnlimited);

    /**
     * Request outcomes come as pairs: failures carry the Throwable, successes the parsed response.
     */
    void onFailGetFree10GB(Throwable t);

    void onSuccessGetFree10GB(ProvisionResponse data);

    void populateDuckFreebies(SubscriptionsResponse result);

    /**
     * Takes a request code plus two Serializable values passed as the origin and destination.
     */
    void goToActivity(int requestCode, Serializable from, Serializable to);

    void displayCarouselDismissAlert();

    void displayGradTakeover();

    void displayGradCarousel();

    void loadUserDetails(boolean isDataCached);

    void onSuccessReconnect(ReconnectionResponse reconnectionResponse);

    void onSuccessSendOtp(SendOtpResponse sendOtpResponse);

    void onFailSendOtp(Throwable t);

    void onFailReconnect(Throwable t);
}
