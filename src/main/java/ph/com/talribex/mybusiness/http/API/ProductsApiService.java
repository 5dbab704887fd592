/*
 * Loads the product catalogue through a lazily created singleton. The constructor builds a
 * dedicated Retrofit client and the ProductsApi proxy. getProducts calls the endpoint directly,
 * with no access-token check beforehand.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.ProductsResponse;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProductsApiService extends BaseApiService {

    private static ProductsApiService productsApiService;

    private ProductsApi productsApi;

    public static ProductsApiService createProductsApiServiceInstance() {
        if (productsApiService == null) {
            productsApiService = new ProductsApiService();
        }
        return productsApiService;
    }

    private ProductsApiService() {
        // Same builder setup as the other services, except the last factory argument is false
        // here.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, 32000L, 32000L, false).build())
                .build();
        productsApi = retrofit.create(ProductsApi.class);
    }

    /**
     * Each call returns a fresh Observable, and the request runs only when that Observable is
     * subscribed.
     */
    public Observable<ProductsResponse> getProducts() {
        return productsApi.getProducts();
    }
}
