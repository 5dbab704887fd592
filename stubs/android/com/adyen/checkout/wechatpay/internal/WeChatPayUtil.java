// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.wechatpay.internal;

import android.app.Application;

/**
 * WeChat Pay is a payment service that can't be had here, so it is never offered.
 */
public final class WeChatPayUtil {

    private WeChatPayUtil() {
    }

    public static boolean isAvailable(Application application) {
        return false;
    }
}
