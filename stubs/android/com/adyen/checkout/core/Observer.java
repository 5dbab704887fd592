// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

public interface Observer<T> {

    void onChanged(T value);
}
