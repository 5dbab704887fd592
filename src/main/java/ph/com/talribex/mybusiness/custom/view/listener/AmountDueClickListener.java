/*
 * Callback contract with two no-argument actions: pay now and view bill.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface AmountDueClickListener {

    void onClickPayNow();
    void onClickViewBill();
}
