/*
 * Retrofit declaration of the one provisioning endpoint: it POSTs a ProvisionRequest as the
 * request body to v2/account/provision.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.ProvisionRequest;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PrepaidWifiApi {

    @POST("v2/account/provision")
    Observable<ProvisionResponse> subscribeToPromoViaPrepaidWifiLoad(@Body ProvisionRequest provisionRequest);

}
