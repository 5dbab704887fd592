/*
 * Drives the landing screen's data refresh. startRefreshData picks a request set for the logged-in
 * account: a silent OTP exchange for a PREPAID account with no stored developer and client IDs, an
 * OTP send-and-verify for an unverified PREPAID account, or otherwise the POSTPAID or PREPAID
 * fetch set. Most requests save their result through a DAO and then report a status to the shared
 * ApiResultTracker. checkApiDone runs after each report; once the tracker says all calls are done,
 * it ends the refresh on the view and shows at most one error dialog per refresh. Each
 * subscription this class creates directly goes into one CompositeDisposable, which detachView
 * clears, and attachView must run before anything touches the view.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;

import org.threeten.bp.LocalDateTime;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.analytics.AnalyticsStrategy;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.analytics.InfoPointStatus;
import ph.com.talribex.mybusiness.campaign.graduation.strategy.GraduationCampaignStrategy;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.CmsablePromoDateImpl;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPrepaidPromoImpl;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPromo;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPromos;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.BalanceDao;
import ph.com.talribex.mybusiness.dao.DataUsageDao;
import ph.com.talribex.mybusiness.dao.PaymentDetailsDao;
import ph.com.talribex.mybusiness.dao.PendingProcessDao;
import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.dao.PromoDetailsDao;
import ph.com.talribex.mybusiness.dao.ServiceInfoDao;
import ph.com.talribex.mybusiness.dao.SubscriptionsDao;
import ph.com.talribex.mybusiness.dao.SurveyResponseDao;
import ph.com.talribex.mybusiness.dao.TechDetailsDao;
import ph.com.talribex.mybusiness.dao.WorkOrderDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.WorkOrder;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.API.CmsablePromoDateApiService;
import ph.com.talribex.mybusiness.http.API.MultipleAccountsService;
import ph.com.talribex.mybusiness.http.API.PromotionsApiService;
import ph.com.talribex.mybusiness.http.API.RegisterDeviceApiService;
import ph.com.talribex.mybusiness.http.API.TechTrackerApiService;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.BalanceData;
import ph.com.talribex.mybusiness.http.model.DataUsageResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsDetailsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.PendingProcessResponse;
import ph.com.talribex.mybusiness.http.model.PendingRequest;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.ServiceInfoData;
import ph.com.talribex.mybusiness.http.model.ServiceInfoRequest;
import ph.com.talribex.mybusiness.http.model.ServiceInfoResponse;
import ph.com.talribex.mybusiness.http.model.TechDetailData;
import ph.com.talribex.mybusiness.http.model.VerifyOtpData;
import ph.com.talribex.mybusiness.http.model.VerifyOtpResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.landing.util.ApiResultTracker;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationInboxHelper;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.PrepaidPromoSharedPref;
import ph.com.talribex.mybusiness.prefs.PromoSharedPref;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.prefs.VerifPrefs;
import ph.com.talribex.mybusiness.utils.AndroidCipherUtils;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.CryptoUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Implements the tracker, featured-promo and notification-inbox listener interfaces so that helper
 * objects created here can call back into the same refresh state. Those helpers are the tracker
 * passed to CmsablePromoDateImpl, the inbox helper in updateNotifInboxBell and the promo dialog in
 * showPrepaidFeaturedPromo.
 */
public class LandingPresenter implements MvpPresenter<LandingView>, ApiResultTracker.OnApiResultTrackerListener,
        FeaturedPrepaidPromoImpl.OnAutoShowFeaturedPromoListener, NotificationInboxHelper.
        OnShowSingleAccountNotificationInboxPageListener,
        NotificationInboxHelper.OnShowMultipleAccountsNotificationInboxPageListener,
        NotificationInboxHelper.OnShowNotificationInboxErrorListener,
        NotificationInboxHelper.OnUpdateNotifInboxBellListener {

    public static final String TAG = LandingPresenter.class.getSimpleName();

    /**
     * Used as a plain Context for services and resources, but onShowNoNetworkConnectionDialog
     * casts it to AppCompatActivity and showPrepaidFeaturedPromo casts it to FragmentActivity, so
     * those paths need it to be an activity of those types.
     */
    private Context context;
    private LandingView view;
    /**
     * Replaced by a new tracker at the start of every startRefreshData. The request callbacks read
     * this field when they finish rather than capturing it, so a callback from an earlier refresh
     * that completes late reports into whichever tracker is current at that moment.
     */
    private ApiResultTracker apiResultTracker;
    /**
     * Holds the featured promo dialog last created by showPrepaidFeaturedPromo; a new one is built
     * only when this is null or not showing.
     */
    private FeaturedPromo featuredPromo;
    /**
     * Created once in the constructor and only ever cleared, never disposed, so the same container
     * keeps accepting subscriptions across detach and attach cycles.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Marks that the network-error dialog is up; startRefreshData resets it so a new refresh may
     * show the dialog again.
     */
    private boolean isNoNetworkDialogVisible;
    private GraduationCampaignStrategy graduationCampaignStrategy;
    private NotificationInboxHelper notificationInboxHelper;
    /**
     * Set to true at the start of every refresh and set to false by checkApiDone after the first
     * error dialog, which limits each refresh to one dialog even though checkApiDone runs once per
     * finished call.
     */
    private boolean dialogNotShown;

    /**
     * Returns null until attachView has run, because the strategy is only built there.
     */
    public GraduationCampaignStrategy getGraduationCampaignStrategy() {
        return graduationCampaignStrategy;
    }

    /**
     * Only stores the context and creates the disposable container; the view and graduation
     * strategy stay null until attachView.
     */
    public LandingPresenter(Context context) {
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(LandingView landingView) {
        Log.i(TAG, "attachView");
        this.view = landingView;

        // The strategy is rebuilt with each attach, so it always holds the currently attached view
        // rather than a previous one.
        graduationCampaignStrategy = new GraduationCampaignStrategy(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        Log.i(TAG, "detachView");
        // Dereferences view without a null check, so this relies on attachView having run first.
        view.dismissProgressDialog();
        // Clearing cancels the requests in flight but keeps the container usable, so requests
        // started after the view is attached again still run.
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }

    /**
     * Entry point for a refresh. The branch taken depends on the account type and on stored
     * verification state, and each branch ends by launching several asynchronous requests whose
     * callbacks report to apiResultTracker. The method itself returns as soon as they are started.
     */
    public void startRefreshData() {
        Log.i(TAG, "startRefreshData");

        // Reset per refresh so that checkApiDone may show one error dialog for this refresh.
        dialogNotShown = true;

        // Reads the current account once from the DAO; getAccountType is dereferenced right after,
        // so an account must exist for the current user id.
        final Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        // Equivalent to clearing the flag unconditionally; it lets the network-error dialog be
        // shown again during this refresh.
        if (isNoNetworkDialogVisible) {
            isNoNetworkDialogVisible = false;
        }

        // A fresh tracker per refresh, so statuses from the previous refresh are not counted in
        // this one.
        apiResultTracker = new ApiResultTracker();
        apiResultTracker.start(account.getAccountType());

        final boolean isDoneVerification = account.isSecurityVerified();
        // A PREPAID account without stored developer and client IDs first runs sendSilentOtp. On
        // success that method saves the IDs through UserPrefs and calls startRefreshData again, so
        // the actual data requests are only started on that second pass.
        if (account.getAccountType().equals("PREPAID") && !UserPrefs.hasDevIDAndClientID(account.getAccountNum())) {

            sendSilentOtp(account.getAccountNum());
        } else {
            if (account.getAccountType().equals("PREPAID") && !account.isSecurityVerified()) {
                // A PREPAID account that has IDs but is not security-verified sends an OTP and
                // verifies it in one chain. Unlike the fetch calls there is no subscribeOn or
                // observeOn here, so the thread its callbacks run on is whatever
                // VerifyApiService's observables use.
                compositeDisposable.add(VerifyApiService
                        .createVerifyApiServiceInstance()
                        .sendOtp(account.getAccountNum(), false, true, AppUtils.getDeviceID(context.getApplicationContext()), true)
                        .flatMap(new Function<SendOtpResponse, Observable<VerifyOtpResponse>>() {
                            @Override
                            public Observable<VerifyOtpResponse> apply(SendOtpResponse response) throws Exception {
                                // The temporary token is stored under the current user id before
                                // the verify call that uses the same token is built.
                                LoginStatePrefs.setTempToken(LoginStatePrefs.getCurrentUserId(), response.getResults().getToken());
                                // The transaction hash comes from generateTransactionHash and is
                                // null when no OTP is stored for the current user; it is passed to
                                // verifyOtp either way.
                                Observable<VerifyOtpResponse> transferObservable = VerifyApiService.createVerifyApiServiceInstance().verifyOtp(
                                        account.getAccountNum(), response.getResults().getToken(), "", "MOBILE_NUMBER",
                                        generateTransactionHash(LoginStatePrefs.getCurrentUserId())
                                );
                                return transferObservable;

                            }
                        })
                        .subscribe(
                                response -> {


                                    // The developer and client IDs from the verify response go
                                    // through AndroidCipherUtils before being saved, so UserPrefs
                                    // receives the values it returns, not the raw response fields.
                                    VerifyOtpData verifyOtpData = AndroidCipherUtils.encryptDeveloperIDandClientID(context, response.getResults().getDeveloperID(), response.getResults().getClientID());
                                    UserPrefs.setDevIdByCustomerID(account.getAccountNum(), verifyOtpData.getDeveloperID());
                                    UserPrefs.setClientIdByCustomerID(account.getAccountNum(), verifyOtpData.getClientID());
                                    // Marking the account security-verified and saving it makes
                                    // later refreshes skip this OTP branch and go straight to the
                                    // fetch set.
                                    account.setSecurityVerified(true);
                                    account.save();
                                    // After verification the same requests as the PREPAID part of
                                    // the else branch are started: balance, subscriptions, data
                                    // usage, survey, pending processes, device registration,
                                    // big-bang dates and the inbox bell.
                                    getBalance(LoginStatePrefs.getCurrentUserId());
                                    getSubscriptions(LoginStatePrefs.getCurrentUserId());
                                    getDataUsage(LoginStatePrefs.getCurrentUserId());
                                    getPromotionsSurvey(LoginStatePrefs.getCurrentUserId());
                                    onCheckProcessPending();
                                    registerDevice(account);
                                    fetchBigBangDatesAndSetups();

                                    updateNotifInboxBell(LoginStatePrefs.getCurrentUserId());

                                    // Verification prefs are cleared only when the server reports
                                    // the number as verified; otherwise they are kept.
                                    if (response.getResults().isVerified())
                                        VerifPrefs.clearVerifPrefs(LoginStatePrefs.getCurrentUserId());
                                },
                                e -> {
                                    // A failure in the OTP chain goes straight to the view as a
                                    // NETWORK or REQUEST error and never passes through the
                                    // tracker, so checkApiDone and view.onRefreshDone are not
                                    // called on this path.
                                    if (ResponseUtil.isNetworkError(e))
                                        view.displayRefreshError(ApiResultTracker.ErrorType.NETWORK);
                                    else
                                        view.displayRefreshError(ApiResultTracker.ErrorType.REQUEST);
                                }
                        ));
            } else {
                // The account is read again from the DAO instead of reusing the local one. Only an
                // exact "POSTPAID" match takes this branch; any other type gets the balance and
                // subscriptions set.
                if (AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountType().equals("POSTPAID")) {
                    // POSTPAID set. getPromoDetails is also called again from
                    // getAccountDetailsUsingLandline when the account status is ACTIVE, so for
                    // such an account promo details are requested twice per refresh.
                    getAccountDetailsUsingLandline(LoginStatePrefs.getCurrentUserId());
                    getPaymentDetails(LoginStatePrefs.getCurrentUserId());
                    getPromoDetails(LoginStatePrefs.getCurrentUserId());
                    getTechDetails(LoginStatePrefs.getCurrentUserId());
                    // onCheckServiceInfo reads account details cached from an earlier refresh,
                    // because the details request above has not returned yet. On a first refresh
                    // with nothing cached, service_info is simply marked DONE.
                    onCheckServiceInfo(LoginStatePrefs.getCurrentUserId());
                    getPromotionsSurvey(LoginStatePrefs.getCurrentUserId());
                } else {
                    getBalance(LoginStatePrefs.getCurrentUserId());
                    getSubscriptions(LoginStatePrefs.getCurrentUserId());
                    getPromotionsSurvey(LoginStatePrefs.getCurrentUserId());
                }
                // These calls run for both POSTPAID and PREPAID accounts once the account is past
                // the OTP branches.
                fetchBigBangDatesAndSetups();
                onCheckProcessPending();
                getDataUsage(LoginStatePrefs.getCurrentUserId());
                registerDevice(account);

                updateNotifInboxBell(LoginStatePrefs.getCurrentUserId());
            }
        }

    }

    /**
     * update the red dot status of notif inbox icon regarding the server
     *
     * @param currentUserId
     */
    public void updateNotifInboxBell(String currentUserId) {
        Log.i(TAG, "updateNotifInboxBell");
        notificationInboxHelper = NotificationInboxHelper
                .createInstance(context, compositeDisposable);
        notificationInboxHelper.setOnShowNotificationInboxErrorListener(this);
        notificationInboxHelper.setOnShowSingleAccountNotificationInboxPageListener(this);
        notificationInboxHelper.setOnShowMultipleAccountsNotificationInboxPageListener(this);
        notificationInboxHelper.setOnUpdateNotifInboxBellListener(this);

        notificationInboxHelper.updateNotificationsStatus(currentUserId);
    }

    /**
     * The accountNum parameter actually receives the current user id from startRefreshData.
     * Service info is only requested when cached account details exist and carry a non-empty
     * service id; otherwise service_info is marked DONE so the tracker does not wait for it.
     */
    private void onCheckServiceInfo(String accountNum) {
        Log.i(TAG, "onCheckServiceInfo");
        AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(accountNum);
        if (accountDetailsData == null || ValidationUtils.isEmpty(accountDetailsData.getServiceId())) {
            Log.i(TAG, "No account details or service info. Skip service info api call...");
            apiResultTracker.updateApiResults("service_info", ApiResultTracker.ApiStatus.DONE);
        } else {
            Log.i(TAG, "Start calling service info...");
            // The status is reset to NOT_STARTED before the request is launched; getServiceInfo's
            // callbacks later set it to DONE or to an error status.
            apiResultTracker.updateApiResults("service_info", ApiResultTracker.ApiStatus.NOT_STARTED);
            getServiceInfo(accountNum, accountDetailsData.getServiceId());
        }
    }

    /**
     * Pending processes are sent only when PendingProcessDao says they should be. Otherwise
     * pending_process is marked DONE so the tracker can still finish.
     */
    private void onCheckProcessPending() {
        Log.i(TAG, "onCheckProcessPending");
        PendingProcessDao pendingProcessDao = PendingProcessDao.createPendingProcessDaoInstance();
        if (pendingProcessDao.shouldTriggerProcessPending()) {
            processPendingRequests(pendingProcessDao.getPendingRequest());
        } else {
            apiResultTracker.updateApiResults("pending_process", ApiResultTracker.ApiStatus.DONE);
        }
    }

    /**
     * Builds a CmsablePromoDateImpl with the io and main-thread schedulers, the current tracker
     * and this presenter as listener, and starts its fetch. An IllegalArgumentException from
     * building or starting it is only logged, and the rest of the refresh continues.
     */
    private void fetchBigBangDatesAndSetups() {
        Log.i(TAG, "fetchBigBangDatesAndSetups");
        try {
            new CmsablePromoDateImpl(CmsablePromoDateApiService.createServiceInstance(), Schedulers.io(),
                    AndroidSchedulers.mainThread(), PromoDateDao.createDaoInstance(),
                    LoginStatePrefs.getCurrentUserId(), FeaturedPromos.BigBang.getFeaturedPromo(),
                    apiResultTracker, this, context).fetchPromoDateAndSetups();
        } catch (IllegalArgumentException iae) {
            Log.e(TAG, iae.getMessage());
        }
    }

    @Override
    public void onHandleRequestOrNetworError(String apiCode, Throwable throwable) {
        Log.i(TAG, "onHandleRequestOrNetworError");
        if (ResponseUtil.isNetworkError(throwable))
            apiResultTracker.updateApiResults(apiCode, ApiResultTracker.ApiStatus.NETWORK_ERROR);
        else
            apiResultTracker.updateApiResults(apiCode, ApiResultTracker.ApiStatus.REQUEST_ERROR);
    }

    /**
     * Runs on the computation scheduler and hands the result or the failure straight to the view;
     * it does not touch the refresh tracker.
     */
    public void reconnect(final String serviceNumber,
                          final String transactionToken, final String oldPassword,
                          final String newPassword, final String actualUsage,
                          final String expectedUsage, final String nextBillingDate) {
        Log.i(TAG, "reconnect");
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .reconnect(context, serviceNumber, transactionToken, oldPassword, newPassword, actualUsage,
                        expectedUsage, nextBillingDate)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> view.onSuccessReconnect(response),
                        throwable -> view.onFailReconnect(throwable)
                ));
    }

    /**
     * Despite the parameter name, the response is saved under the current user id, not under
     * customerIdentifier. It then runs syncServiceInfo, marks details DONE, hides the progress
     * dialog and calls checkApiDone. A failure reports details as a network or request error.
     */
    public void getAccountDetailsUsingLandline(final String customerIdentifier) {
        Log.i(TAG, "getAccountDetails");
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .getAccountDetails(context, customerIdentifier)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            Log.i(TAG, "Success account details. Saving account details...");
                            AccountDetailsDao.createAccountDetailsDaoInstance()
                                    .saveAccountDetails(LoginStatePrefs.getCurrentUserId(), response.getResults());
                            Log.i(TAG, "Success account details. Overwrite service info...");
                            // Reapplies the cached service info onto the freshly saved details and
                            // saves them again; without this step the stored details would stay
                            // exactly as the response returned them.
                            syncServiceInfo(response.getResults());
                            apiResultTracker.updateApiResults("details", ApiResultTracker.ApiStatus.DONE);
                            // For an ACTIVE account promo details are fetched again; for any other
                            // status details is marked DONE a second time, which leaves the
                            // tracker unchanged.
                            if (response.getResults().getStatus().equals("ACTIVE"))
                                getPromoDetails(LoginStatePrefs.getCurrentUserId());
                            else
                                apiResultTracker.updateApiResults("details", ApiResultTracker.ApiStatus.DONE);
                            // The progress dialog is hidden before checkApiDone, and checkApiDone
                            // hides it again.
                            view.showHideProgressDialog(false);
                            checkApiDone(apiResultTracker);
                        },
                        throwable -> {
                            Log.e(TAG, "Failed account details. ");
                            onHandleRequestOrNetworError("details", throwable);
                            checkApiDone(apiResultTracker);
                            view.showHideProgressDialog(false);
                        }
                ));
    }

    /**
     * Copies the service info cached for the current user into the given account details and saves
     * them. When nothing is cached, the details are left as the caller saved them.
     */
    public void syncServiceInfo(AccountDetailsData accountDetailsData) {
        Log.i(TAG, "syncServiceInfo");
        ServiceInfoData serviceInfoData = ServiceInfoDao.createServiceInfoDaoInstance().getServiceInfo(LoginStatePrefs.getCurrentUserId());
        if (serviceInfoData != null) {
            accountDetailsData.setServiceInfoData(serviceInfoData);
            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(LoginStatePrefs.getCurrentUserId(), accountDetailsData);
            Log.i(TAG, "Successfully synced serviceinfo to account details");
        } else {
            Log.i(TAG, "No existing serviceinfo to sync to account details");
        }
    }

    /**
     * Same pattern as the other fetches: the response is saved through the DAO under the current
     * user id, then data_usage is marked DONE. A failure is reported as a network or request
     * error; checkApiDone runs in both cases.
     */
    public void getDataUsage(final String currentUserId) {
        Log.i(TAG, "getDataUsage");
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .getDataUsage(context, currentUserId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<DataUsageResponse>() {
                            @Override
                            public void accept(DataUsageResponse response) throws Exception {
                                DataUsageDao.createDataUsageDaoInstance()
                                        .saveDataUsageResult(LoginStatePrefs.getCurrentUserId(), response.getResults());
                                apiResultTracker.updateApiResults("data_usage", ApiResultTracker.ApiStatus.DONE);
                                checkApiDone(apiResultTracker);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onHandleRequestOrNetworError("data_usage", throwable);
                                checkApiDone(apiResultTracker);
                            }
                        }
                ));
    }

    /**
     * Saves response.getBalance() for the current user and marks balance DONE; a failure counts as
     * a network or request error in the tracker.
     */
    public void getBalance(final String customerIdentifier) {
        Log.i(TAG, "getBalance");
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .getBalance(context, customerIdentifier)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            BalanceDao.createBalanceDaoInstance()
                                    .saveBalance(LoginStatePrefs.getCurrentUserId(), response.getBalance());
                            apiResultTracker.updateApiResults("balance", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        },
                        throwable -> {
                            onHandleRequestOrNetworError("balance", throwable);
                            checkApiDone(apiResultTracker);
                        }
                ));
    }

    /**
     * A failed subscriptions call is marked DONE rather than as an error, so it never triggers the
     * refresh error dialog. On success the view's freebies are populated only after checkApiDone
     * has run.
     */
    public void getSubscriptions(final String customerIdentifier) {
        Log.i(TAG, "getSubscriptions");
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .getSubscriptions(context, customerIdentifier)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            SubscriptionsDao.createSubscriptionsDaoInstance()
                                    .saveSubscriptions(LoginStatePrefs.getCurrentUserId(), response);
                            apiResultTracker.updateApiResults("subscriptions", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);

                            view.populateDuckFreebies(response);
                        },
                        throwable -> {
                            apiResultTracker.updateApiResults("subscriptions", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        }
                ));
    }

    /**
     * Requests provisioning with the code stored in the free10gb_provision_code string resource.
     * On success the per-user availed flag is set before the view is told. Success and failure are
     * both sent to the analytics strategy with the matching InfoPointStatus.
     */
    public void free10GB(final String customerIdentifier) {
        Log.i(TAG, "free10GB");
        final AnalyticsStrategy analyticsStrategy = new GoogleAnalyticsForFirebase(context);
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .provision(context, customerIdentifier, context.getString(R.string.free10gb_provision_code))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            LoginStatePrefs.setFree10GbAvailed(LoginStatePrefs.getCurrentUserId(), true);
                            view.onSuccessGetFree10GB(response);
                            Log.e("prov", "" + response.getResults());

                            analyticsStrategy.trackPrepaidUsersFree10GBActivations(customerIdentifier, InfoPointStatus.SUCCESS.toString());
                        },
                        throwable -> {
                            view.onFailGetFree10GB(throwable);

                            analyticsStrategy.trackPrepaidUsersFree10GBActivations(customerIdentifier, InfoPointStatus.FAILED.toString());
                        }
                ));
    }

    /**
     * Unlike the silent OTP calls, this passes false as the last sendOtp argument. The returned
     * token is stored under both the given mobile number and the current user id, and the
     * transaction id only under the mobile number.
     */
    public void sendOtp(String mobileNum, boolean resend, boolean isOtpInbox, String deviceId) {
        Log.i(TAG, "sendOtp");
        compositeDisposable.add(VerifyApiService
                .createVerifyApiServiceInstance()
                .sendOtp(mobileNum, resend, isOtpInbox, deviceId, false)
                .subscribe(
                        response -> {
                            LoginStatePrefs.setTempToken(mobileNum, response.getResults().getToken());
                            LoginStatePrefs.setTempToken(LoginStatePrefs.getCurrentUserId(), response.getResults().getToken());
                            VerifPrefs.saveTransactionId(mobileNum, response.getResults().getTransactionId());
                            view.onSuccessSendOtp(response);
                        },
                        throwable -> view.onFailSendOtp(throwable)
                ));
    }

    /**
     * Saves the full tech-details response for the customer, then compares only its first entry
     * with the stored work order. Failures are marked DONE, so they never count as refresh errors.
     */
    public void getTechDetails(final String customerIdentifier) {
        Log.i(TAG, "getTechDetails");
        compositeDisposable.add(TechTrackerApiService
                .createTechTrackerApiServiceInstance()
                .getTechDetails(context, customerIdentifier)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            TechDetailsDao.createTechDetailsDaoInstance().saveTechDetails(customerIdentifier, response);

                            // Only the first tech detail entry is considered; any further entries
                            // are saved with the response but never compared.
                            if (!response.getTechDetailDatas().isEmpty()) {
                                TechDetailData techDetailData = response.getTechDetailDatas().get(0);

                                WorkOrder workOrder = WorkOrderDao.createWorkOrderDaoInstance().getWorkOrder(customerIdentifier);

                                /* save only if work order has changed */
                                if (workOrder != null) {
                                    // The comparison ignores case. For example, a stored number
                                    // "w1" with status "open" against a response of "W1" and
                                    // "OPEN" counts as unchanged and is not saved again.
                                    if (!workOrder.getWorkOrderNumber().equalsIgnoreCase(techDetailData.getWorkOrderNumber()) ||
                                            !workOrder.getStatus().equalsIgnoreCase(techDetailData.getWorkOrderStatus())) {
                                        saveWorkOrderData(customerIdentifier, techDetailData);
                                    }
                                } else {
                                    // With no stored work order, the first entry is always saved.
                                    saveWorkOrderData(customerIdentifier, techDetailData);
                                }
                            } else {
                                // An empty list clears the tech details stored for this customer,
                                // even though the empty response was saved just above.
                                TechDetailsDao.createTechDetailsDaoInstance().clear(customerIdentifier);
                            }

                            apiResultTracker.updateApiResults("tech_details", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        },
                        throwable -> {
                            apiResultTracker.updateApiResults("tech_details", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        }
                ));
    }

    /**
     * Saves response.getPromoDetail() under the given customer identifier; a failure reports
     * promo_details as a network or request error.
     */
    public void getPromoDetails(final String customerIdentifier) {
        Log.i(TAG, "getPromoDetails");
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .getPromoDetails(context, customerIdentifier)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            PromoDetailsDao.createPromoDetailsDaoInstance()
                                    .savePromoDetails(customerIdentifier, response.getPromoDetail());
                            apiResultTracker.updateApiResults("promo_details", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        },
                        throwable -> {
                            onHandleRequestOrNetworError("promo_details", throwable);
                            checkApiDone(apiResultTracker);
                        }
                ));
    }

    /**
     * Saves the payment details under the given customer identifier; a failure reports
     * payment_details as a network or request error.
     */
    public void getPaymentDetails(final String customerIdentifier) {
        Log.i(TAG, "getPaymentDetails");
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .getPaymentDetails(context, customerIdentifier)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            PaymentDetailsDao.createPaymentDetailsDaoInstance()
                                    .savePaymentDetails(customerIdentifier, response.getPaymentDetailsData());
                            apiResultTracker.updateApiResults("payment_details", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        },
                        throwable -> {
                            onHandleRequestOrNetworError("payment_details", throwable);
                            checkApiDone(apiResultTracker);
                        }
                ));
    }

    /**
     * Sends the customer identifier and service number as one ServiceInfoRequest. On success the
     * result goes into ServiceInfoDao and is also written into the cached account details for the
     * same customer, so both stores hold the same service info.
     */
    public void getServiceInfo(final String customerIdentifier, String serviceNumber) {
        Log.i(TAG, "getServiceInfo");
        ServiceInfoRequest request = new ServiceInfoRequest();
        request.setCustomerIdentifier(customerIdentifier);
        request.setServiceNumber(serviceNumber);

        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .getServiceInfo(context, request)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ServiceInfoResponse>() {
                            @Override
                            public void accept(ServiceInfoResponse response) throws Exception {
                                Log.i(TAG, "Success service info api call. Update service info cache...");
                                ServiceInfoDao.createServiceInfoDaoInstance().saveServiceInfo(
                                        customerIdentifier, response.getResults());
                                Log.i(TAG, "Success service info api call. Update account details service info...");
                                AccountDetailsData oldAccountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance()
                                        .getAccountDetails(customerIdentifier);
                                // The cached account details are read back, patched and saved, so
                                // their other fields stay as they were.
                                oldAccountDetailsData.setServiceInfoData(response.getResults());
                                AccountDetailsDao.createAccountDetailsDaoInstance()
                                        .saveAccountDetails(customerIdentifier, oldAccountDetailsData);
                                apiResultTracker.updateApiResults("service_info", ApiResultTracker.ApiStatus.DONE);
                                checkApiDone(apiResultTracker);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, "Failed service info.");
                                // On failure, cached service info still counts as success.
                                // service_info is marked DONE when a cache entry exists, and only
                                // a customer with nothing cached gets a network or request error.
                                ServiceInfoData serviceInfoData = ServiceInfoDao.createServiceInfoDaoInstance().getServiceInfo(customerIdentifier);
                                if (shouldShowErrorForServiceInfo(serviceInfoData)) {
                                    onHandleRequestOrNetworError("service_info", throwable);
                                } else {
                                    apiResultTracker.updateApiResults("service_info", ApiResultTracker.ApiStatus.DONE);
                                }
                                checkApiDone(apiResultTracker);
                            }
                        }
                ));
    }

    public void checkIfTackOnEligible() {
    }

    /**
     * Saves the survey response for the user and marks promotions_survey DONE; a failure is
     * reported as a network or request error.
     */
    private void getPromotionsSurvey(String currentUserId) {
        Log.i(TAG, "getPromotionsSurvey");
        compositeDisposable.add(PromotionsApiService
                .createAccountApiServiceInstance()
                .getSurvey(context, currentUserId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            SurveyResponseDao.createSurveyResponseDaoInstance()
                                    .saveSurveyResponse(currentUserId, response);
                            apiResultTracker.updateApiResults("promotions_survey", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        },
                        throwable -> {
                            onHandleRequestOrNetworError("promotions_survey", throwable);
                            checkApiDone(apiResultTracker);
                        }
                ));
    }

    /**
     * Sends the stored pending requests. Whether this succeeds or fails, pending_process is marked
     * DONE, so this call never produces a refresh error.
     */
    public void processPendingRequests(PendingRequest pendingRequest) {
        Log.i(TAG, "processPendingRequests");
        compositeDisposable.add(AccountApiService
                .createAccountApiServiceInstance()
                .processPendingRequests(context, pendingRequest)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            overridePendingProcesses(response);
                            apiResultTracker.updateApiResults("pending_process", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        },
                        throwable -> {
                            apiResultTracker.updateApiResults("pending_process", ApiResultTracker.ApiStatus.DONE);
                            checkApiDone(apiResultTracker);
                        }
                ));
    }

    /**
     * Replaces the saved pending processes with the list the server returned. If building or
     * saving that throws, an empty PendingRequest is saved in its place.
     */
    private void overridePendingProcesses(PendingProcessResponse pendingProcessResponse) {
        Log.i(TAG, "overridePendingProcesses");
        PendingRequest pendingRequest = new PendingRequest();
        try {
            pendingRequest.setPendingProcesses(pendingProcessResponse.getPendingProcessList());
            PendingProcessDao.createPendingProcessDaoInstance().savePendingProcess(pendingRequest);
        } catch (Exception e) {
            PendingRequest emptyPendingProcess = new PendingRequest();
            PendingProcessDao.createPendingProcessDaoInstance().savePendingProcess(emptyPendingProcess);
        }
    }

    /**
     * Runs only until it has once succeeded for an account number. The done flag is set only on
     * success, so a failed registration is attempted again on the next refresh. It reports nothing
     * to the tracker.
     */
    public void registerDevice(Account account) {
        Log.i(TAG, "registerDevice");
        if (!UserPrefs.isDoneRegisterDevice(account.getAccountNum())) {
            compositeDisposable.add(RegisterDeviceApiService
                    .createRegisterDeviceApiServiceInstance()
                    .registerDevice(context, RegisterDeviceApiService.createRegisterDeviceRequest(context, account))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> UserPrefs.setDoneRegisterDevice(account.getAccountNum(), true),
                            throwable -> Log.e(TAG, throwable.getMessage())
                    ));
        }
    }

    private void onConnectionError(Throwable throwable) {
        Log.i(TAG, "onConnectionError");
        if (throwable instanceof SocketTimeoutException ||
                throwable instanceof SSLHandshakeException) {
            view.onRefreshDone();
            onShowNoNetworkConnectionDialog();
        }
    }

    private void onShowNoNetworkConnectionDialog() {
        Log.i(TAG, "onShowNoNetworkConnectionDialog");
        if (!isNoNetworkDialogVisible) {
            isNoNetworkDialogVisible = true;
            FragmentManager fm = ((android.support.v7.app.AppCompatActivity) context).getSupportFragmentManager();
            DialogUtils.showNetworkError(context, fm);
        }
    }

    /**
     * Runs after every request reports. The progress dialog is hidden each time, but the refresh
     * only ends once the tracker says all calls are done. Example: with five calls tracked and two
     * failing, the first four runs just hide the dialog. The fifth calls onRefreshDone and shows
     * the first recorded error type once, and skips the on-demand notification because the tracker
     * has an error.
     */
    @Override
    public void checkApiDone(ApiResultTracker apiResultTracker) {
        Log.i(TAG, "checkApiDone");
        view.showHideProgressDialog(false);


        if (apiResultTracker.apiCallsDone()) {
           view.onRefreshDone();
            ApiResultTracker.ErrorType errorType = apiResultTracker.getFirstErrorOccurence();

            // hasError together with a non-null first error type decides the dialog;
            // dialogNotShown is cleared before display, so a later checkApiDone in the same
            // refresh does not show it again.
            if (apiResultTracker.hasError() && errorType != null && dialogNotShown) {
                    dialogNotShown = false;
                Log.i(TAG, "Display Error Dialog");
                view.displayRefreshError(errorType);
            }
            if (!apiResultTracker.hasError()) {
                view.onShowOnDemandNotif();
            }

        }


    }

    /**
     * Stores a new WorkOrder built from the detail's number and status; the last constructor
     * argument is always false here.
     */
    private void saveWorkOrderData(String customerIdentifier, TechDetailData techDetailData) {
        Log.i(TAG, "saveWorkOrderData");
        WorkOrderDao.createWorkOrderDaoInstance().saveWorkOrder(customerIdentifier,
                new WorkOrder(customerIdentifier, techDetailData.getWorkOrderNumber(),
                        techDetailData.getWorkOrderStatus(), false));
    }

    @Override
    public void onAutoShowFeaturedPromo() {
        featuredPromo = null;
        showPrepaidFeaturedPromo();
    }

    /**
     * Sends an OTP and verifies it in one chain, saves the returned developer and client IDs, and
     * then restarts startRefreshData. The token and transaction hash are keyed by accountNumber,
     * but generateTransactionHash reads the OTP and transaction id stored under the current user
     * id.
     */
    public void sendSilentOtp(String accountNumber) {
        Log.i(TAG, "sendSilentOtp");

        compositeDisposable.add(VerifyApiService
                .createVerifyApiServiceInstance()
                .sendOtp(accountNumber, false, true,
                        AppUtils.getDeviceID(context.getApplicationContext()), true)
                .flatMap(new Function<SendOtpResponse, Observable<VerifyOtpResponse>>() {
                    @Override
                    public Observable<VerifyOtpResponse> apply(SendOtpResponse sendOtpResponse)
                            throws Exception {
                        LoginStatePrefs.setTempToken(accountNumber, sendOtpResponse
                                .getResults()
                                .getToken());

                        return VerifyApiService
                                .createVerifyApiServiceInstance()
                                .verifyOtp(
                                        accountNumber, sendOtpResponse
                                                .getResults()
                                                .getToken(),
                                        "", "MOBILE_NUMBER",
                                        generateTransactionHash(accountNumber)
                                );
                    }
                })
                .subscribe(
                        verifyOtpResponse -> {
                            // The IDs are passed through AndroidCipherUtils before being stored by
                            // customer id, the same as in the verified-account branch of
                            // startRefreshData.
                            VerifyOtpData verifyOtpData = AndroidCipherUtils.
                                    encryptDeveloperIDandClientID(context, verifyOtpResponse.getResults().
                                            getDeveloperID(), verifyOtpResponse.getResults().
                                            getClientID());
                            UserPrefs.setDevIdByCustomerID(accountNumber, verifyOtpData.getDeveloperID());
                            UserPrefs.setClientIdByCustomerID(accountNumber, verifyOtpData.getClientID());
                            Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
                            // An account already marked verified stays verified; otherwise it
                            // takes the server's isVerified value, which may leave it unverified.
                            if (!account.isVerified()) {
                                account.setVerified(verifyOtpResponse.getResults().isVerified());
                                Log.e("Landing presenter 735", "account set to not verified");
                            }
                            account.save();

                            if (verifyOtpResponse.getResults().isVerified()) {
                                VerifPrefs.clearVerifPrefs(accountNumber);
                            }

                            // Calls startRefreshData again, which now finds the stored IDs and
                            // moves on to the next branch.
                            startRefreshData();
                        },
                        throwable -> {
                            // Any failure, network or not, ends the refresh on the view and shows
                            // a REQUEST error.
                            view.onRefreshDone();
                            view.displayRefreshError(ApiResultTracker.ErrorType.REQUEST);
                        }
                ));
    }

    @Override
    public void onShowNotificationInboxError(Throwable throwable) {
        onShowSingleAccountNotificationInboxPage();
    }

    @Override
    public void onShowMultipleAccountsNotificationInboxPage() {
        onShowSingleAccountNotificationInboxPage();
    }

    @Override
    public void onShowSingleAccountNotificationInboxPage() {
        // Marks the inbox step DONE and runs checkApiDone before asking the helper for the unread
        // notifications of enrolled users.
        apiResultTracker.updateApiResults(
                "notification_inbox", ApiResultTracker.ApiStatus.DONE);
        checkApiDone(apiResultTracker);

        if (notificationInboxHelper != null)
            notificationInboxHelper.getUnreadNotificationsOfEnrolledUsers();
    }

    @Override
    public void onUpdateNotifInboxBell(boolean hasUnread) {
        view.onUpdateNotifInboxBell(hasUnread);
    }

    /**
     * Looks up the account, gets the PREPAID promo codes not yet shown, and picks one with
     * getFeaturedPromoCode before showing it on the main thread. For any other account type the
     * chain fails and the failure is only logged.
     */
    public void showPrepaidFeaturedPromo() {
        Log.i(TAG, "showPrepaidFeaturedPromo");
        compositeDisposable.add(getUsersAccount()
                .subscribeOn(Schedulers.computation())
                .flatMap(new Function<Account, Observable<String[]>>() {
                    @Override
                    public Observable<String[]> apply(Account account) throws Exception {
                        switch (account.getAccountType()) {
                            case "PREPAID":
                                return PromoDateDao.createDaoInstance().getAllHasNotYetShownPromoCodes();
                            default:
                                return Observable.error(new Throwable("Feaured promo is only for PREPAID account!"));
                        }
                    }
                })
                .flatMap(this::getFeaturedPromoCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        promoCode -> {
                            // Throwing inside the success consumer makes RxJava pass the exception
                            // to the error consumer below, so an empty promo code just ends up
                            // logged.
                            if (ValidationUtils.isEmpty(promoCode))
                                throw new Exception("No featured PREPAID promo!");
                            // A new dialog is created only when none exists or the current one is
                            // no longer showing. It gets this presenter as auto-show listener so
                            // the next promo can follow it.
                            if (featuredPromo == null || (featuredPromo != null && !featuredPromo.isShowing())) {
                                featuredPromo = FeaturedPrepaidPromoImpl.newInstance((FragmentActivity) context, promoCode);
                                ((FeaturedPrepaidPromoImpl) featuredPromo).setOnAutoShowFeaturedPromoListener(this);
                                featuredPromo.showFeaturedPromoAndValidations();
                            }
                        },
                        throwable -> Log.e(TAG, throwable.getLocalizedMessage())
                ));
    }

    /**
     * Chooses which code to show. Example: codes [DLIFE_VIU, X] with DLIFE_VIU dismissed twice, 5
     * hours ago, gives X. The same with only [DLIFE_VIU] gives an empty code. With 0 or 4
     * dismissals, or once 24 hours have passed, the first code is shown. An empty array also gives
     * an empty code.
     */
    private Observable<String> getFeaturedPromoCode(String[] promoCodes) {
        Log.i(TAG, "getFeaturedPromoCode");
        String promoCode = "";

        if (promoCodes.length == 0)
            return Observable.just(promoCode);

        String firstAvailablePromo = promoCodes[0];
        PrepaidPromoSharedPref prepaidPromoSharedPref = new PrepaidPromoSharedPref(firstAvailablePromo);
        if (FeaturedPromos.DLIFE_VIU.getFeaturedPromo().equals(firstAvailablePromo) &&
                isDLifeViuPromoAndPageValid(prepaidPromoSharedPref) &&
                !isDLifeViuPromoTimePassed24HrLimit(prepaidPromoSharedPref) &&
                promoCodes.length >= 2) {
            promoCode = promoCodes[1];
        }
        // a dismissed DLIFE_VIU promo still within its 24-hour window with nothing else to show
        else if (FeaturedPromos.DLIFE_VIU.getFeaturedPromo().equals(firstAvailablePromo) &&
                isDLifeViuPromoAndPageValid(prepaidPromoSharedPref) &&
                !isDLifeViuPromoTimePassed24HrLimit(prepaidPromoSharedPref) &&
                promoCodes.length == 1) {
            promoCode = "";
        } else {
            promoCode = firstAvailablePromo;
        }

        return Observable.just(promoCode);
    }

    private boolean isDLifeViuPromoAndPageValid(PromoSharedPref promoSharedPref) {
        Log.i(TAG, "isDLifeViuPromoAndPageValid");
        // The range is inclusive: 1, 2 or 3 dismissals count as valid, while 0 or more than 3 do
        // not.
        int dismissalCount = promoSharedPref.getCurrentDismissalCount();
        return dismissalCount >= 1 && dismissalCount <= 3;
    }

    private boolean isDLifeViuPromoTimePassed24HrLimit(PromoSharedPref promoSharedPref) {
        Log.i(TAG, "isDLifeViuPromoTimePassed24HrLimit");
        // isAfter is strict, so at exactly 24 hours after the dismissal the limit counts as not
        // yet passed.
        final LocalDateTime timePlus24Hours = promoSharedPref.getDismissalLocalDateTimePlus24Hours();
        final LocalDateTime now = LocalDateTime.now();
        return now.isAfter(timePlus24Hours);
    }

    /**
     * Observable.just takes a value that is already computed, so the DAO lookup runs on the
     * calling thread when this is called, not on the scheduler chosen later with subscribeOn.
     */
    private Observable<Account> getUsersAccount() {
        Log.i(TAG, "getUsersAccount");

        final Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        return Observable.just(account);
    }

    /**
     * Hashes "mobile:transactionId:otp" with SHA-256 via CryptoUtils, using the salt string
     * resource. The OTP and transaction id are read under the current user id. For example, mobile
     * N, transaction T and OTP O give the input "N:T:O". It returns null when no OTP is stored or
     * when hashing throws.
     */
    private String generateTransactionHash(String mobileNumber) {
        Log.i(TAG, "generateTransactionHash");
        String otp = VerifPrefs.getOtp(LoginStatePrefs.getCurrentUserId());
        try {
            if (!ValidationUtils.isEmpty(otp)) {
                String password = CryptoUtils.encodeSha256(context.getString(R.string.salt),
                        mobileNumber + ":" + VerifPrefs.getTransactionId(LoginStatePrefs.getCurrentUserId()) + ":" +
                                otp);
                return password;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
            return null;
        }

        return null;
    }

    /**
     * The context parameter hides the field of the same name and is what the service call uses.
     * Announcements reach the view only when the results are non-null and non-empty, and a failure
     * goes to onFailReconnect. view.checkState runs right after subscribing, before any response
     * arrives.
     */
    public void getAnnouncements(Context context) {
        Log.e("multiple accounts!", "  announcements");
        final Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        compositeDisposable.add(MultipleAccountsService
                .createRegisterDeviceApiServiceInstance()
                .getAnnouncements(context, account.getAccountNum())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> Log.e("maannouncements 881", "  " + String.valueOf(response.getResults())))
                .subscribe(response -> {
                    if (response.getResults() != null) {
                        if (response.getResults().size() > 0) {
                            view.setAnnouncementsData(response);
                        }
                    }
                }, throwable -> {
                    Log.e("error? announcements", "" + throwable.toString());
                    view.onFailReconnect(throwable);
                    view.showHideProgressDialog(false);
                }, () -> {
                    view.showHideProgressDialog(false);
                }));

        view.checkState();
    }

    public void checkAccountState(Context context) {
        Log.e("multiple accounts!", "  MA");
        // The overall tack-on eligibility is reset to false before the request, so it reads false
        // unless it is set again later.
        MultipleAccountsPrefs.saveTackOnEligibilityOverall(false);
        final Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        // retry(2) re-subscribes up to two more times on error, so up to three attempts are made.
        // Each successful item updates the dashboard in doOnNext before the account type is saved
        // as the current state. view.callBranchManagers runs immediately rather than after the
        // response.
        compositeDisposable.add(MultipleAccountsService
                .createRegisterDeviceApiServiceInstance()
                .getDetailsForMultipleAccounts(context,
                        MultipleAccountsService.createRequest(account))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .doOnNext(response -> {
                    Log.e("not error? 887 ", "" + response.toString());
                    view.changeUIDashboard(response);
                })
                .subscribe(response -> {
                    if (response != null)
                        if (response.getResults() != null)
                            if (response.getResults().getAccountType() != null) {
                                MultipleAccountsPrefs.saveCurrentState(response.getResults().getAccountType());
                            }
                }, throwable -> {
                    Log.e("error? 887 ", throwable.getMessage() + " xx " + throwable.getStackTrace().toString() + throwable.getLocalizedMessage());
                    view.showHideProgressDialog(false);

                }, () -> {
                    Log.e("default 887", "");
                }));
        view.callBranchManagers();
    }

    /**
     * On success the progress dialog is dismissed and the view is sent to goToActivity with a
     * fixed code and two null arguments. A failure is reported through onFailReconnect.
     */
    public void requestAPromo(Context context) {
        Log.e("multiple accounts!", "  MA");
        final Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        compositeDisposable.add(MultipleAccountsService
                .createRegisterDeviceApiServiceInstance()
                .requestAPromo(context,
                        MultipleAccountsService.createRequest(account))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                })
                .subscribe(response -> {
                    view.dismissProgressDialog();
                    view.goToActivity(98888, null, null);
                }, throwable -> {
                    Log.e("request a promo error", "landingpresenter");
                    view.onFailReconnect(throwable);
                    view.dismissProgressDialog();

                }, () -> {
                }));

    }

    /**
     * A missing balance counts as "0". Commas are stripped before parsing, so "1,234.50" becomes
     * 1234.50, and a string BigDecimal cannot parse throws NumberFormatException.
     */
    public BigDecimal getCurrentBalance() {
        BalanceData balanceData = BalanceDao
                .createBalanceDaoInstance().getBalance(LoginStatePrefs.getCurrentUserId());
        String balance = balanceData != null ? balanceData.getAmount() : new String("0");
        balance = balance.replaceAll(",", "");
        return new BigDecimal(balance);
    }

    /**
     * Like checkAccountState, this allows up to three attempts. Each response is turned into a
     * list with a synthetic "Main Branch" entry for the current account at index 0, saved as JSON
     * and shown. For example, two branches from the server become three dashboard entries.
     */
    public void checkChildrenCount(Context context) {
        Log.e("multiple accounts", "  MA");
        final Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        compositeDisposable.add(MultipleAccountsService
                .createRegisterDeviceApiServiceInstance()
                .getBranchManagers(context,
                        MultipleAccountsService.createRequest(account))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .doOnNext(responseBranch -> {
                    Log.e("branch managers:", "  " + responseBranch.getResults().size());
                    // The server results are copied into a new list so the added entry does not
                    // change the response object used in subscribe.
                    ArrayList<MultipleAccountsBranchManagerListResponse.Results> resultsList = new ArrayList<>(responseBranch.getResults());
                    MultipleAccountsBranchManagerListResponse.Results result = new MultipleAccountsBranchManagerListResponse().new Results();
                    result.setNickname("Main Branch");
                    result.setIs_verified(setVerifiedMainBranch());
                    result.setCustomer_identifier(AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountNum());
                    resultsList.add(0, result);
                    MultipleAccountsPrefs.saveBranchManagerObjects(new Gson().toJson(resultsList));
                    Log.e("7/10", new Gson().toJson(resultsList));
                    view.addChildrenDashboard(resultsList);

                })
                .subscribe(response -> {
                    // The current state is saved from the server's first result, not from the
                    // padded list, so the added "Main Branch" entry is never the one saved here.
                    if (response != null)
                        if (response.getResults() != null)
                            if (response.getResults().size() > 0) {
                                MultipleAccountsPrefs.saveCurrentState(response.getResults().get(0).getNickname());
                            }
                }, throwable -> {
                    Log.e("addChildren", "" + throwable.getLocalizedMessage());
                    view.dismissProgressDialog();
                    // On final failure the view gets null instead of a list.
                    view.addChildrenDashboard(null);
                }, () -> {

                    view.showHideProgressDialog(false);
                }));
    }

    /**
     * Returns the OR of the two flags: true when the intermediary data or the current account is
     * verified, and false only when both are false. For example, intermediary false with main
     * verified gives true through the second branch.
     */
    public boolean setVerifiedMainBranch() {
        boolean intermediaer = IntermediaryDataUtil.getIntermediaryData().isVerified();
        boolean mainBranch = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).isVerified();
        if (intermediaer && mainBranch) {
            return true;
        } else if (!intermediaer && mainBranch) {
            return true;
        } else if (intermediaer && !mainBranch) {
            return true;
        } else if (mainBranch) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * A nested callback contract that this presenter declares but does not implement; an
     * implementer receives an integer control code through controlMain, and the two constants give
     * the codes.
     */
    public interface LandingFragmentController {
        // control code for the main activity
        public static final int GO_TO_GET_MORE_DATA_ITEM = 118;
        public static final int HIDE_MORE_DATA_ITEM_TEXT = 115;

        public void controlMain(int controlCode);

    }

    /**
     * Passes the announcement response straight to the view after logging its message.
     */
    public void createCustomAnnouncement(MultipleAccountsAnnouncementsDetailsResponse response) {
        Log.e("LandingPresenter 968", response.getMessage());
        view.addCustomAnnouncement(response);
    }

    /**
     * Only a missing cache entry counts as an error; any cached service info, whatever its age,
     * lets getServiceInfo's failure be marked DONE.
     */
    private boolean shouldShowErrorForServiceInfo(ServiceInfoData serviceInfoData) {
        return serviceInfoData == null;
    }
}
