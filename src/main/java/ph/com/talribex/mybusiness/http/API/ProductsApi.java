/*
 * Retrofit declaration for a single GET to v2/products that returns the product catalogue.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.ProductsResponse;

import retrofit2.http.GET;

public interface ProductsApi {

    @GET("v2/products")
    Observable<ProductsResponse> getProducts();
}
