// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.PaymentHandler;
import com.adyen.checkout.core.PaymentMethodHandler;
import com.adyen.checkout.core.PaymentReference;
import com.adyen.checkout.core.StartPaymentParameters;
import com.adyen.checkout.core.handler.StartPaymentParametersHandler;

import java.util.UUID;

public final class CheckoutController {

    private static final String SDK_TOKEN = UUID.randomUUID().toString();

    private CheckoutController() {
    }

    /**
     * Hands the setup parameters to the handler at once, so the app can ask its backend for a
     * payment session.
     */
    public static void startPayment(Activity activity, CheckoutSetupParametersHandler handler) {
        handler.onRequestPaymentSession(new CheckoutSetupParameters(SDK_TOKEN, "adyencheckout://" + activity.getPackageName()));
    }

    /**
     * Reads the session and reports, on the main thread, either the started payment or why the
     * session could not be used.
     */
    public static void handlePaymentSessionResponse(Activity activity, final String paymentSession,
                                                    final StartPaymentParametersHandler handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PaymentReference reference;
                try {
                    reference = PaymentHandler.start(paymentSession);
                } catch (CheckoutException e) {
                    handler.onError(e);
                    return;
                }
                handler.onPaymentInitialized(new StartPaymentParameters(reference));
            }
        });
    }

    /**
     * This build has no payment-method screen of its own: the handler only logs the request.
     */
    public static PaymentMethodHandler getCheckoutHandler(final StartPaymentParameters startPaymentParameters) {
        return new PaymentMethodHandler() {
            @Override
            public void handlePaymentMethodDetails(Activity activity, int requestCode) {
                Log.i("CheckoutController", "no payment-method screen for " + startPaymentParameters.getPaymentReference().getUuid());
            }
        };
    }
}
