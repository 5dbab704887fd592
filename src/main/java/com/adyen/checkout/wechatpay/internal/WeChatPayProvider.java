package com.adyen.checkout.wechatpay.internal;

import android.app.Activity;

/**
 * WeChat Pay provider holding the callback activity used for WeChat Pay payments.
 */
public final class WeChatPayProvider {

    /**
     * Stays null if callbackActivity was never called on the builder.
     */
    private String mCallbackActivityName;

    private WeChatPayProvider(Builder builder) {
        mCallbackActivityName = builder.mCallbackActivityName;
    }

    public String getCallbackActivityName() {
        return mCallbackActivityName;
    }

    public static final class Builder {
        private String mCallbackActivityName;

        /**
         * Sets the activity to launch when the WeChat Pay app calls back the checkout library.
         *
         * @param activityClass the activity class.
         * @return the builder.
         */
        public Builder callbackActivity(Class<? extends Activity> activityClass) {
            // Only the fully qualified class name is kept.
            mCallbackActivityName = activityClass.getName();
            return this;
        }

        /**
         * No validation here; an unset callback activity yields a provider whose name is null.
         */
        public WeChatPayProvider build() {
            return new WeChatPayProvider(this);
        }
    }
}
