/*
 * Declares Retrofit GET calls for CMS promotion spiels. Both use the same path: one filters only
 * by customer identifier, the other also sends a code query parameter.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.CmsablePromoDateResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CmsablePromoDateApi {

    @GET("v2/cms/spiels/promotions")
    Observable<CmsablePromoDateResponse> getAllCmsablePromoDates(
            @Query("customer_identifier") String customerIdentifier);

    @GET("v2/cms/spiels/promotions")
    Observable<CmsablePromoDateResponse> getCmsablePromoDateByCode(
            @Query("customer_identifier") String customerIdentifier, @Query("code") String code
    );
}
