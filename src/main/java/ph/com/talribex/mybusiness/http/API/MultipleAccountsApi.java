/*
 * Declares Retrofit endpoints for linking a business owner's account with branch manager accounts.
 * They cover inviting and validating numbers, requesting promos, listing managers, reading
 * details, accepting or declining invites, unlinking, updating settings and fetching advisories.
 * Every endpoint is a POST that emits its response as an RxJava Observable.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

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

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MultipleAccountsApi {

    /**
     * Posts to the invite-business-owner path and shares its response type with requestAPromo.
     */
    @POST("v2/multiple-accounts/invite-business-owner")
    Observable<MultipleAccountsInviteBusinessOwnerResponse> requestToBeBranchManager(@Body MultipleAccountsInviteBusinessOwnerRequest request);

    /**
     * Uses the same request type as listOfBranchManagers and getDetails, so one request shape
     * serves all three paths.
     */
    @POST("v2/multiple-accounts/request-promo")
    Observable<MultipleAccountsInviteBusinessOwnerResponse> requestAPromo(@Body MultipleAccountsBranchManagerAndDetailsRequest request);

    @POST("v2/multiple-accounts/invite-branch-managers")
    Observable<MultipleAccountsInviteBranchManagersResponse> inviteBranchManagers(@Body MultipleAccountsInviteBranchManagersRequest request);

    @POST("v2/multiple-accounts/validate-invite-branch-managers")
    Observable<MultipleAccountsValidateBranchManagersResponse> validateInviteNumbers(@Body MultipleAccountsValidateBranchManagersRequest request);

    @POST("v2/multiple-accounts/list-branch-manager")
    Observable<MultipleAccountsBranchManagerListResponse> listOfBranchManagers(@Body MultipleAccountsBranchManagerAndDetailsRequest request);

    @POST("v2/multiple-accounts/details")
    Observable<MultipleAccountsBranchManagerAndDetailsResponse> getDetails(@Body MultipleAccountsBranchManagerAndDetailsRequest request);

    /**
     * Accept and decline take the same request type and return the same general response; only the
     * path differs. That general response type is also returned by the unlink and settings calls.
     */
    @POST("v2/multiple-accounts/accept-invite")
    Observable<MultipleAccountsGeneralResponse> acceptInvite(@Body MultipleAccountsAcceptDenyRequest request);

    @POST("v2/multiple-accounts/decline-invite")
    Observable<MultipleAccountsGeneralResponse> declineInvite(@Body MultipleAccountsAcceptDenyRequest request);

    @POST("v2/multiple-accounts/unlink-branch-manager")
    Observable<MultipleAccountsGeneralResponse> unlinkChild(@Body MultipleAccountsUnlinkManagerRequest request);

    @POST("v2/multiple-accounts/update-settings")
    Observable<MultipleAccountsGeneralResponse> updateBranchManagerSettings(@Body MultipleAccountsUpdateAccessSettingsRequest request);

    /**
     * The msisdn is sent as a URL query parameter on this POST rather than in a request body. The
     * path sits under advisory rather than multiple-accounts.
     */
    @POST("v2/advisory/list")
    Observable<MultipleAccountsAnnouncementsResponse> getAnnouncements(@Query("msisdn") String msisdn);

}
