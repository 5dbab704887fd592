/*
 * Retrofit definitions of the account endpoints. Each returns an Observable that makes the HTTP
 * call when subscribed. Reads identify the customer through the customer_identifier query
 * parameter. Writes send a request object as the body, serialized by the converter of whichever
 * Retrofit instance creates this interface.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * The voucher list takes only the customer identifier; codes for one promo come from
     * getVoucherCodes.
     */
    @GET("v2/account/vouchers")
    Observable<VoucherResponse> getVouchers(@Query("customer_identifier") String customerIdentifier);

    /**
     * promoId is sent as promo_details_id alongside the customer identifier.
     */
    @GET("v2/account/voucher-codes")
    Observable<VoucherCodesResponse> getVoucherCodes(@Query("customer_identifier") String customerIdentifier, @Query("promo_details_id") int promoId);

    /**
     * Provision and volume-boost are POSTs that carry the request object as the body.
     */
    @POST("v2/account/provision")
    Observable<ProvisionResponse> provision(@Body ProvisionRequest request);

    @POST("v2/account/volume-boost")
    Observable<VolumeBoostResultResponse> volumeBoost(@Body VolumeBoostRequest request);

    /**
     * Despite the method name, this reads the plan-details path and maps it to
     * PromoDetailsResponse.
     */
    @GET("v2/account/plan-details")
    Observable<PromoDetailsResponse> getPromoDetails(@Query("customer_identifier") String customerIdentifier);

    @GET("v2/account/plans")
    Observable<PlanResponse> getPlans(@Query("customer_identifier") String customerIdentifier);

    /**
     * Account details, data usage and subscriptions use the v3 path prefix, while the other
     * account reads use v2.
     */
    @GET("v3/account/details")
    Observable<AccountDetailsResponse> getAccountDetails(@Query("customer_identifier") String customerIdentifier);

    @GET("v2/account/payment-details")
    Observable<PaymentDetailsResponse> getPaymentDetails(@Query("customer_identifier") String customerIdentifier);

    @GET("v2/account/balance")
    Observable<BalanceResponse> getBalance(@Query("customer_identifier") String customerIdentifier);

    @GET("v3/account/data-usage")
    Observable<DataUsageResponse> getDataUsage(@Query("customer_identifier") String customerIdentifier);

    @GET("v3/account/subscriptions")
    Observable<SubscriptionsResponse> getSubscriptions(@Query("customer_identifier") String customerIdentifier);

    /**
     * Reads from the cms spiels path rather than account. promoType is passed through as the type
     * query parameter.
     */
    @GET("v2/cms/spiels/volume-boost-ids")
    Observable<PostpaidPromoResponse> getPostpaidPromos(@Query("customer_identifier") String customerIdentifier, @Query("type") String promoType);

    /**
     * updateAccount and processPending are the only PUT requests; the other writes are POSTs.
     */
    @PUT("v2/account/update")
    Observable<AccountUpdateResponse> updateAccount(@Body AccountUpdateRequest request);

    @POST("v2/account/reconnect")
    Observable<ReconnectionResponse> reconnect(@Body ReconnectRequest request);

    @POST("v2/account/upgrade-plan")
    Observable<UpgradePlanResponse> upgradePlan(@Body UpgradePlanRequest request);

    /**
     * Service info is fetched with a POST that carries a ServiceInfoRequest body, not with query
     * parameters.
     */
    @POST("v2/account/service-info")
    Observable<ServiceInfoResponse> getServiceInfo(@Body ServiceInfoRequest request);

    @PUT("v2/account/process-pending")
    Observable<PendingProcessResponse> processPending(@Body PendingRequest request);
}
