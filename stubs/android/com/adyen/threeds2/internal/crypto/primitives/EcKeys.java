// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.primitives;

import com.adyen.threeds2.internal.errors.CryptoErrors;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import javax.crypto.KeyAgreement;

/**
 * EC keys on a named curve, made and combined by the platform's providers. Failures come out as CRYPTO_FAILURE.
 */
public final class EcKeys {

    private EcKeys() {
    }

    public static KeyPair generateKeyPair(CurveType curve) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(curve.getJdkName()));
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw CryptoErrors.CRYPTO_FAILURE.toException(e);
        }
    }

    public static ECPublicKey toPublicKey(CurveType curve, BigInteger x, BigInteger y) {
        try {
            ECPublicKeySpec spec = new ECPublicKeySpec(new ECPoint(x, y), parameters(curve));
            return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(spec);
        } catch (GeneralSecurityException e) {
            throw CryptoErrors.CRYPTO_FAILURE.toException(e);
        }
    }

    public static ECPrivateKey toPrivateKey(CurveType curve, BigInteger d) {
        try {
            ECPrivateKeySpec spec = new ECPrivateKeySpec(d, parameters(curve));
            return (ECPrivateKey) KeyFactory.getInstance("EC").generatePrivate(spec);
        } catch (GeneralSecurityException e) {
            throw CryptoErrors.CRYPTO_FAILURE.toException(e);
        }
    }

    /**
     * ECDH: the x coordinate of the shared point. A missing private key fails too.
     */
    public static byte[] computeSharedSecret(ECPublicKey theirKey, ECPrivateKey ownKey) {
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(ownKey);
            agreement.doPhase(theirKey, true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            throw CryptoErrors.CRYPTO_FAILURE.toException(e);
        }
    }

    private static ECParameterSpec parameters(CurveType curve) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(curve.getJdkName()));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }
}
