/*
 * Retrofit interface with a single POST that opens a payment session, sending the request as the
 * body and substituting the payment token id into the URL path.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.UserPaymentRequest;
import ph.com.talribex.mybusiness.http.model.UserPaymentResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserPaymentAPI {

    @POST("v2/user-payment/{token_payment_id}")
    Observable<UserPaymentResponse> getPaymentSession(@Body UserPaymentRequest userPaymentRequest,
                                                      @Path("token_payment_id") String token_payment_id);

}
