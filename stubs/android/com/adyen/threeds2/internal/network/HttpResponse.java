// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.network;

/**
 * The body of a successful response.
 */
public final class HttpResponse {

    private final byte[] data;

    HttpResponse(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
