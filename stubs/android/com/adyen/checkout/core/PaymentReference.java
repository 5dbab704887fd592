// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names one started payment. It travels between screens as a Parcelable, and each screen gets the
 * payment's handler from it.
 */
public final class PaymentReference implements Parcelable {

    public static final Creator<PaymentReference> CREATOR = new Creator<PaymentReference>() {
        @Override
        public PaymentReference createFromParcel(Parcel source) {
            return new PaymentReference(source.readString());
        }

        @Override
        public PaymentReference[] newArray(int size) {
            return new PaymentReference[size];
        }
    };

    private final String uuid;

    PaymentReference(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public PaymentHandler getPaymentHandler(Activity activity) {
        return PaymentHandler.forReference(uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
    }
}
