/*
 * Callback reporting a single yes-or-no success outcome through isSuccess.
 */
package ph.com.talribex.mybusiness.payments.presenters;

public interface webViewCallBack {
     void isSuccess(boolean isSuccess);
}
