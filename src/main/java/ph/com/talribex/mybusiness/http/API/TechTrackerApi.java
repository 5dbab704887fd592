/*
 * Retrofit interface for the tech tracker endpoints: two GET lookups keyed by an account_number
 * query parameter and one POST that sends a work order status body, each returned as an RxJava
 * Observable.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.TechDetailResponse;
import ph.com.talribex.mybusiness.http.model.TechLocResponse;
import ph.com.talribex.mybusiness.http.model.WorkOrderStatusRequest;
import ph.com.talribex.mybusiness.http.model.WorkOrderStatusResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TechTrackerApi {

    @GET("v2/tech-tracker/details")
    Observable<TechDetailResponse> getTechDetails(@Query("account_number") String accountNum);

    @GET("v2/tech-tracker/location")
    Observable<TechLocResponse> getTechLocation(@Query("account_number") String accountNum);

    /**
     * The request object is serialized as the body by the Gson converter that
     * TechTrackerApiService installs.
     */
    @POST("v2/tech-tracker/notify")
    Observable<WorkOrderStatusResponse> notifyWorkOrderStatus(@Body WorkOrderStatusRequest workOrderStatusRequest);
}
