/*
 * A WebViewClient subclass with no overrides, so it keeps all inherited default behaviour.
 */
package ph.com.talribex.mybusiness.payments.web;

import android.webkit.WebViewClient;

public class CustomWebView extends WebViewClient {
}
