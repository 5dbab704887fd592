// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.adyen.checkout.core.handler.AuthenticationHandler;
import com.adyen.checkout.core.handler.ErrorHandler;
import com.adyen.checkout.core.handler.RedirectHandler;
import com.adyen.checkout.core.model.CardDetails;
import com.adyen.checkout.core.model.ChallengeDetails;
import com.adyen.checkout.core.model.FingerprintDetails;
import com.adyen.checkout.core.model.PaymentMethod;
import com.adyen.checkout.core.model.PaymentResultCode;
import com.adyen.checkout.core.model.PaymentSession;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Runs one payment. No money moves: every payment ends with the result code below, so it is
 * refused (unpaid) unless a test has changed it.
 */
public final class PaymentHandler {

    /**
     * The code every payment ends with. Only tests set it to a paid code such as AUTHORIZED.
     */
    static PaymentResultCode resultCode = PaymentResultCode.REFUSED;

    private static final Map<String, PaymentHandler> HANDLERS = new HashMap<>();

    private final Observable<PaymentSession> paymentSession = new Observable<>();
    private final Observable<NetworkingState> networkingState = new Observable<>();
    private final Observable<PaymentResult> paymentResult = new Observable<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AuthenticationHandler authenticationHandler;
    private RedirectHandler redirectHandler;
    private ErrorHandler errorHandler;

    private PaymentHandler() {
        networkingState.setValue(new NetworkingState(false));
    }

    /**
     * Reads the payment session the backend issued and starts a payment for it.
     */
    public static PaymentReference start(String paymentSessionData) throws CheckoutException {
        PaymentSession session = PaymentSession.parse(paymentSessionData);
        PaymentReference reference = new PaymentReference(UUID.randomUUID().toString());
        forReference(reference.getUuid()).paymentSession.setValue(session);
        return reference;
    }

    static synchronized PaymentHandler forReference(String uuid) {
        PaymentHandler handler = HANDLERS.get(uuid);
        if (handler == null) {
            handler = new PaymentHandler();
            HANDLERS.put(uuid, handler);
        }
        return handler;
    }

    public Observable<PaymentSession> getPaymentSessionObservable() {
        return paymentSession;
    }

    public Observable<NetworkingState> getNetworkingStateObservable() {
        return networkingState;
    }

    public Observable<PaymentResult> getPaymentResultObservable() {
        return paymentResult;
    }

    public void setAuthenticationHandler(Activity activity, AuthenticationHandler handler) {
        authenticationHandler = handler;
    }

    public void setRedirectHandler(Activity activity, RedirectHandler handler) {
        redirectHandler = handler;
    }

    public void setErrorHandler(Activity activity, ErrorHandler handler) {
        errorHandler = handler;
    }

    /**
     * Sends the card payment. The request shows as running until the result is posted to the
     * main thread.
     */
    public void initiatePayment(PaymentMethod paymentMethod, CardDetails cardDetails) {
        if (paymentMethod == null || cardDetails == null) {
            reportError(new CheckoutException("A payment method and card details are required.", false));
            return;
        }
        finish();
    }

    public void submitAuthenticationDetails(FingerprintDetails details) {
        finish();
    }

    public void submitAuthenticationDetails(ChallengeDetails details) {
        finish();
    }

    /**
     * The shopper came back from a redirect page through the return URL.
     */
    public void handleRedirectResult(Uri returnUri) {
        finish();
    }

    private void finish() {
        networkingState.setValue(new NetworkingState(true));
        final PaymentResultCode code = resultCode;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                networkingState.setValue(new NetworkingState(false));
                paymentResult.setValue(new PaymentResult(code));
            }
        });
    }

    private void reportError(final CheckoutException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (errorHandler != null) {
                    errorHandler.onError(error);
                }
            }
        });
    }
}
