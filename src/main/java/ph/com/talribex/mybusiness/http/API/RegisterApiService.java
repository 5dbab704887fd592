/*
 * Registers a user id with the backend through a lazily created singleton. The constructor builds
 * its own Retrofit client, with a false final factory argument, and the RegisterApi proxy.
 * register wraps the id in a request and sends it with no access-token step.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.RegisterRequest;
import ph.com.talribex.mybusiness.http.model.RegisterResponse;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterApiService extends BaseApiService {

    private static RegisterApiService registerApiService;

    private RegisterApi registerApi;

    public static RegisterApiService createRegisterApiServiceInstance() {
        if (registerApiService == null) {
            registerApiService = new RegisterApiService();
        }
        return registerApiService;
    }


    private RegisterApiService() {
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000L, 32000L, false).build())
                .build();
        registerApi = retrofit.create(RegisterApi.class);
    }

    /**
     * Only the user id is set on the request, and a null customerId is placed in it unchanged.
     */
    public Observable<RegisterResponse> register(String customerId) {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setUserId(customerId);
        return registerApi.register(registerRequest);
    }
}
