// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.encoding;

import android.util.Base64;

/**
 * Bytes as JSON text: Base64url without padding, as JWK and JWS use.
 */
public final class JsonEncoder {

    private static final JsonEncoder INSTANCE = new JsonEncoder();
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private JsonEncoder() {
    }

    public static JsonEncoder getInstance() {
        return INSTANCE;
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, FLAGS);
    }

    public byte[] decode(String text) {
        return Base64.decode(text, FLAGS);
    }
}
