package ph.com.talribex.mybusiness.payments;

import android.support.annotation.NonNull;
import android.util.Log;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.ui.CheckoutSetupParameters;
import com.adyen.checkout.ui.CheckoutSetupParametersHandler;

import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;

/**
 * Receives Adyen checkout's setup parameters and keeps the SDK token and return URL that every
 * later payment-token request sends (AdyenApiService.createAdyenRequest).
 */
public class AdyenInitiator implements CheckoutSetupParametersHandler {

    public static final String TAG = AdyenInitiator.class.getSimpleName();

    @Override
    public void onRequestPaymentSession(@NonNull CheckoutSetupParameters checkoutSetupParameters) {
        AccessTokenPrefs.saveAdyenSDKToken(checkoutSetupParameters.getSdkToken());
        AccessTokenPrefs.saveAdyenReturnURL(checkoutSetupParameters.getReturnUrl());
    }

    /**
     * The token saved before, if any, stays in place.
     */
    @Override
    public void onError(@NonNull CheckoutException error) {
        Log.e(TAG, "" + error.getLocalizedMessage());
    }
}
