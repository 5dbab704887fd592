// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.core.model;

/**
 * The details a WeChat Pay payment returns to the checkout.
 */
public final class WeChatPayDetails {
}
