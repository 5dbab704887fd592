/*
 * Plugs the wechatpaySDK payment method into the checkout flow. The FACTORY claims only payment
 * methods whose type is exactly "wechatpaySDK", and reports them usable by the shopper whenever
 * WeChatPayUtil.isAvailable returns true for the application. A handler built from a payment
 * reference and payment method then opens WeChatPayDetailsActivity under the caller's request
 * code, so the outcome comes back through that activity's result.
 */
package com.adyen.checkout.wechatpay;

import android.app.Activity;
import android.app.Application;

import com.adyen.checkout.core.PaymentMethodHandler;
import com.adyen.checkout.core.PaymentReference;
import com.adyen.checkout.core.model.PaymentMethod;
import com.adyen.checkout.core.model.PaymentSession;
import com.adyen.checkout.wechatpay.internal.WeChatPayDetailsActivity;
import com.adyen.checkout.wechatpay.internal.WeChatPayUtil;

/**
 * Handler class for the WeChat Pay payment method. This handler supports WeChat Pay for Apps
 * via {@code wechatpaySDK}.
 */
public final class WeChatPayHandler implements PaymentMethodHandler {

    public static final PaymentMethodHandler.Factory FACTORY = new PaymentMethodHandler.Factory() {

        @Override
        public boolean supports(Application application, PaymentMethod paymentMethod) {
            // With the constant on the left, a null type gives false instead of throwing.
            return "wechatpaySDK".equals(paymentMethod.getType());
        }

        @Override
        public boolean isAvailableToShopper(Application application,
                                            PaymentSession paymentSession,
                                            PaymentMethod paymentMethod) {
            return WeChatPayUtil.isAvailable(application);
        }
    };

    private final PaymentReference mPaymentReference;
    private final PaymentMethod mPaymentMethod;

    public WeChatPayHandler(PaymentReference paymentReference,
                            PaymentMethod paymentMethod) {
        mPaymentReference = paymentReference;
        mPaymentMethod = paymentMethod;
    }

    @Override
    public void handlePaymentMethodDetails(Activity activity, int requestCode) {
        // Any activity the caller started earlier with this request code is finished first, so
        // repeated calls don't stack details screens.
        activity.finishActivity(requestCode);
        activity.startActivityForResult(WeChatPayDetailsActivity.newIntent(activity, mPaymentReference, mPaymentMethod),
                requestCode);
    }
}
