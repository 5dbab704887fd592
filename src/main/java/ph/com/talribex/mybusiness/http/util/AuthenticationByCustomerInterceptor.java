package ph.com.talribex.mybusiness.http.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An Interceptor's intercept method is invoked when a network call with OkHttpClient is triggered.
 * This intercepts OkHttpClient calls to attach the customer's access token stored on the SharedPrefs.
 */
public class AuthenticationByCustomerInterceptor implements Interceptor {

    private final static String HEADER_AUTHORIZATION = "Authorization";
    private final static String HEADER_CONTENT_TYPE = "Content-Type";
    /**
     * Fixed for the life of the interceptor. Each client is bound to one customer's token.
     */
    private String customerId;

    public AuthenticationByCustomerInterceptor(String customerId) {
        this.customerId = customerId;
    }

    /**
     * This method attaches authorization headers to each OkHttpClient requests.
     * @param chain calls the retrofit request with custom header.
     * @return the response of the request.
     * @throws IOException if the request fails.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is looked up again on every request, so a token saved after this interceptor
        // was built is still used.
        Request original = chain.request();
        // addHeader appends, so headers already on the request stay. The stored token is sent as
        // the header value with nothing prepended. OkHttp rejects a null value.
        Request request = original.newBuilder()
                .addHeader(HEADER_AUTHORIZATION, AccessTokenPrefs.getAccessToken(this.customerId))
                .addHeader(HEADER_CONTENT_TYPE, "application/json")
                .build();
        return chain.proceed(request);
    }
}
