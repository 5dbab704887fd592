/*
 * Wraps TechTrackerApi for work order notifications, technician location and technician details,
 * using its own Retrofit built with an OkHttp client from OkHttpClientFactory. Each method checks
 * token expiry when called. If the token has expired, it requests a new access token and issues
 * the tracker call inside flatMap; otherwise it returns the tracker observable directly. Details
 * fetched after a refresh are also saved through TechDetailsDao before they reach the subscriber.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.dao.TechDetailsDao;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.TechDetailResponse;
import ph.com.talribex.mybusiness.http.model.TechLocResponse;
import ph.com.talribex.mybusiness.http.model.WorkOrderStatusRequest;
import ph.com.talribex.mybusiness.http.model.WorkOrderStatusResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TechTrackerApiService extends BaseApiService {

    private TechTrackerApi techTrackerApi;
    /**
     * Lazily created singleton, null until the first factory call.
     */
    private static TechTrackerApiService techTrackerApiService;

    private TechTrackerApiService() {

        // Replaces the inherited retrofit with one that adds the RxJava2 call adapter, so
        // interface methods can return Observable, and the Gson converter for JSON bodies. This
        // must happen before create below, which reads this.retrofit.
        this.retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0,
                        32000L, 32000L, true).build())
                .build();

        this.techTrackerApi = this.retrofit.create(TechTrackerApi.class);
    }

    /**
     * Returns the shared instance, building it and its Retrofit and OkHttp client only on the
     * first call.
     */
    public static TechTrackerApiService createTechTrackerApiServiceInstance() {
        if (techTrackerApiService == null) {
            techTrackerApiService = new TechTrackerApiService();
        }
        return techTrackerApiService;
    }

    public Observable<WorkOrderStatusResponse> notifyWorkOrderStatus(Context context, WorkOrderStatusRequest workOrderStatusRequest) {
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            // Here the token is requested for the currently logged-in user, not for an id passed
            // by the caller.
            String customerId = LoginStatePrefs.getCurrentUserId();
            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.getAccessToken(context,
                    customerId, UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId));

            // The token response is unused; flatMap only delays the notify POST until a token
            // response is emitted. A token error is passed downstream and the POST is never sent.
            return accessTokenResponseObservable.flatMap(new Function<AccessTokenResponse, ObservableSource<WorkOrderStatusResponse>>() {
                @Override
                public ObservableSource<WorkOrderStatusResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                    // workOrderStatusRequest is captured from the method argument, so the same
                    // body is sent whichever branch runs.
                    Observable<WorkOrderStatusResponse> workOrderStatusResponseObservable = techTrackerApi.notifyWorkOrderStatus(workOrderStatusRequest);

                    return workOrderStatusResponseObservable;
                }
            });
        } else {
            Observable<WorkOrderStatusResponse> workOrderStatusResponseObservable = techTrackerApi.notifyWorkOrderStatus(workOrderStatusRequest);

            return workOrderStatusResponseObservable;
        }
    }

    public Observable<TechLocResponse> getTechLocation(Context context, String landlineAccntNum) {
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            // The landline account number serves as the customer id for the token call and for
            // looking up the device and client ids.
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.getAccessToken(context,
                    landlineAccntNum, UserPrefs.getDevIdByCustomerID(landlineAccntNum), UserPrefs.getClientIdByCustomerID(landlineAccntNum));

            return accessTokenResponseObservable.flatMap(new Function<AccessTokenResponse, ObservableSource<TechLocResponse>>() {
                @Override
                public ObservableSource<TechLocResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                    Observable<TechLocResponse> techLocResponseObservable = techTrackerApi.getTechLocation(landlineAccntNum);

                    return techLocResponseObservable;
                }
            });
        } else {
            Observable<TechLocResponse> techLocResponseObservable = techTrackerApi.getTechLocation(landlineAccntNum);

            return techLocResponseObservable;
        }
    }

    public Observable<TechDetailResponse> getTechDetails(Context context, String landlineAccntNum) {
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            AccessTokenApiService accessTokenApiService = AccessTokenApiService.createAccessTokenApiServiceInstance();
            Observable<AccessTokenResponse> accessTokenResponseObservable = accessTokenApiService.getAccessToken(context,
                     landlineAccntNum, UserPrefs.getDevIdByCustomerID(landlineAccntNum), UserPrefs.getClientIdByCustomerID(landlineAccntNum));

            return accessTokenResponseObservable.flatMap(new Function<AccessTokenResponse, ObservableSource<TechDetailResponse>>() {
                @Override
                public ObservableSource<TechDetailResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                    Observable<TechDetailResponse> techDetailsObservable = techTrackerApi.getTechDetails(landlineAccntNum);
                    // doOnNext runs the save as a side effect for each emitted response, then
                    // forwards the same response unchanged.
                    return techDetailsObservable.doOnNext(new Consumer<TechDetailResponse>() {
                        @Override
                        public void accept(TechDetailResponse techDetailResponse) throws Exception {
                            // Stores the response under the landline account number. If the save
                            // throws, RxJava routes the exception to onError and the response is
                            // not delivered.
                            TechDetailsDao.createTechDetailsDaoInstance().saveTechDetails(landlineAccntNum, techDetailResponse);
                        }
                    });
                }
            });
        } else {
            Observable<TechDetailResponse> techDetailsObservable = techTrackerApi.getTechDetails(landlineAccntNum);
            return techDetailsObservable;
        }
    }
}
