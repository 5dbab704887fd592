/*
 * Callbacks that VoucherListPresenter invokes on the main thread: a success and a failure method
 * for the voucher list, and a matching pair for one page of voucher codes.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.SubCategory;
import ph.com.talribex.mybusiness.http.model.Variant;
import ph.com.talribex.mybusiness.http.model.VoucherCodesResponse;
import ph.com.talribex.mybusiness.http.model.VoucherResponse;

public interface VoucherListView extends MvpView {

    void onGetVoucherListSuccess(VoucherResponse voucherResponse);

    void onGetVoucherListFailed(Throwable e);

    /**
     * Every argument except response is passed through unchanged from getVoucherCodes.
     */
    void onGetVoucherCodesSuccess(SubCategory subCategory,
                                  Variant productVariant,
                                  VoucherCodesResponse response,
                                  String voucherDescription,
                                  String keyword,
                                  String title);

    void onGetVoucherCodesFailed(Throwable e);
}
