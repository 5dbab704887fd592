/*
 * Retrofit definitions for the promo listing endpoint. All three methods call the same path and
 * differ only in whether promo_type is sent.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.PrepaidPromosResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PrepaidPromosApi {

    @GET("v2/cms/spiels/promos")
    Observable<PrepaidPromosResponse> getPrepaidPromos(
            @Query("customer_identifier") String customerId
    );

    @GET("v2/cms/spiels/promos")
    Observable<PrepaidPromosResponse> getPrepaidPromosKYC(
            @Query("customer_identifier") String customerId,
            @Query("promo_type") String type
    );

    @GET("v2/cms/spiels/promos")
    Observable<PrepaidPromosResponse> getTackOns(
            @Query("customer_identifier") String customerId,
            @Query("promo_type") String type
    );
}
