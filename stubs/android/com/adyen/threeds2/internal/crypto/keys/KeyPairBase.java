// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.keys;

import com.adyen.threeds2.internal.crypto.message.AuthRequest;

import java.security.PrivateKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A key pair with an id and a key type; as JSON they stand under the JWK names "kid" and "kty".
 */
public abstract class KeyPairBase {

    private final String id;
    private final String type;

    protected KeyPairBase(String id, String type) {
        this.id = id;
        this.type = type;
    }

    protected KeyPairBase(JSONObject json) throws JSONException {
        this(json.has("kid") ? json.getString("kid") : null, json.has("kty") ? json.getString("kty") : null);
    }

    public String getId() {
        return id;
    }

    public abstract PrivateKey getPrivateKey();

    public abstract AuthRequest createAuthRequest() throws JSONException;
}
