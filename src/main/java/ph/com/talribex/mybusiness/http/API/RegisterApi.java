/*
 * Retrofit declaration of the registration call, which POSTs a RegisterRequest to v2/register.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.RegisterRequest;
import ph.com.talribex.mybusiness.http.model.RegisterResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterApi {

    @POST("v2/register")
    Observable<RegisterResponse> register(@Body RegisterRequest registerRequest);
}
