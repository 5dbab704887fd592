/*
 * Downloads files by URL through Retrofit and hands each response back as an RxJava Observable of
 * the raw ResponseBody. A static helper turns such a body into one String. The constructor wires
 * an OkHttp client with body-level logging and 10-second timeouts into a Retrofit proxy of
 * JsonFileClient, and each instance owns its own client.
 */
package ph.com.talribex.mybusiness.http.util;

import android.util.Log;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class JsonDownloader {

    private JsonFileClient jsonFileClient;
    /**
     * Retrofit requires a base URL. Relative URLs passed to downloadFileObservable resolve against
     * it, while absolute ones replace it.
     */
    private String BASE_URL = "https://s3-ap-southeast-1.amazonaws.com/";


    public JsonDownloader() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The BODY level logs headers and full request and response bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // add logging as last interceptor
        httpClient.addInterceptor(interceptor);
        // The read timeout applies to each read, so a stream that goes silent for 10 seconds fails
        // even when the whole download takes longer.
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(10, TimeUnit.SECONDS);

        jsonFileClient = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build())
                .build()
                .create(JsonFileClient.class);

    }

    /**
     * readLine strips line terminators, so lines are concatenated with no separator. That suits
     * JSON. An IOException, such as a read timeout, is passed on to the caller.
     */
    public static String convertResponseBodyToString(ResponseBody body) throws IOException {
        StringBuilder sb = new StringBuilder();
        try {
            // InputStreamReader without a charset decodes with the platform default charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(body.byteStream()));
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                // Closing the reader also closes the body's byte stream, which releases the
                // connection.
                br.close();
            }
        } catch (IOException e) {
            Log.e("ERROR", "Unable to read the response body", e);
            throw e;
        }
        return sb.toString();
    }

    /**
     * The returned Observable sends the request only when it is subscribed to.
     */
    public Observable<ResponseBody> downloadFileObservable(String fileUrl){
        return jsonFileClient.downloadFileWithDynamicUrlAsync(fileUrl);
    }
}
