/*
 * Retrofit declarations for the promotion survey, which is read with a GET and submitted with a
 * POST to the same v2/promotion/survey path.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.http.model.SurveyResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PromotionsApi {

    /**
     * The customer id is sent as the customer_identifier query parameter.
     */
    @GET("v2/promotion/survey")
    Observable<SurveyResponse> getSurvey(@Query("customer_identifier") String customerIdentifier);

    @POST("v2/promotion/survey")
    Observable<BaseResponse> postSurvey(@Body SurveyRequest surveyRequest);
}
