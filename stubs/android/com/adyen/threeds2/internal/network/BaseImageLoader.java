// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * Downloads images over the SDK's connections. No placeholder or error art is bundled, so both
 * resource ids are 0 (none).
 */
public abstract class BaseImageLoader extends BaseConnection {

    protected static final int PLACEHOLDER_RES = 0;
    protected static final int ERROR_RES = 0;

    protected abstract int getPlaceholderRes();

    protected abstract int getErrorRes();

    @Override
    HttpURLConnection prepareConnection(HttpURLConnection connection) {
        return connection;
    }

    /**
     * Sends the request and reads the whole body; a status outside 2xx throws IOException.
     */
    HttpResponse execute(HttpRequest request) throws IOException {
        HttpURLConnection connection = openConnection2(request.getUrl());
        try {
            connection.setRequestMethod(request.getMethod().name());
            if (request.getHeaders() != null) {
                for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                data.write(buffer, 0, n);
            }
            in.close();
            return new HttpResponse(data.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
