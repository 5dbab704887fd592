/*
 * Retrofit declaration of the redeem call, which POSTs a RedeemRequest to v2/account/redeem.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.RedeemRequest;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RewardsApi {

    @POST("v2/account/redeem")
    Observable<RedeemResponse> redeem(@Body RedeemRequest redeemRequest);
}
