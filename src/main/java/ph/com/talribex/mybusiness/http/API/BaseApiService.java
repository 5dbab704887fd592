/*
 * Supplies the endpoint URL constants and the default Retrofit setup that every API service
 * inherits. The constructor builds retrofit against BASE_URL with a Gson converter, an RxJava2
 * call adapter and an OkHttp client from OkHttpClientFactory. Subclasses may overwrite the
 * protected field with their own instance.
 */
package ph.com.talribex.mybusiness.http.API;

import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiService {

    private static final String base = "http://";
    /**
     * Built by concatenating onto the http prefix. Of these constants, only BASE_URL is read by
     * the shown constructors.
     */
    public static final String STAGING = base.concat("203").concat(".0.").concat("113.10/staging/");
    public static final String PROD = base.concat("203").concat(".0.").concat("113.20/prod/");
    public static final String PROD_OLD = "https://api-old.example/prod/"; //old prod
    public static final String DEV = "https://api-dev.example/dev/";
    public static final String PROD_PROXY = "https://app.example/prod/";
    public static final String STAGING_PROXY = "https://app.example/staging/";
    public static final String STAGING_PROXY_DEV = "https://app-dev.example/staging/";
    /*---FORCE UPDATE URL--*/
    public static final String FORCE_UPDATE_DEV = "https://updates.example/force-update.json";
    public static final String FORCE_UPDATE_PROD = "https://updates.example/force-update.json";

    /**
     * Fixed once at class load from baseURL(): the system property mybusiness.base.url, else
     * PROD_PROXY.
     */
    public static final String BASE_URL = baseURL();
    /**
     * Always false, because enableDummy() returns a constant.
     */
    public static final boolean ENABLE_DUMMY = enableDummy();

    protected Retrofit retrofit;
    /**
     * Both values are 32,000 ms, or 32 seconds. Which OkHttp timeout each one sets is decided by
     * OkHttpClientFactory.
     */
    protected static final long READ_TIMEOUT_MS = 32000;
    protected static final long CONN_TIMEOUT_MS = 32000;

    private static final boolean DUMMY = false;

    public static String baseURL() {
        return System.getProperty("mybusiness.base.url", PROD_PROXY);
    }

    private static boolean enableDummy() {
        return false;
    }

    /**
     * Runs before every subclass constructor, so retrofit is never null when a subclass creates
     * its API proxy.
     */
    protected BaseApiService() {
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(0, READ_TIMEOUT_MS, CONN_TIMEOUT_MS, true).build())
                .build();
    }
}
