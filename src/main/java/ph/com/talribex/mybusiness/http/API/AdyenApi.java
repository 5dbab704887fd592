/*
 * Retrofit declaration of the single POST endpoint that exchanges an AdyenRequest body for an
 * AdyenResponse payment token.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.AdyenRequest;
import ph.com.talribex.mybusiness.http.model.AdyenResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdyenApi {
    @POST("v2/payment-token/adyen")
    Observable<AdyenResponse> getAdyenToken(@Body AdyenRequest adyenRequest);
}
