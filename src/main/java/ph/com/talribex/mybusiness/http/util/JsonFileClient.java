/*
 * Retrofit interface for a streamed GET to a URL given at call time.
 */
package ph.com.talribex.mybusiness.http.util;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface JsonFileClient {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);
}
