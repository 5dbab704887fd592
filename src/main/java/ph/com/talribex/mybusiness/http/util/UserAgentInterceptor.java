package ph.com.talribex.mybusiness.http.util;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Names the app, the Android release and the device model in the User-Agent of every call.
 */
public class UserAgentInterceptor implements Interceptor {

    private final static String HEADER_USER_AGENT = "User-Agent";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String userAgent = "MyBusiness/Android " + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
        return chain.proceed(chain.request().newBuilder()
                .header(HEADER_USER_AGENT, userAgent)
                .build());
    }
}
