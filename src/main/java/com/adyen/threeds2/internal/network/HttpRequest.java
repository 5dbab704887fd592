/*
 * Holds the URL, HTTP method, headers and optional body for one request. RequestBuilder checks
 * each part as it is set and checks at build time that a URL was given. The method defaults to GET
 * with no body, and the headers to an empty HashMap. Body bytes are copied when set on the builder
 * and again on each getBody call, so neither array can change a built request's body.
 */
package com.adyen.threeds2.internal.network;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import encoded.strings.table.StringTable;

public final class HttpRequest
{
    private final String url;

    private final HttpMethod method;

    private final Map<String, List<String>> headers;

    private final byte[] body;

    HttpRequest(RequestBuilder builder)
    {
        this.url = builder.url;

        this.method = builder.method;

        // The map is kept by reference, so later changes to the map passed to headers() also show
        // up in this request.
        this.headers = builder.headers;

        this.body = builder.body;
    }

    public String getUrl()
    {
        return url;
    }

    public HttpMethod getMethod()
    {
        return method;
    }

    public Map<String, List<String>> getHeaders()
    {
        return headers;
    }

    public byte[] getBody()
    {
        // Each call returns a fresh copy, and a request without a body yields null.
        return body != null ? Arrays.copyOf(body, body.length) : null;
    }

    public static final class RequestBuilder
    {
        String url;

        HttpMethod method = HttpMethod.GET;

        Map<String, List<String>> headers = new HashMap<>();

        byte[] body;

        public RequestBuilder url(String url)
        {
            if (url == null) {

                throw new NullPointerException(StringTable.get(38));
            }

            if (url.isEmpty()) {

                // An empty URL is rejected with the same exception type as a null one.
                throw new NullPointerException(StringTable.get(39));
            }

            this.url = url;

            return this;
        }

        public RequestBuilder headers(Map<String, List<String>> headers)
        {
            this.headers = headers;

            return this;
        }

        public RequestBuilder get()
        {
            return method(HttpMethod.GET, null);
        }

        public RequestBuilder post(byte[] body)
        {
            return method(HttpMethod.POST, body);
        }

        public RequestBuilder method(HttpMethod method, byte[] body)
        {
            if (method == null) {

                throw new NullPointerException(StringTable.get(41));
            }

            // Both checks run before any field is assigned, so a rejected call leaves the
            // builder's earlier method and body in place.
            if ((body != null) && !HttpMethod.allowsBody(method)) {

                throw new IllegalArgumentException(StringTable.get(42) + method + StringTable.get(43));
            }

            if ((body == null) && HttpMethod.requiresBody(method)) {

                throw new IllegalArgumentException(StringTable.get(44) + method + StringTable.get(45));
            }

            this.method = method;

            this.body = (body != null) ? Arrays.copyOf(body, body.length) : null;

            return this;
        }

        public HttpRequest build()
        {
            // The URL is the only field without a default, so it is the only one checked at build
            // time.
            if (this.url == null) {

                throw new IllegalStateException(StringTable.get(46));
            }

            return new HttpRequest(this);
        }
    }
}
