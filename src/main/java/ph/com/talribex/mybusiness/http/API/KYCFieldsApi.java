/*
 * Declares the KYC endpoints: POST a body to create or to update a record, GET a record by msisdn
 * query, and GET the look-up lists. The details call returns the same response type as create and
 * update.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.model.KYCSaveFieldRequest;
import ph.com.talribex.mybusiness.http.model.KYCSaveFieldResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KYCFieldsApi {

    @POST("v2/kyc/create")
    Observable<KYCSaveFieldResponse> saveKYCFields(@Body KYCSaveFieldRequest kycSaveFieldRequest);
    @POST("v2/kyc/update")
    Observable<KYCSaveFieldResponse> updateKYCFields(@Body KYCSaveFieldRequest kycSaveFieldRequest);

    @GET("v2/kyc/details")
    Observable<KYCSaveFieldResponse> getKYCFields(@Query("msisdn") String msisdn);

    @GET("v2/look-ups/kyc")
    Observable<KYCInfoFieldsResponse> getKYCSpinnerData();

}
