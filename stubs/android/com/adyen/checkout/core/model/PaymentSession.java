// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.model;

import android.util.Base64;

import com.adyen.checkout.core.CheckoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The payment session the backend issues: a JSON object, as text or Base64 of it, with
 * "paymentMethods" (objects with "type" and "name"), "publicKey" and "generationTime"
 * (UTC, "yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'").
 */
public final class PaymentSession {

    private final List<PaymentMethod> paymentMethods;
    private final String publicKey;
    private final Date generationTime;

    private PaymentSession(List<PaymentMethod> paymentMethods, String publicKey, Date generationTime) {
        this.paymentMethods = paymentMethods;
        this.publicKey = publicKey;
        this.generationTime = generationTime;
    }

    public static PaymentSession parse(String data) throws CheckoutException {
        if (data == null || data.trim().isEmpty()) {
            throw new CheckoutException("The payment session is empty.", true);
        }
        try {
            String json = data.trim();
            if (!json.startsWith("{")) {
                json = new String(Base64.decode(json, Base64.DEFAULT), StandardCharsets.UTF_8);
            }
            JSONObject session = new JSONObject(json);
            JSONArray methods = session.getJSONArray("paymentMethods");
            List<PaymentMethod> paymentMethods = new ArrayList<>();
            for (int i = 0; i < methods.length(); i++) {
                JSONObject method = methods.getJSONObject(i);
                paymentMethods.add(new PaymentMethod(method.getString("type"), method.optString("name")));
            }
            if (paymentMethods.isEmpty()) {
                throw new CheckoutException("The payment session offers no payment method.", true);
            }
            String time = session.has("generationTime") ? session.getString("generationTime") : session.getString("generationtime");
            return new PaymentSession(Collections.unmodifiableList(paymentMethods), session.getString("publicKey"), parseTime(time));
        } catch (JSONException | IllegalArgumentException e) {
            throw new CheckoutException("The payment session cannot be read.", true);
        }
    }

    private static Date parseTime(String time) throws CheckoutException {
        for (String pattern : new String[] {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(time, position);
            if (date != null && position.getIndex() == time.length()) {
                return date;
            }
        }
        throw new CheckoutException("The payment session has a bad generation time: " + time, true);
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public Date getGenerationTime() {
        return generationTime;
    }
}
