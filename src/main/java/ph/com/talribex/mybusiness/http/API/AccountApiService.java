/*
 * Wraps the Retrofit AccountApi calls behind one shared instance: account details and updates,
 * usage, balance, subscriptions, vouchers, provisioning, reconnection, payments, plans, promos,
 * pending requests and service info. Every public request method has the same shape. It builds any
 * request body first, then checks AccessTokenPrefs.isAccessTokenExpired(). If the token has
 * expired, it returns the AccessTokenApiService token Observable flat-mapped into the account
 * call; otherwise it returns the account call on its own. The token request is keyed by a customer
 * id plus the device id and client id that UserPrefs keeps for that id. No schedulers are applied
 * here, so the subscriber chooses where the calls run and deliver.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.AccountDetailsResponse;
import ph.com.talribex.mybusiness.http.model.AccountUpdateRequest;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;
import ph.com.talribex.mybusiness.http.model.BalanceResponse;
import ph.com.talribex.mybusiness.http.model.DataUsageResponse;
import ph.com.talribex.mybusiness.http.model.PaymentDetailsResponse;
import ph.com.talribex.mybusiness.http.model.PendingProcessResponse;
import ph.com.talribex.mybusiness.http.model.PendingRequest;
import ph.com.talribex.mybusiness.http.model.PlanResponse;
import ph.com.talribex.mybusiness.http.model.PostpaidPromoResponse;
import ph.com.talribex.mybusiness.http.model.PromoDetailsResponse;
import ph.com.talribex.mybusiness.http.model.ProvisionRequest;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;
import ph.com.talribex.mybusiness.http.model.ReconnectRequest;
import ph.com.talribex.mybusiness.http.model.ReconnectionResponse;
import ph.com.talribex.mybusiness.http.model.ServiceInfoRequest;
import ph.com.talribex.mybusiness.http.model.ServiceInfoResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.http.model.UpgradePlanRequest;
import ph.com.talribex.mybusiness.http.model.UpgradePlanResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostRequest;
import ph.com.talribex.mybusiness.http.model.VolumeBoostResultResponse;
import ph.com.talribex.mybusiness.http.model.VoucherCodesResponse;
import ph.com.talribex.mybusiness.http.model.VoucherResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

/**
 * Connector for
 * <ul>
 *     <li>{@link #getAccountDetails(Context, String)}</li>
 *     <li>{@link #getDataUsage(Context, String)}</li>
 *     <li>{@link #getBalance(Context, String)}</li>
 *     <li>{@link #getSubscriptions(Context, String)}</li>
 *     <li>{@link #getVouchers(Context, String)}</li>
 *     <li>{@link #getVoucherCodes(Context, String, int)}</li>
 *     <li>{@link #provision(Context, String, String)}</li>
 *     <li>{@link #reconnect(Context, String, String, String, String, String, String, String)}</li>
 *     <li>{@link #getPromoDetails(Context, String)}</li>
 *     <li>{@link #getPaymentDetails(Context, String)}</li>
 *     <li>{@link #getPlans(Context, String)}</li>
 *     <li>{@link #getServiceInfo(Context, ServiceInfoRequest)}</li>
 *     <li>{@link #getPostpaidPromos(Context, String, String)}</li>
 * </ul>
 * Each call first refreshes the access token when it has expired.
 */
public class AccountApiService extends BaseApiService {

    public static final String SERVICE_ID_FREE10GB = "4421";

    /**
     * Retrofit proxy for AccountApi, created in the constructor from the retrofit instance the
     * base class built; every request method goes through it.
     */
    private AccountApi accountApi;
    /**
     * Shared instance, created lazily by createAccountApiServiceInstance and reused for every
     * later caller.
     */
    private static AccountApiService accountApiService;

    /**
     * Private, so instances come only from the factory. super() has already assigned retrofit with
     * BASE_URL and the default client, which must happen before AccountApi is created from it.
     */
    private AccountApiService() {
        super();
        accountApi = retrofit.create(AccountApi.class);
    }

    /**
     * The first call constructs the service; later calls return that same object, so AccountApi is
     * created once per process.
     */
    public static AccountApiService createAccountApiServiceInstance() {
        if (accountApiService == null) {
            accountApiService = new AccountApiService();
        }
        return accountApiService;
    }

    /**
     * Token refresh is keyed by the customer identifier read from inside the request, so that
     * field must be set before this is called. A null request throws a NullPointerException here,
     * before any network work.
     */
    public Observable<AccountUpdateResponse> updateAccount(final Context context, AccountUpdateRequest accountUpdateRequest) {
        final String customerIdentifier = accountUpdateRequest.getCustomerIdentifier();

        // The expiry check runs when this method is called, not when the result is subscribed. An
        // Observable kept and subscribed later still follows the branch chosen at call time.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerIdentifier, UserPrefs.getDevIdByCustomerID(customerIdentifier), UserPrefs.getClientIdByCustomerID(customerIdentifier))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<AccountUpdateResponse>>() {
                        @Override
                        public ObservableSource<AccountUpdateResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            // The token response is not read. flatMap only orders the update after
                            // the token call emits, and an error from the token call reaches the
                            // subscriber without the update ever being sent.
                            return accountApi.updateAccount(accountUpdateRequest);
                        }
                    });
        }

        // Token still valid: the update call is returned with no refresh step.
        return accountApi.updateAccount(accountUpdateRequest);
    }

    /**
     * Returns details of the account given by {@code customerId}
     *
     * @param customerId customer identifier
     * @return account details
     */
    public Observable<AccountDetailsResponse> getAccountDetails(final Context context, final String customerId) {
        // Refresh is keyed by customerId itself, which is also the only argument sent to the
        // details endpoint.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<AccountDetailsResponse>>() {
                        @Override
                        public ObservableSource<AccountDetailsResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            // Runs once for each value the token Observable emits, using the
                            // customerId captured when getAccountDetails was called.
                            return accountApi.getAccountDetails(customerId);
                        }
                    });
        }

        return accountApi.getAccountDetails(customerId);
    }

    /**
     * Returns the data usage of the customerId given
     *
     * @param customerId customer identifier
     * @return data details of the user
     */
    public Observable<DataUsageResponse> getDataUsage(final Context context, final String customerId) {
        // Same refresh-then-call sequence as getAccountDetails, with customerId serving both the
        // UserPrefs lookups and the usage query.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<DataUsageResponse>>() {
                        @Override
                        public ObservableSource<DataUsageResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.getDataUsage(customerId);
                        }
                    });
        }

        return accountApi.getDataUsage(customerId);
    }

    /**
     * The body is built before the expiry check, so both branches send the same VolumeBoostRequest
     * object. The landline account number doubles as the customer id for the UserPrefs device-id
     * and client-id lookups.
     */
    public Observable<VolumeBoostResultResponse> volumeBoost(final Context context, final String landlineAccountNumber, final String productDescription) {
        final VolumeBoostRequest volumeBoostRequest = new VolumeBoostRequest();
        volumeBoostRequest.setLandlineAccntNum(landlineAccountNumber);
        volumeBoostRequest.setProdDesc(productDescription);

        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, landlineAccountNumber, UserPrefs.getDevIdByCustomerID(landlineAccountNumber), UserPrefs.getClientIdByCustomerID(landlineAccountNumber))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<VolumeBoostResultResponse>>() {
                        @Override
                        public ObservableSource<VolumeBoostResultResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            // Sends the request captured from the enclosing call; setting fields
                            // on it after volumeBoost returns would change what is sent, because
                            // the same object is used when the call finally runs.
                            return accountApi.volumeBoost(volumeBoostRequest);
                        }
                    });
        }

        return accountApi.volumeBoost(volumeBoostRequest);
    }

    /**
     * Returns the balance of the customerId given
     *
     * @param customerId customer identifier
     * @return balance details
     */
    public Observable<BalanceResponse> getBalance(final Context context, final String customerId) {
        // The expiry decision is made now; an expired token means the balance query waits for the
        // refresh and fails if the refresh fails.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<BalanceResponse>>() {
                        @Override
                        public ObservableSource<BalanceResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.getBalance(customerId);
                        }
                    });
        }

        return accountApi.getBalance(customerId);
    }

    /**
     * Returns subscriptions of the customerId given
     *
     * @param customerId customer identifier
     * @return {@link Observable} of type {@link SubscriptionsResponse}
     */
    public Observable<SubscriptionsResponse> getSubscriptions(final Context context, final String customerId) {
        // customerId keys both the token refresh and the subscriptions query, so the two always
        // refer to the same stored credentials.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<SubscriptionsResponse>>() {
                        @Override
                        public ObservableSource<SubscriptionsResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.getSubscriptions(customerId);
                        }
                    });
        }

        return accountApi.getSubscriptions(customerId);
    }

    /**
     * Returns vouchers of the customerId given
     *
     * @param customerId customer identifier
     * @return vouchers
     */
    public Observable<VoucherResponse> getVouchers(final Context context, final String customerId) {
        // Follows the same branch as getBalance. Only the returned Observable differs, typed to
        // VoucherResponse.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<VoucherResponse>>() {
                        @Override
                        public ObservableSource<VoucherResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.getVouchers(customerId);
                        }
                    });
        }

        return accountApi.getVouchers(customerId);
    }

    /**
     * Returns voucher codes of the customerId given
     *
     * @param customerId customer identifier
     * @param pageNumber page number
     * @return voucher codes
     */
    public Observable<VoucherCodesResponse> getVoucherCodes(final Context context, final String customerId,
                                                           final int pageNumber) {
        // pageNumber is forwarded unchanged in both branches, and its range is not checked here.
        // The same page is requested whether or not a refresh happens first.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<VoucherCodesResponse>>() {
                        @Override
                        public ObservableSource<VoucherCodesResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            // The captured pageNumber is the value given to getVoucherCodes, so
                            // paging through results means calling the method again for each page.
                            return accountApi.getVoucherCodes(customerId, pageNumber);
                        }
                    });
        }

        return accountApi.getVoucherCodes(customerId, pageNumber);
    }

    public Observable<PromoDetailsResponse> getPromoDetails(final Context context, final String customerId) {
        // Only customerId is sent; the refresh, when needed, uses that id's stored device and
        // client ids.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PromoDetailsResponse>>() {
                        @Override
                        public ObservableSource<PromoDetailsResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return accountApi.getPromoDetails(customerId);
                        }
                    });
        }

        return accountApi.getPromoDetails(customerId);
    }

    /**
     * The body's device id is read from AppUtils.getDeviceID(context) at call time. The token
     * lookup instead uses the device id UserPrefs holds for the customer, so the two come from
     * different sources.
     */
    public Observable<ProvisionResponse> provision(final Context context, final String customerId, final String promoName) {
        final ProvisionRequest provisionRequest = new ProvisionRequest();
        provisionRequest.setCustomerId(customerId);
        provisionRequest.setPromoName(promoName);
        provisionRequest.setDeviceID(AppUtils.getDeviceID(context));

        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<ProvisionResponse>>() {
                        @Override
                        public ObservableSource<ProvisionResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return accountApi.provision(provisionRequest);
                        }
                    });
        }

        return accountApi.provision(provisionRequest);
    }

    /**
     * Every payment field is forwarded as the String given, with no parsing or checks.
     * landlineAccountNumber fills the request's customer id and also keys the token refresh.
     */
    public Observable<ReconnectionResponse> reconnect(final Context context, final String landlineAccountNumber,
                                                      final String type, final String amountPaid,
                                                      final String paymentChannel, final String paymentMode,
                                                      final String paymentDate, final String transactionNumber) {
        final ReconnectRequest reconnectRequest = new ReconnectRequest();
        reconnectRequest.setCustomerId(landlineAccountNumber);
        reconnectRequest.setType(type);
        reconnectRequest.setAmountPaid(amountPaid);
        reconnectRequest.setPaymentChannel(paymentChannel);
        reconnectRequest.setPaymentMode(paymentMode);
        reconnectRequest.setPaymentDate(paymentDate);
        reconnectRequest.setTransactionNumber(transactionNumber);

        // The request object is complete before this check, so the refreshed and direct paths send
        // identical reconnection data.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, landlineAccountNumber, UserPrefs.getDevIdByCustomerID(landlineAccountNumber), UserPrefs.getClientIdByCustomerID(landlineAccountNumber))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<ReconnectionResponse>>() {
                        @Override
                        public ObservableSource<ReconnectionResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.reconnect(reconnectRequest);
                        }
                    });
        }

        return accountApi.reconnect(reconnectRequest);
    }

    public Observable<PaymentDetailsResponse> getPaymentDetails(final Context context, final String customerId) {
        // Same pattern keyed by customerId; the payment details query receives nothing but that
        // id.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PaymentDetailsResponse>>() {
                        @Override
                        public ObservableSource<PaymentDetailsResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return accountApi.getPaymentDetails(customerId);
                        }
                    });
        }

        return accountApi.getPaymentDetails(customerId);
    }

    public Observable<PlanResponse> getPlans(final Context context, final String customerId) {
        // Plans are requested per customerId, and the refresh, when needed, uses that id's stored
        // device and client ids.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PlanResponse>>() {
                        @Override
                        public ObservableSource<PlanResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return accountApi.getPlans(customerId);
                        }
                    });
        }

        return accountApi.getPlans(customerId);
    }

    public Observable<UpgradePlanResponse> upgradePlan(final Context context, final UpgradePlanRequest upgradePlanRequest) {
        // The id used for the token lookup comes from LoginStatePrefs.getCurrentUserId(), not from
        // upgradePlanRequest, which is sent exactly as given.
        final String customerId = LoginStatePrefs.getCurrentUserId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId,
                            UserPrefs.getDevIdByCustomerID(customerId),
                            UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<UpgradePlanResponse>>() {
                        @Override
                        public ObservableSource<UpgradePlanResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.upgradePlan(upgradePlanRequest);
                        }
                    });
        }
        // Direct path when the token is still valid; the request body is passed through untouched.
        return accountApi.upgradePlan(upgradePlanRequest);
    }

    public Observable<PostpaidPromoResponse> getPostpaidPromos(final Context context, final String promoName, final String promoType) {
        // The promo query carries only promoName and promoType; the current user id serves the
        // token lookup alone.
        final String customerId = LoginStatePrefs.getCurrentUserId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId,
                            UserPrefs.getDevIdByCustomerID(customerId),
                            UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PostpaidPromoResponse>>() {
                        @Override
                        public ObservableSource<PostpaidPromoResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.getPostpaidPromos(promoName, promoType);
                        }
                    });
        }
        return accountApi.getPostpaidPromos(promoName, promoType);
    }

    public Observable<PendingProcessResponse> processPendingRequests(final Context context, final PendingRequest pendingRequests) {
        // As in upgradePlan, the refresh is keyed by the logged-in user, and the PendingRequest is
        // sent unchanged to the processPending endpoint.
        final String customerId = LoginStatePrefs.getCurrentUserId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId,
                            UserPrefs.getDevIdByCustomerID(customerId),
                            UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PendingProcessResponse>>() {
                        @Override
                        public ObservableSource<PendingProcessResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.processPending(pendingRequests);
                        }
                    });
        }
        return accountApi.processPending(pendingRequests);
    }

    public Observable<ServiceInfoResponse> getServiceInfo(final Context context, final ServiceInfoRequest serviceInfoRequest) {
        // Uses the current user for the token lookup only. Whatever account the ServiceInfoRequest
        // names is sent as the caller built it.
        final String customerId = LoginStatePrefs.getCurrentUserId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId,
                            UserPrefs.getDevIdByCustomerID(customerId),
                            UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<ServiceInfoResponse>>() {
                        @Override
                        public ObservableSource<ServiceInfoResponse> apply(AccessTokenResponse accessToken) throws Exception {
                            return accountApi.getServiceInfo(serviceInfoRequest);
                        }
                    });
        }
        return accountApi.getServiceInfo(serviceInfoRequest);
    }
}
