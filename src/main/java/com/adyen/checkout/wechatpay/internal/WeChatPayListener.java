/*
 * Callback that receives a WeChat SDK base response together with WeChatPayDetails in one call.
 */
package com.adyen.checkout.wechatpay.internal;

import com.adyen.checkout.core.model.WeChatPayDetails;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Callback for WeChat Pay payments.
 */
public interface WeChatPayListener {

    void onPaymentDetails(BaseResp resp, WeChatPayDetails details);
}
