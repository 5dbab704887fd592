/*
 * Retrofit definition of a GET to v2/accesstoken that sends developer_id and client_id as query
 * parameters.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccessTokenApi {

    @GET("v2/accesstoken")
    Observable<AccessTokenResponse> getAccessToken(@Query("developer_id") String developerId, @Query("client_id") String clientId);
}
