// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the latest value and hands it to each observer whose activity is not destroyed: at once
 * when it starts observing, then on every change. Used on the main thread.
 */
public final class Observable<T> {

    private final List<Activity> owners = new ArrayList<>();
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    Observable() {
    }

    public void observe(Activity activity, Observer<T> observer) {
        owners.add(activity);
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }

    void setValue(T value) {
        this.value = value;
        for (int i = observers.size() - 1; i >= 0; i--) {
            if (owners.get(i).isDestroyed()) {
                owners.remove(i);
                observers.remove(i);
            }
        }
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}
