// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.card;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;

/**
 * Encrypts each card field on its own with the session's RSA public key, written as
 * "<exponent hex>|<modulus hex>". Each field is the JSON {"<field>": value, "generationtime": ...}
 * encrypted with RSA/ECB/PKCS1Padding, in Base64.
 */
public final class CardEncryptor {

    CardEncryptor() {
    }

    public Callable<EncryptedCard> encryptFields(final Card card, final Date generationTime, final String publicKey) {
        return new Callable<EncryptedCard>() {
            @Override
            public EncryptedCard call() throws Exception {
                if (card.getNumber() == null || card.getNumber().isEmpty()) {
                    throw new IllegalArgumentException("The card has no number.");
                }
                PublicKey key = readKey(publicKey);
                String time = format(generationTime);
                return new EncryptedCard(
                        encrypt(key, "number", card.getNumber(), time),
                        encrypt(key, "expiryMonth", String.valueOf(card.getExpiryMonth()), time),
                        encrypt(key, "expiryYear", String.valueOf(card.getExpiryYear()), time),
                        card.getSecurityCode() == null ? null : encrypt(key, "cvc", card.getSecurityCode(), time));
            }
        };
    }

    private static PublicKey readKey(String publicKey) throws GeneralSecurityException {
        String[] parts = publicKey == null ? new String[0] : publicKey.split("\\|");
        if (parts.length != 2) {
            throw new GeneralSecurityException("The public key is not \"<exponent>|<modulus>\".");
        }
        RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(parts[1], 16), new BigInteger(parts[0], 16));
        return KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    private static String format(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    private static String encrypt(PublicKey key, String field, String value, String time)
            throws GeneralSecurityException, JSONException {
        String plain = new JSONObject().put(field, value).put("generationtime", time).toString();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
