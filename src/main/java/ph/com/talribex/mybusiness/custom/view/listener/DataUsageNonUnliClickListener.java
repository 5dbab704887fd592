/*
 * Callback contract with two no-argument actions: get more data and view details.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface DataUsageNonUnliClickListener {

    void onClickViewGetMoreData();
    void onClickViewDetails();
}
