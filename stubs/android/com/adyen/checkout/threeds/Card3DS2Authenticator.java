// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.threeds;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 3-D Secure 2 card authentication. This build has no 3-D Secure 2 server, so every fingerprint
 * and challenge reports a failure to its listener, on the main thread. A released authenticator
 * refuses new work.
 */
public final class Card3DS2Authenticator {

    private static final String UNAVAILABLE = "3-D Secure 2 authentication is not available.";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean released;

    public Card3DS2Authenticator(Activity activity) {
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    public void createFingerprint(String fingerprintToken, final FingerprintListener listener) throws ThreeDS2Exception {
        checkNotReleased();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new ThreeDS2Exception(UNAVAILABLE));
            }
        });
    }

    public void presentChallenge(String challengeToken, final SimpleChallengeListener listener) throws ThreeDS2Exception {
        checkNotReleased();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new ThreeDS2Exception(UNAVAILABLE));
            }
        });
    }

    private void checkNotReleased() throws ThreeDS2Exception {
        if (released) {
            throw new ThreeDS2Exception("The authenticator has been released.");
        }
    }

    public interface FingerprintListener {
        void onSuccess(String fingerprint);

        void onFailure(ThreeDS2Exception e);
    }

    public interface SimpleChallengeListener {
        void onSuccess(ChallengeResult challengeResult);

        void onFailure(ThreeDS2Exception e);
    }
}
