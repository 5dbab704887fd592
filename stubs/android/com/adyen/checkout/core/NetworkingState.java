// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

public final class NetworkingState {

    private final boolean executingRequests;

    NetworkingState(boolean executingRequests) {
        this.executingRequests = executingRequests;
    }

    public boolean isExecutingRequests() {
        return executingRequests;
    }
}
