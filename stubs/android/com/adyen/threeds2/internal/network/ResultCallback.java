// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.network;

/**
 * Receives the outcome of a background task on the main thread.
 */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(Exception error, String message);
}
