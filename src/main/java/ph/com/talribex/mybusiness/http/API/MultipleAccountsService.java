/*
 * Exposes the multiple-accounts endpoints as RxJava Observables from one lazily built service
 * instance. These cover invites between business owner and branch manager numbers, accepting or
 * declining them, access settings, unlinking, details, promo requests, branch manager lists,
 * number checks and announcements. Each network method reads the current user from LoginStatePrefs
 * and checks AccessTokenPrefs. When the token is expired, it chains the API call after
 * AccessTokenApiService.getAccessToken with flatMap; otherwise it returns the API call directly.
 * The static builders turn an Account, a PushNotificationDetail or values saved in
 * MultipleAccountsPrefs into the request bodies those methods send.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAcceptDenyRequest;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerAndDetailsRequest;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerAndDetailsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsGeneralResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsInviteBranchManagersRequest;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsInviteBranchManagersResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsInviteBusinessOwnerRequest;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsInviteBusinessOwnerResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsUnlinkManagerRequest;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsUpdateAccessSettingsRequest;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsValidateBranchManagersRequest;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsValidateBranchManagersResponse;
import ph.com.talribex.mybusiness.http.model.PushNotificationDetail;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Final, with a private constructor, so callers can only obtain an instance through the static
 * accessor below.
 */
public final class MultipleAccountsService extends BaseApiService {
    /**
     * Shared instance, created on the first call to createRegisterDeviceApiServiceInstance and
     * handed back on every later call; no code in this class resets it.
     */
    private static MultipleAccountsService multipleAccountsService = null;
    /**
     * Retrofit proxy for MultipleAccountsApi. Every network method in this class delegates to it,
     * either directly or inside the flatMap that follows a token refresh.
     */
    private MultipleAccountsApi multipleAccountsApi;

    private MultipleAccountsService() {
        // This service builds a Retrofit setup of its own on top of the client builder that
        // OkHttpClientFactory returns, instead of using the inherited one unchanged.
        OkHttpClient.Builder okHttpClient = OkHttpClientFactory.createOkHttpClient(2, 32000, 32000, true);

        // The RxJava2 adapter lets the endpoints return Observables and Gson handles the JSON
        // bodies. The result is stored in the inherited retrofit field, and BASE_URL is also
        // inherited.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(okHttpClient.build())
                .build();

        // Must come after retrofit is assigned, because the proxy takes its base URL, converters
        // and client from that Retrofit instance.
        multipleAccountsApi = retrofit.create(MultipleAccountsApi.class);
    }

    /**
     * Lazy singleton accessor. The first call runs the constructor, and each later call returns
     * that same object without rebuilding the client.
     */
    public static MultipleAccountsService createRegisterDeviceApiServiceInstance() {
        if (multipleAccountsService == null) {
            multipleAccountsService = new MultipleAccountsService();
        }
        return multipleAccountsService;
    }

    /**
     * The expiry check runs when this method is called, not when the Observable is subscribed, so
     * a token that expires between the two is not refreshed here. On the refresh path, the invite
     * is sent only after getAccessToken emits, and its response is not read. An error from the
     * refresh reaches the subscriber without the invite being sent. The body can come from
     * inviteChildSingle.
     */
    public Observable<MultipleAccountsInviteBranchManagersResponse> inviteBranchManagers(final Context context, final MultipleAccountsInviteBranchManagersRequest request) {

        // Current logged-in user. It is needed only on the refresh path, to look up the ids the
        // token call takes.
        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            // Device and client ids are stored per customer and are passed with the customer id to
            // the token endpoint.
            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsInviteBranchManagersResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsInviteBranchManagersResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.inviteBranchManagers(request);
                        }
                    });
        } else {
            return multipleAccountsApi.inviteBranchManagers(request);
        }
    }

    /**
     * Same token handling as inviteBranchManagers, but the body goes to requestToBeBranchManager.
     * inviteParent builds such a body, with this account as branch manager and the given number as
     * business owner.
     */
    public Observable<MultipleAccountsInviteBusinessOwnerResponse> inviteBusinessOwner(final Context context, final MultipleAccountsInviteBusinessOwnerRequest request) {

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsInviteBusinessOwnerResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsInviteBusinessOwnerResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.requestToBeBranchManager(request);
                        }
                    });
        } else {
            return multipleAccountsApi.requestToBeBranchManager(request);
        }
    }

    /**
     * Posts to acceptInvite with the same token handling. The body can come from
     * AcceptDenyRequestForParent, which carries access flags from MultipleAccountsPrefs, or from
     * AcceptDenyRequestForChild, which takes the requester number from a push notification.
     */
    public Observable<MultipleAccountsGeneralResponse> AcceptRequest(final Context context, final MultipleAccountsAcceptDenyRequest request) {

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsGeneralResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsGeneralResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.acceptInvite(request);
                        }
                    });
        } else {
            return multipleAccountsApi.acceptInvite(request);
        }
    }

    /**
     * Takes the same request type as AcceptRequest but posts it to declineInvite.
     * DenyRequestForFreshParent builds such a body with only the number and the invite id set.
     */
    public Observable<MultipleAccountsGeneralResponse> DenyRequest(final Context context, final MultipleAccountsAcceptDenyRequest request) {

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsGeneralResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsGeneralResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.declineInvite(request);
                        }
                    });
        } else {
            return multipleAccountsApi.declineInvite(request);
        }
    }

    /**
     * Sends the flags built by createAccessSettingsRequest to updateBranchManagerSettings. When
     * the token is expired, this happens only after a successful refresh.
     */
    public Observable<MultipleAccountsGeneralResponse> updateAccessSettings(final Context context, final MultipleAccountsUpdateAccessSettingsRequest request) {

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsGeneralResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsGeneralResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.updateBranchManagerSettings(request);
                        }
                    });
        } else {
            return multipleAccountsApi.updateBranchManagerSettings(request);
        }
    }

    /**
     * Posts to unlinkChild. The body from unlinkRequest carries both this account's number and the
     * number being unlinked.
     */
    public Observable<MultipleAccountsGeneralResponse> unlinkBranchManager(final Context context, final MultipleAccountsUnlinkManagerRequest request) {

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsGeneralResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsGeneralResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.unlinkChild(request);
                        }
                    });
        } else {
            return multipleAccountsApi.unlinkChild(request);
        }
    }

    /**
     * Uses a lambda instead of an anonymous Function; the token handling is the same as in the
     * other methods.
     */
    public Observable<MultipleAccountsBranchManagerAndDetailsResponse> getDetailsForMultipleAccounts(final Context context, final MultipleAccountsBranchManagerAndDetailsRequest request) {
        Log.e("GET DETAILS", "GET DETAILS");
        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(accessTokenResponse -> multipleAccountsApi.getDetails(request));
        } else {
            return multipleAccountsApi.getDetails(request);
        }
    }

    /**
     * Takes the details request type, whose msisdn createRequest fills, and parses the reply as
     * MultipleAccountsInviteBusinessOwnerResponse.
     */
    public Observable<MultipleAccountsInviteBusinessOwnerResponse> requestAPromo(final Context context, final MultipleAccountsBranchManagerAndDetailsRequest request) {

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(AccessTokenResponse -> multipleAccountsApi.requestAPromo(request));
        } else {
            return multipleAccountsApi.requestAPromo(request);
        }
    }

    /**
     * Posts to listOfBranchManagers with the same msisdn-only body that createRequest builds.
     */
    public Observable<MultipleAccountsBranchManagerListResponse> getBranchManagers(final Context context, final MultipleAccountsBranchManagerAndDetailsRequest request) {

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsBranchManagerListResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsBranchManagerListResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.listOfBranchManagers(request);
                        }
                    });
        } else {
            return multipleAccountsApi.listOfBranchManagers(request);
        }
    }

    /**
     * Sends the request to validateInviteNumbers, with the same token handling as the other
     * methods.
     */
    public Observable<MultipleAccountsValidateBranchManagersResponse> validateNumbers(final Context context, final MultipleAccountsValidateBranchManagersRequest request) {

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsValidateBranchManagersResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsValidateBranchManagersResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.validateInviteNumbers(request);
                        }
                    });
        } else {
            return multipleAccountsApi.validateInviteNumbers(request);
        }
    }

    /**
     * Unlike the other methods, this one takes a bare msisdn string, which is passed unchanged to
     * the API method on both paths.
     */
    public Observable<MultipleAccountsAnnouncementsResponse> getAnnouncements(final Context context, final String msisdn) {

        Log.e("GET announcements", "GET announcements");

        final String customerID = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {

            final String devId = UserPrefs.getDevIdByCustomerID(customerID);
            final String clientId = UserPrefs.getClientIdByCustomerID(customerID);

            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerID, devId, clientId)
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<MultipleAccountsAnnouncementsResponse>>() {
                        @Override
                        public ObservableSource<MultipleAccountsAnnouncementsResponse> apply(@NonNull AccessTokenResponse AccessTokenResponse) throws Exception {
                            return multipleAccountsApi.getAnnouncements(msisdn);
                        }
                    });
        } else {
            return multipleAccountsApi.getAnnouncements(msisdn);
        }
    }


    /**
     * Only the msisdn is set, from the account number. This is the request type taken by
     * getDetailsForMultipleAccounts, requestAPromo and getBranchManagers.
     */
    public static MultipleAccountsBranchManagerAndDetailsRequest createRequest(Account account) {
        MultipleAccountsBranchManagerAndDetailsRequest request = new MultipleAccountsBranchManagerAndDetailsRequest();

        request.setMsisdn(account.getAccountNum());

        return request;
    }

    /**
     * Sets the roles from the caller's side: the account's own number is the branch manager and
     * the given number is the business owner.
     */
    public static MultipleAccountsInviteBusinessOwnerRequest inviteParent(Account account, String businessOwner) {
        MultipleAccountsInviteBusinessOwnerRequest request = new MultipleAccountsInviteBusinessOwnerRequest();

        request.setBranchManager(account.getAccountNum());
        request.setBusinessOwner(businessOwner);

        return request;
    }

    /**
     * msisdn is this account's own number and child_msisdn is the other number named in the
     * unlink.
     */
    public static MultipleAccountsUnlinkManagerRequest unlinkRequest(Account account, String msisdn) {
        MultipleAccountsUnlinkManagerRequest request = new MultipleAccountsUnlinkManagerRequest();

        request.setMsisdn(account.getAccountNum());
        request.setChild_msisdn(msisdn);

        return request;
    }

    /**
     * Maps the arguments onto the request one to one. The parameter order is buyLoad, paymentInfo,
     * promoSubscription, which differs from the order of the setters below, so callers must follow
     * the signature.
     */
    public static MultipleAccountsUpdateAccessSettingsRequest createAccessSettingsRequest(String accountNum, boolean buyLoad, boolean paymentInfo, boolean promoSubscription) {
        MultipleAccountsUpdateAccessSettingsRequest request = new MultipleAccountsUpdateAccessSettingsRequest();

        request.setSavePaymentInformation(paymentInfo);
        request.setBuyLoad(buyLoad);
        request.setMsisdn(accountNum);
        request.setPromoSubscription(promoSubscription);

        return request;
    }

    /**
     * Both values come from the push notification: the requester number is the push's branch
     * manager and the invite id is the push id. No access flags are set on this request.
     */
    public static MultipleAccountsAcceptDenyRequest AcceptDenyRequestForChild(Account account, PushNotificationDetail push) {
        MultipleAccountsAcceptDenyRequest request = new MultipleAccountsAcceptDenyRequest();

        request.setMsisdnReq(push.getBranch_manager());
        request.setLinkAccountInviteId(push.getId());

        return request;
    }

    /**
     * The requester number is this account's own number and the invite id comes from the push.
     * Only these two fields are set.
     */
    public static MultipleAccountsAcceptDenyRequest DenyRequestForFreshParent(Account account, PushNotificationDetail push) {
        MultipleAccountsAcceptDenyRequest request = new MultipleAccountsAcceptDenyRequest();

        request.setMsisdnReq(account.getAccountNum());
        request.setLinkAccountInviteId(push.getId());

        return request;
    }

    /**
     * Apart from the account number, every field comes from MultipleAccountsPrefs: the link id,
     * the three access flags and the nickname. Those values must be saved before this is called,
     * or the request carries whatever the prefs currently hold.
     */
    public static MultipleAccountsAcceptDenyRequest AcceptDenyRequestForParent(Account account) {
        MultipleAccountsAcceptDenyRequest request = new MultipleAccountsAcceptDenyRequest();

        request.setMsisdnReq(account.getAccountNum());
        request.setLinkAccountInviteId(MultipleAccountsPrefs.getLinkAccountID());
        request.setBuyLoad(MultipleAccountsPrefs.getBuyLoad());
        request.setPromoSubscription(MultipleAccountsPrefs.getPromoSubscription());
        request.setSavePaymentInformation(MultipleAccountsPrefs.getPaymentInformation());
        request.setBranchManagerNickname(MultipleAccountsPrefs.getKeyTargetNickname());

        return request;
    }

    /**
     * Builds the bulk invite body with a branch manager list of exactly one entry. The account
     * supplies the business owner number, and the entry's number, nickname and three access flags
     * are read from MultipleAccountsPrefs.
     */
    public static MultipleAccountsInviteBranchManagersRequest inviteChildSingle(Account account, String childMsisdn) {
        MultipleAccountsInviteBranchManagersRequest inviteChildBulkRequest = new MultipleAccountsInviteBranchManagersRequest();

        inviteChildBulkRequest.setBusinessOwner(account.getAccountNum());

        ArrayList<MultipleAccountsInviteBranchManagersRequest.BranchManager> bmlist = new ArrayList<>();
        // BranchManager is an inner, non-static class of the request, so it has to be instantiated
        // through the enclosing request object.
        MultipleAccountsInviteBranchManagersRequest.BranchManager bm = inviteChildBulkRequest.new BranchManager();

        bm.setBuyLoad(MultipleAccountsPrefs.getBuyLoad());
        bm.setNickname(MultipleAccountsPrefs.getKeyTargetNickname());
        bm.setCustomerIdentifier(MultipleAccountsPrefs.getTargetMSISDIN());
        bm.setSavePaymentInformation(MultipleAccountsPrefs.getPaymentInformation());
        bm.setPromoSubscription(MultipleAccountsPrefs.getPromoSubscription());

        // The request takes a list, so a single invite is sent as a list of one.
        bmlist.add(bm);
        inviteChildBulkRequest.setBranchManager(bmlist);

        return inviteChildBulkRequest;
    }
}
