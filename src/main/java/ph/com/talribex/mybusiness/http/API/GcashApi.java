/*
 * Declares a single Retrofit POST that sends a GcashRequest body and emits the payment token
 * response as an Observable.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.GcashRequest;
import ph.com.talribex.mybusiness.http.model.GcashResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GcashApi {

    @POST("v2/payment-token/gcash")
    Observable<GcashResponse> getGcashToken(@Body GcashRequest gcashRequest);
}
