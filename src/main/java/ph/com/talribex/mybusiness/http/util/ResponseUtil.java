/*
 * Reports whether a throwable counts as a network failure: each listed type is an IOException
 * subclass, so any IOException gives true, and null or any other throwable gives false.
 */
package ph.com.talribex.mybusiness.http.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public class ResponseUtil {

    public static boolean isNetworkError(Throwable t) {
        return t != null && (t instanceof SocketTimeoutException
                || t instanceof SSLHandshakeException
                || t instanceof UnknownHostException
                || t instanceof InterruptedIOException
                || t instanceof IOException);
    }
}
