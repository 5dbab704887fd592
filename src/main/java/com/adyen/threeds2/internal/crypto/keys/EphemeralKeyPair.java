/*
 * Holds an elliptic-curve key pair and its curve, either freshly generated for a given curve or
 * rebuilt from a JSON object that carries encoded X and Y coordinates, an optional private scalar
 * and a curve name. toJson writes the public point and curve back out. createAuthRequest generates
 * a second P256 pair and puts its public part into a message payload. It then derives a symmetric
 * key from that new pair's private key and this object's public key, and returns both inside one
 * AuthRequest.
 */
package com.adyen.threeds2.internal.crypto.keys;

import com.adyen.threeds2.internal.crypto.algorithms.encryption.EncryptionAlgorithm;
import com.adyen.threeds2.internal.crypto.algorithms.keymanagement.KeyAlgorithm;
import com.adyen.threeds2.internal.crypto.message.AuthRequest;
import com.adyen.threeds2.internal.crypto.message.Payload;

import strings.encoded.table.StringTable;
import com.adyen.threeds2.internal.errors.CryptoErrors;
import com.adyen.threeds2.internal.crypto.primitives.BigIntegers;
import com.adyen.threeds2.internal.crypto.primitives.CurveType;
import com.adyen.threeds2.internal.crypto.primitives.EcKeys;
import com.adyen.threeds2.internal.crypto.primitives.KeyDerivation;
import com.adyen.threeds2.internal.encoding.JsonEncoder;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import org.json.JSONException;
import org.json.JSONObject;

public final class EphemeralKeyPair extends KeyPairBase {
    /**
     * Looked up once at class initialisation and shared by every instance.
     */
    static final String ephemeralKeyType = StringTable.get(702);
    /**
     * Null when the object was rebuilt from JSON without the private part, so getPrivateKey and
     * getEcPrivateKey then return null.
     */
    private final ECPrivateKey privateKey;
    private final ECPublicKey publicKey;
    private final CurveType curve;

    @Override
    public PrivateKey getPrivateKey() {
        return getEcPrivateKey();
    }

    /**
     * Generates a new pair on the given curve. The casts require EcKeys to return EC key types and
     * throw ClassCastException otherwise.
     */
    public EphemeralKeyPair(String idStringName, CurveType curve) {
        super(idStringName, StringTable.get(689));
        this.curve = curve;
        KeyPair generated = EcKeys.generateKeyPair(curve);
        this.publicKey = (ECPublicKey) generated.getPublic();
        this.privateKey = (ECPrivateKey) generated.getPrivate();
    }

    /**
     * Each coordinate is decoded to bytes, turned into a BigInteger and combined with the named
     * curve into a public key. getString throws JSONException when a required field is absent.
     */
    EphemeralKeyPair(JSONObject json) throws JSONException {
        super(json);
        JsonEncoder encoder = JsonEncoder.getInstance();
        byte[] encodedX = encoder.decode(json.getString(StringTable.get(690)));
        BigInteger x = BigIntegers.fromBytes(encodedX);
        byte[] encodedY = encoder.decode(json.getString(StringTable.get(691)));
        BigInteger y = BigIntegers.fromBytes(encodedY);
        BigInteger d = null;
        // The private part is optional; without it only the public key is restored
        if (json.has(StringTable.get(692))) {
            byte[] encodedPrivate = encoder.decode(json.getString(StringTable.get(693)));
            d = BigIntegers.fromBytes(encodedPrivate);
        }

        String curveName = json.getString(StringTable.get(694));
        // The curve has to be resolved before either key is built, because both conversions need
        // it.
        this.curve = CurveType.forName(curveName);
        this.publicKey = EcKeys.toPublicKey(this.curve, x, y);
        this.privateKey = d != null ? EcKeys.toPrivateKey(this.curve, d) : null;
    }

    public ECPublicKey getEcPublicKey() {
        return this.publicKey;
    }

    public ECPrivateKey getEcPrivateKey() {
        return this.privateKey;
    }

    /**
     * Only the public point and the curve name are written. The private scalar is never included
     * in the output.
     */
    public JSONObject toJson() {
        ECPoint point = this.publicKey.getW();
        JsonEncoder encoder = JsonEncoder.getInstance();
        String encodedX = encoder.encode(BigIntegers.toBytes(point.getAffineX()));
        String encodedY = encoder.encode(BigIntegers.toBytes(point.getAffineY()));

        JSONObject json;
        try {
            json = new JSONObject();
            json.put(StringTable.get(695), StringTable.get(696));
            json.put(StringTable.get(697), this.curve.getName());
            json.put(StringTable.get(698), encodedX);
            json.put(StringTable.get(699), encodedY);
            return json;
        } catch (JSONException e) {
            // toJson declares no checked exception, so a JSON failure is rethrown as the unchecked
            // error that CryptoErrors builds.
            throw CryptoErrors.CRYPTO_FAILURE.toException(e);
        }
    }

    @Override
    public AuthRequest createAuthRequest() throws JSONException {
        // A fresh P256 pair is made on every call and reuses this object's id. Its private half is
        // used only to derive the secret below.
        EphemeralKeyPair sdkEphemeralKeyPair = new EphemeralKeyPair(this.getId(), CurveType.P256);
        JSONObject message = new JSONObject();
        String eKeyId = sdkEphemeralKeyPair.getId();
        // The id entry is added only when the id is non-null and non-empty.
        if (eKeyId != null && !eKeyId.isEmpty()) {
            message.put(StringTable.get(700), eKeyId);
        }

        message.put(StringTable.get(701), sdkEphemeralKeyPair.toJson());
        Payload jwsJson = new Payload(KeyAlgorithm.DEFAULT, EncryptionAlgorithm.DEFAULT, message);
        // Key agreement combines the new pair's private key with this object's public key. apu and
        // apv are passed as null, and this object's id is the key identifier.
        byte[] secret = sdkEphemeralKeyPair.deriveSharedSecret(null, null, this.getId(), this.getEcPublicKey());
        SymmetricKey jweJson = new SymmetricKey(this.getId(), secret);
        return new AuthRequest(jwsJson, jweJson);
    }

    /**
     * Runs key agreement between this object's private key and theirKey. It then passes the raw
     * secret, a bit length equal to the secret's own size, and apu, apv and keyId to
     * KeyDerivation. For example, a 32-byte raw secret requests 256 bits. The object must hold a
     * private key.
     */
    public byte[] deriveSharedSecret(String apu, String apv, String keyId, ECPublicKey theirKey) {
        byte[] sharedSecret = EcKeys.computeSharedSecret(theirKey, this.privateKey);
        return KeyDerivation.derive(sharedSecret, sharedSecret.length * 8, apu, apv, keyId);
    }
}
