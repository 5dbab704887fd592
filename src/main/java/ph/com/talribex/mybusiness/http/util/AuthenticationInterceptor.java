package ph.com.talribex.mybusiness.http.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Attaches the current user's access token, kept per user in UserPrefs, to every OkHttpClient
 * call. Same headers as AuthenticationByCustomerInterceptor, for the logged-in user.
 */
public class AuthenticationInterceptor implements Interceptor {

    private final static String HEADER_AUTHORIZATION = "Authorization";
    private final static String HEADER_CONTENT_TYPE = "Content-Type";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read on every request, so a token saved after the client was built is sent.
        Request request = chain.request().newBuilder()
                .addHeader(HEADER_AUTHORIZATION, AccessTokenPrefs.getAccessToken())
                .addHeader(HEADER_CONTENT_TYPE, "application/json")
                .build();
        return chain.proceed(request);
    }
}
