/*
 * Builds OkHttp client builders with optional millisecond timeouts, an optional retry interceptor,
 * a user-agent interceptor and an optional authentication interceptor. The two overloads follow
 * the same steps and differ only in which authentication interceptor they add. A Builder is
 * returned, so callers can add more settings before calling build.
 */
package ph.com.talribex.mybusiness.http.util;

import android.util.Log;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import ph.com.talribex.mybusiness.base.BbAllInOneApplication;

public final class OkHttpClientFactory {

    private OkHttpClientFactory() {
    }

    /**
     * A timeout of zero or less skips the call, so OkHttp's default timeout for that phase stays
     * in place.
     */
    public static OkHttpClient.Builder createOkHttpClient(final int retryCount,
                                                          final long connectTimeout,
                                                          final long readTimeout,
                                                          final boolean addAuthenticationInterceptor) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }

        if (readTimeout > 0) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }

        // With true the helper adds nothing. The body-logging and Chucker interceptors are added
        // only when the flag is false.
        enableChucker(builder, true);
        // Application interceptors run in the order they are added, so each proceed in the retry
        // interceptor goes through the user-agent and authentication interceptors again on every
        // attempt.
        if (retryCount > 0) {
            builder.addInterceptor(createRetryInterceptor(retryCount));
        }

        builder.addInterceptor(new UserAgentInterceptor());
        if (addAuthenticationInterceptor) {
            builder.addInterceptor(new AuthenticationInterceptor());
        }

        return builder;
    }

    private static void enableChucker(OkHttpClient.Builder builder, boolean enableChucker) {
        if (!enableChucker) {
            builder.addInterceptor(createLoggingInterceptor(HttpLoggingInterceptor.Level.BODY));
            builder.addInterceptor(new ChuckerInterceptor(BbAllInOneApplication.application));
        }
    }

    /**
     * Same chain as the other overload, but the authentication step uses
     * AuthenticationByCustomerInterceptor built with the given customer id.
     */
    public static OkHttpClient.Builder createOkHttpClient(final int retryCount,
                                                          final long connectTimeout,
                                                          final long readTimeout,
                                                          final boolean addAuthenticationInterceptor, String customerId) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }

        if (readTimeout > 0) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }

        enableChucker(builder, true);
        if (retryCount > 0) {
            builder.addInterceptor(createRetryInterceptor(retryCount));
        }

        builder.addInterceptor(new UserAgentInterceptor());
        if (addAuthenticationInterceptor) {
            builder.addInterceptor(new AuthenticationByCustomerInterceptor(customerId));
        }
        return builder;
    }

    private static Interceptor createLoggingInterceptor(final HttpLoggingInterceptor.Level logLevel) {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(logLevel);
        return loggingInterceptor;
    }

    /**
     * Makes at most retryCount + 1 attempts while the response is not 2xx. For example, with
     * retryCount 2 and three failures, proceed runs three times and the third response is
     * returned. Failed responses are closed before the next attempt. An IOException thrown by
     * proceed is not caught and so ends the loop.
     */
    private static Interceptor createRetryInterceptor(final int retryCount) {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                final Request request = chain.request();
                // try the request
                Response response = chain.proceed(request);

                int tryCount = 0;
                while (!response.isSuccessful() && tryCount < retryCount) {
                    Log.d("intercept", "Request is not successful - " + tryCount);
                    tryCount++;

                    // release the failed response before retrying the request
                    response.close();
                    response = chain.proceed(request);
                }

                // otherwise just pass the original response on
                return response;
            }
        };
    }
}
