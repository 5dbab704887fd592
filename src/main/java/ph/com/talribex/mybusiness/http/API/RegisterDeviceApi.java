/*
 * Retrofit declarations for adding a device at v2/device/register and removing one at
 * v2/device/delete. Both calls send a JSON body and both return a RegisterDeviceResponse.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.RegisterDeviceRequest;
import ph.com.talribex.mybusiness.http.model.RegisterDeviceResponse;
import ph.com.talribex.mybusiness.http.model.UnregisterDeviceRequest;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

public interface RegisterDeviceApi {

    @POST("v2/device/register")
    Observable<RegisterDeviceResponse> registerDevice(@Body RegisterDeviceRequest registerDeviceRequest);

    @HTTP(method = "DELETE", path = "v2/device/delete", hasBody = true)
    Observable<RegisterDeviceResponse> deleteDevice(@Body UnregisterDeviceRequest unregisterDeviceRequest);

}
