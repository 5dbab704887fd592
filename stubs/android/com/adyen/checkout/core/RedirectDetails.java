// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The page the shopper must visit to go on with the payment.
 */
public final class RedirectDetails implements Parcelable {

    public static final Creator<RedirectDetails> CREATOR = new Creator<RedirectDetails>() {
        @Override
        public RedirectDetails createFromParcel(Parcel source) {
            return new RedirectDetails(Uri.parse(source.readString()));
        }

        @Override
        public RedirectDetails[] newArray(int size) {
            return new RedirectDetails[size];
        }
    };

    private final Uri uri;

    public RedirectDetails(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri.toString());
    }
}
